/*
 * Holds string constants for two ad networks, grouped by field prefix. Each group has an app id
 * and splash, banner, interstitial and reward unit ids, plus a package name in one group and an
 * app key in the other. BanerAds reads miBannerId and RewardVideoAds reads miRewardId.
 */
package demo.iad;

public class GameConst {

    public final static  String  OppoAppId ="YOUR_OPPO_APP_ID";
    public final static  String  OppoSplashId ="YOUR_OPPO_SPLASH_ID";
    public final static  String  OppoBannerId ="YOUR_OPPO_BANNER_ID";
    public final static  String  OppoInterstitialId ="YOUR_OPPO_INTERSTITIAL_ID";
    public final static  String  OppoRewardId ="YOUR_OPPO_REWARD_ID";
    public final static  String  OppoPkgName ="com.zenvora.yidao.nearme.gamecenter";

    public final static  String  miAppId ="YOUR_MI_APP_ID";
    public final static  String  miAppkey ="YOUR_MI_APP_KEY";
    public final static  String  miSplashId ="YOUR_MI_SPLASH_ID";
    public final static  String  miBannerId ="YOUR_MI_BANNER_ID";
    public final static  String  miInterId ="YOUR_MI_INTER_ID";
    public final static  String  miRewardId ="YOUR_MI_REWARD_ID";

}
