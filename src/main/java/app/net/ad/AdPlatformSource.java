/*
 * Treats an ad channel as available only when its platform starts with "gdt" and enabled is set; a
 * separate check accepts "tt", "csj" and "dy" prefixes.
 */
package app.net.ad;

/**
 * 渠道标识：仅以"gdt"开头且已启用的渠道有效
 * */
public class AdPlatformSource extends AdSource {

    public String platform = "default";
    public boolean enabled = false;

    @Override
    public boolean isAvailable() {
        //先判断渠道是否为gdt
        boolean sourceOK = false;
        if (platform.startsWith("gdt")) {

            sourceOK = true;
        }
        return sourceOK && enabled;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public final boolean isKnownPlatform(String platform) {
        if (platform.startsWith("tt")) return true;
        if (platform.startsWith("csj")) return true;
        if (platform.startsWith("dy")) return true;
        return false;
    }



}
