/*
 * Holds one channel's msdk ids; GameParamsConst returns an MsdkInfo from its channel lookup, and
 * gives null for a channel with no msdk entry.
 */
package demo.msdk;

public class MsdkConst {

    /**
     * One channel's msdk ids, appId first, in the order GameParamsConst passes them.
     */
    public static class MsdkInfo {
        public final String appId;
        public final String splashId;
        public final String bannerId;
        public final String interstitialId;
        public final String videoId;
        public final String doudiSplashId;

        /**
         * Every field is final and set only here, so an entry cannot change once it is built.
         */
        public MsdkInfo(String appId, String splashId, String bannerId, String interstitialId,
                        String videoId, String doudiSplashId) {
            this.appId = appId;
            this.splashId = splashId;
            this.bannerId = bannerId;
            this.interstitialId = interstitialId;
            this.videoId = videoId;
            this.doudiSplashId = doudiSplashId;
        }
    }
}
