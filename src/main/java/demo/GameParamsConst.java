/*
 * Keeps per-channel ad settings and picks the active set through the mutable curChannel string.
 * The ToponInfo, TuiaInfo and MsdkConst.MsdkInfo records are built once when the class loads.
 * init() then files them under channel strings in three HashMaps, and the getters read those maps.
 * The maps start empty, so a lookup before the first init() returns null, as does a lookup for any
 * key init() does not put. getUmChannel() is the usual entry point: it runs init() and then
 * returns curChannel, so passing its result straight to a getter reads filled maps.
 */
package demo;

import android.util.Log;

import demo.msdk.MsdkConst;

import java.util.HashMap;
import java.util.Map;

public class GameParamsConst {

    /**
     * Package-visible maps keyed by channel string; they are empty until init() runs, and this
     * class writes them only there.
     */
    static Map<String, ToponInfo> toponInfoMap = new HashMap<>();
    static Map<String, TuiaInfo> tuiaInfoMap = new HashMap<>();
    static Map<String, MsdkConst.MsdkInfo> msdkInfoMap = new HashMap<>();

    /**
     * pk is curChannel's starting value, and with the channel strings below it forms the set of
     * keys init() uses. Lookups match keys with equals(), so a channel string must match one
     * exactly to find a record.
     */
    public static final String pk = "pk_wzydxq";
    public static final String channel1 = "jtrr_0120_1_wzydxq";
    public static final String channel2 = "jtrr_0120_2_wzydxq";
    public static final String channel3 = "ks_0120_3_wzydxq";
    public static final String channel4 = "jrtt_0319_4_wzydxq";
    public static final String channel5 = "ks_0201_5_wzydxq";
    public static final String channel6 = "ks_0201_6_wzydxq";
    public static final String channel7 = "jtrr_0201_7_wzydxq";
    public static final String channel8 = "cpa_0203_8_wzydxq";
    public static final String channel9 = "jtrr_0203_9_wzydxq";
    public static final String channel10 = "gdtv1_0204_10_wzydxq";
    public static final String channel11 = "cpa_0208_11_wzydxq";
    /**
     * channel12 and channel13 are the two channels useMsdk() accepts and the two keys of
     * msdkInfoMap; init() gives them tuia records but no topon record.
     */
    public static final String channel12 = "jtrr_0218_12_wzydxq";
    public static final String channel13 = "ks_0218_13_wzydxq";
    public static final String channel14 = "jrtt_0222_wzydxq";
    public static final String channel15 = "ks_0223_15_wzydxq";
    public static final String channel16 = "iqiyi_0308_16_wzydxq";
    public static final String channel17 = "gdtv1_0309_17_wzydxq";
    public static final String channel19 = "baidu_0322_19_wzydxq";
    public static final String channel20 = "sigmob_0323_20_wzydxq";
    public static final String yyb = "yyb_wzydxq";
    public static final String mmy = "mmy_wzydxq";
    public static final String xiaomi = "xiaomi_wzydxq";


    /**
     * These single values are the same for every channel, unlike the records below that are chosen
     * per channel.
     */
    public static final int cps_gid = 105;
    public static final String cpskey = "YOUR_CPS_KEY";

    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";
    /**
     * Starts as pk and is public and writable, so whatever code sets it chooses the entries that
     * getUmChannel() callers and useMsdk() see. Changing it later has no effect on objects already
     * built from an earlier lookup, such as the interstitial that InterstitialAd creates in
     * init().
     */
    public static String curChannel = pk;
    public static final String gdtUserActionId = "YOUR_GDT_USER_ACTION_ID";
    public static final String gdtSecretKey = "YOUR_GDT_SECRET_KEY";
    public static final String gdtAppID = "YOUR_GDT_APP_ID";

