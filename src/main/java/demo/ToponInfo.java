package demo;

/**
 * One channel's TopOn ids, in the order GameParamsConst passes them. The fourth and sixth ids are
 * taken but not kept: nothing reads them, and the store entries leave them empty.
 */
public class ToponInfo {
    public final String APPkey;
    public final String AppId;
    public final String rewardId;
    public final String chaping;
    public final String banner;
    public final String kaiping;
    public final String adSourceId;
    public final String adSlotId;

    public ToponInfo(String APPkey, String AppId, String rewardId, String fourthId, String chaping,
                     String sixthId, String banner, String kaiping, String adSourceId, String adSlotId) {
        this.APPkey = APPkey;
        this.AppId = AppId;
        this.rewardId = rewardId;
        this.chaping = chaping;
        this.banner = banner;
        this.kaiping = kaiping;
        this.adSourceId = adSourceId;
        this.adSlotId = adSlotId;
    }
}