    /**
     * Same tag string as ChuanquUtil.TAG, so log lines from both classes share one filter.
     */
    public static final String TAG = "MyNative";
    /**
     * Six-argument records; init() puts msdkInfo12 and msdkInfo13 under channel12 and channel13,
     * and getMsdkInfoByChannel returns those same objects.
     */
    public static MsdkConst.MsdkInfo msdkInfo12 = new MsdkConst.MsdkInfo("YOUR_MSDK_APP_ID", "945853221", "887439308", "945853225", "945853224", "887439539");
    public static MsdkConst.MsdkInfo msdkInfo13 = new MsdkConst.MsdkInfo("YOUR_MSDK_APP_ID", "945853226", "887439309", "945853230", "945853229", "887439550");
    public static MsdkConst.MsdkInfo msdkInfo18 = new MsdkConst.MsdkInfo("YOUR_MSDK_APP_ID", "945902805", "887446198", "945902809", "945902806", "887439550");


    /**
     * Calls equals() on curChannel, so curChannel must not be null. It is true for exactly the
     * channels that have a msdkInfoMap entry, so after init() getMsdkInfoByChannel(curChannel) is
     * non-null whenever this returns true; for pk it returns false.
     */
    public static boolean useMsdk() {
        return curChannel.equals(channel12)
                || curChannel.equals(channel13);
    }

    /**
     * Runs init() before returning, so in getToponByChannel(getUmChannel()) Java evaluates the
     * argument, and thus fills the maps, before the lookup runs. Each call repeats init(), which
     * is forty map writes.
     */
    public static String getUmChannel() {
        init();
        return curChannel;
    }

    /**
     * Puts the same record objects under the same keys on every call, so repeats leave the maps
     * unchanged at 2 entries in msdkInfoMap, 20 in toponInfoMap and 18 in tuiaInfoMap. The record
     * fields are all assigned during class loading, which finishes before any call to this method
     * can run, so no value put here is null.
     */
    public static void init() {
        msdkInfoMap.put(channel12,msdkInfo12);
        msdkInfoMap.put(channel13,msdkInfo13);
        // Only the numbered channels that have a topon constant are mapped; mmy and pk both point
        // at xiaomiToponInfo and yyb at yybToponInfo. A key with no entry here makes
        // getToponByChannel return null.
        toponInfoMap.put(channel1, topon1);
        toponInfoMap.put(channel2, topon2);
        toponInfoMap.put(channel3, topon3);
        toponInfoMap.put(channel4, topon4);
        toponInfoMap.put(channel5, topon5);
        toponInfoMap.put(channel6, topon6);
        toponInfoMap.put(channel7, topon7);
        toponInfoMap.put(channel8, topon8);
        toponInfoMap.put(channel9, topon9);
        toponInfoMap.put(channel10, topon10);
        toponInfoMap.put(channel11, topon11);
        toponInfoMap.put(channel14, topon14);
        toponInfoMap.put(channel15, topon15);
        toponInfoMap.put(channel16, topon16);
        toponInfoMap.put(channel17, topon17);
        toponInfoMap.put(channel19, topon19);
        toponInfoMap.put(channel20, topon20);
        toponInfoMap.put(yyb, yybToponInfo);
        toponInfoMap.put(mmy, xiaomiToponInfo);
        toponInfoMap.put(pk, xiaomiToponInfo);

        // The tuia keys differ from the topon keys: they include channel12 and channel13 but not
        // channel20, yyb, mmy or pk, so getTuiaByChannel returns null for the default channel.
        tuiaInfoMap.put(channel1, tuiaInfo1);
        tuiaInfoMap.put(channel2, tuiaInfo2);
        tuiaInfoMap.put(channel3, tuiaInfo3);
        tuiaInfoMap.put(channel4, tuiaInfo4);
        tuiaInfoMap.put(channel5, tuiaInfo5);
        tuiaInfoMap.put(channel6, tuiaInfo6);
        tuiaInfoMap.put(channel7, tuiaInfo7);
        tuiaInfoMap.put(channel8, tuiaInfo8);
        tuiaInfoMap.put(channel9, tuiaInfo9);
        tuiaInfoMap.put(channel10, tuiaInfo10);
        tuiaInfoMap.put(channel11, tuiaInfo11);
        tuiaInfoMap.put(channel12, tuiaInfo12);
        tuiaInfoMap.put(channel13, tuiaInfo13);
        tuiaInfoMap.put(channel14, tuiaInfo14);
        tuiaInfoMap.put(channel15, tuiaInfo15);
        tuiaInfoMap.put(channel16, tuiaInfo16);
        tuiaInfoMap.put(channel17, tuiaInfo17);
        tuiaInfoMap.put(channel19, tuiaInfo17);//这里补上百度推啊
    }


    /**
     * Plain map read with no init() call; before init() has run it returns null even for
     * channel12.
     */
    public static MsdkConst.MsdkInfo getMsdkInfoByChannel(String channel) {
        return msdkInfoMap.get(channel);
    }

    /**
     * Looks up the given channel, not curChannel. Logs at error level on every call and does not
     * call init().
     */
    public static ToponInfo getToponByChannel(String channel) {
        Log.e(TAG, "curChannel:" + channel);
        return toponInfoMap.get(channel);
    }

    /**
     * Plain map read with no init() call, returning null for any channel missing from the tuia
     * puts in init().
     */
    public static TuiaInfo getTuiaByChannel(String channel) {
        return tuiaInfoMap.get(channel);
    }

    /**
     * Each ToponInfo takes ten strings. The ToponInfo constructor decides which field each
     * position fills, and InterstitialAd reads the chaping field of whichever record the current
     * channel maps to.
     */
    public static final ToponInfo topon1 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6007c3fa10026",
            "b6007c3faf0fee",
            "b6007c3fbe58ef",
            "b6007c3fb46f0b",
            "b6007c3fc3b438",
            "b6007c3fb06fed",
            "287580", "887426757");

    public static final ToponInfo topon2 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6007c3fc874e1",
            "b6007c3fcd41c4",
            "b6007c3fd3727b",
            "b6007c3fd29fff",
            "b6007c3fd81b10",
            "b6007c3fd781d3",
            "287599", "887426750");

    public static final ToponInfo topon3 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6007c3fe73642",
            "b6007c3febfc5e",
            "b6007c3ffaf728",
            "b6007c3ff15843",
            "b6007c3ff78bb0",
            "b6007c3ff62a63",
            "287608", "887426751");

    public static final ToponInfo topon4 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6007c40065c68",
            "b6007c400b243e",
            "b6007c401161bc",
            "b6007c4006ecd6",
            "b6007c40160d76",
            "b6007c4015b6ab",
            "287616", "887426754");


    /**
     * The records below keep the same ten-argument shape, so adding a channel means one more
     * record like these plus one put in init() under its channel string.
     */
    public static final ToponInfo topon5 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6017aea39fdf6",
            "b6017aea497fd3",
            "b6017aea6d3315",
            "b6017aea58470c",
            "b6017aea7c4825",
            "b6017aea67ca9f",
            "887431739", "316506");

    public static final ToponInfo topon6 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6017aea3ecdc0",
            "b6017aea43b471",
            "b6017aea7d682a",
            "b6017aea5d292d",
            "b6017aea81d7b6",
            "b6017aea6c7bca",
            "887431740", "316643");

    public static final ToponInfo topon7 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6017aea4471ce",
            "b6017aea539317",
            "b6017aea7798c0",
            "b6017aea578b29",
            "b6017aea91d16b",
            "b6017aea7228f6",
            "887431743", "316664");

     public static final ToponInfo topon8 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b601a669642264",
            "b601a6696de889",
            "b601a6698c1bc1",
            "b601a6697800a9",
            "b601a669965270",
            "b601a6698262d7",
            "324569", "887433345");

     public static final ToponInfo topon9 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b601a6695cbab1",
            "b601a669734135",
            "b601a669854e06",
            "b601a6697ceb8b",
            "b601a6699b261c",
            "b601a669871418",
            "324604", "887433355");
     public static final ToponInfo topon10 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b601b66f6b58a3",
            "b601b66f785a68",
            "b601b66f818fee",
            "b601b66f7e021e",
            "b601b66f8de864",
            "b601b66f83b156",
            "326200", "887438432");

     public static final ToponInfo topon11 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6020cf05564f8",
            "b6020cf05162e3",
            "b6020cf069b9ea",
            "b6020cf0562fe8",
            "b6020cf06e66f5",
            "b6020cf064e433",
            "887438344", "335098");

    public static final ToponInfo topon14 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b603377f3a50cf",
            "b603377f4c293c",
            "b603377f5ba7bb",
            "b603377f44fd04",
            "b603377f610a54",
            "b603377f4a05ab",
            "887440339", "342393");

    public static final ToponInfo topon15 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6034618e3bdc9",
            "b6034618e8ada1",
            "b6034618f1ed5d",
            "b6034618e738ae",
            "b6034618f6a48c",
            "b6034618f35990",
            "887440484", "343246");

    public static final ToponInfo topon16 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b60472d7ad04d7",
            "b60472d7c9ae70",
            "b60472d7b6105b",
            "b60472d7c30fc0",
            "b60472d7c3eac8",
            "b60472d7b0cf92",
            "887446276", "363073");

    public static final ToponInfo topon17 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b60472d7c8fadf",
            "b60472d7edbef7",
            "b60472d7da4fa9",
            "b60472d7e7ea63",
            "b60472d7e872bf",
            "b60472d7e0f692",
            "887446277", "363074");



    public static final ToponInfo topon19 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b6057fb46754dd",
            "b6057fb47b8b68",
            "b6057fb476ceed",
            "b6057fb4811daf",
            "b6057fb46c6d4d",
            "b6057fb4785f1b",
            "887451427", "386681");
    public static final ToponInfo topon20 = new ToponInfo("YOUR_TOPON_APP_KEY",
            "YOUR_TOPON_APP_ID",
            "b605951981a3a2",
            "b605951884dc23",
            "b605951cc5b198",
            "b605951c19a132",
            "b605951b77f010",
            "b605951a707ef0",
            "887451904", "388076");


    /**
     * yybToponInfo and xiaomiToponInfo are built from identical arguments, so yyb, mmy and pk
     * resolve to equal values held in two separate objects; editing one record leaves the other as
     * it was.
     */
    public static final ToponInfo yybToponInfo = new ToponInfo("YOUR_TOPON_STORE_APP_KEY",
            "YOUR_TOPON_STORE_APP_ID",
            "b60485e73dbfb2",
            "",
            "b60485ec410ac8",
            "",
            "b6063e218d7203",
            "b60485eb8630e9",
            "5150189", "887446618");

    /**
     * Shared by both the mmy and pk keys, so a change here reaches both channels, including the
     * default.
     */
    public static final ToponInfo xiaomiToponInfo = new ToponInfo("YOUR_TOPON_STORE_APP_KEY",
            "YOUR_TOPON_STORE_APP_ID",
            "b60485e73dbfb2",
            "",
            "b60485ec410ac8",
            "",
            "b6063e218d7203",
            "b60485eb8630e9",
            "5150189", "887446618");


    /**
     * Each TuiaInfo takes three strings, and only the third varies between these records.
     */
    public static final TuiaInfo tuiaInfo1 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379984");
    public static final TuiaInfo tuiaInfo2 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "378872");
    public static final TuiaInfo tuiaInfo3 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379985");
    public static final TuiaInfo tuiaInfo4 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379986");
    public static final TuiaInfo tuiaInfo5 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "378875");
    public static final TuiaInfo tuiaInfo6 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "378876");
    public static final TuiaInfo tuiaInfo7 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "378877");
    public static final TuiaInfo tuiaInfo8 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "378992");
    public static final TuiaInfo tuiaInfo9 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379987");
    public static final TuiaInfo tuiaInfo10 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379062");
    public static final TuiaInfo tuiaInfo11 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379377");
    public static final TuiaInfo tuiaInfo12 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379641");
    public static final TuiaInfo tuiaInfo13 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "379642");
    public static final TuiaInfo tuiaInfo14 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "380055");
    /**
     * tuiaInfo15, tuiaInfo16 and tuiaInfo17 share the same third value, and init() also puts
     * tuiaInfo17 under channel19, so channels 15, 16, 17 and 19 end up with equal tuia settings.
     */
    public static final TuiaInfo tuiaInfo15 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "380099");
    public static final TuiaInfo tuiaInfo16 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "380099");
    public static final TuiaInfo tuiaInfo17 = new TuiaInfo("YOUR_TUIA_APP_KEY", "YOUR_TUIA_APP_SECRET", "380099");

}
