/*
 * Wraps a game's reporting to a backend server and to two attribution SDKs,
 * AppLog/GameReportHelper and GDTAction/ActionUtils, behind one lazily created singleton.
 * initApplication stores the game id, app key and channel in the SharedPreferences file named by
 * SpHelper.spName. The reporting methods read those values back to build signed GET requests,
 * whose responses go to callbacks that receive the shared sdk. Every AppLog and GameReportHelper
 * event is sent only when sdk.isTtChannel accepts the channel, and every GDT event except
 * GDTAction.init only when sdk.isAvailable returns true. initApplication has to run before the
 * other methods, and initGdtSDK reads the in-memory channel that initApplication sets.
 */
package com.lanrenia.minigame.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;
import com.lanrenia.minigame.oaid.AndroidOAIDAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.ParamHelper;
import app.net.http.SpHelper;
import app.net.http.HttpGetHelper;
import app.net.ad.AdSource;
import app.net.ad.RegisterCallback;
import app.net.ad.LoginCallback;
import app.net.ad.AdPlatformSource;
import app.net.ad.AdClickCallback;
import app.net.ad.InstallCallback;

public class MiniGameAPI {
    public volatile static MiniGameAPI INSTANCE;
    /**
     * Declared as AdSource, yet most methods cast it to AdPlatformSource before use; those casts
     * succeed as long as the field keeps the AdPlatformSource that getInstance assigns.
     */
    public AdSource sdk;

    /**
     * Double-checked locking. INSTANCE is volatile and is published only after sdk is assigned,
     * so repeated calls after the first take the unsynchronized path.
     */
    public static MiniGameAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (MiniGameAPI.class) {
                if (INSTANCE == null) {
                    MiniGameAPI api = new MiniGameAPI();
                    api.sdk = new AdPlatformSource();
                    INSTANCE = api;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化
     *
     * @param application
     * @param minigameId
     * @param appKey
     */
    public void initApplication(Application application, int minigameId, String appKey, String channel) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        // spName is set before the appKey check, so even a rejected call points every later
        // preference read and write in this class at the file named minigame.
        SpHelper.spName = "minigame";
        // With an empty appKey the call only logs an error: sdk.channel is not set and nothing is
        // stored, so later requests sign with an empty key and send an empty channel unless an
        // earlier run stored them.
        if (appKey.isEmpty()) {
            Log.e("MiniGameSDK", "\u521d\u59cb\u5316\u5931\u8d25-- appKey \u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // An empty channel becomes default, e.g. channel "" leaves both sdk.channel and
            // MNG_CHANNL as "default"; initGdtSDK tests this in-memory copy, while the other
            // methods read the stored one.
            sdk.channel = channel.isEmpty() ? "default" : channel;
            // AndroidOAIDAPI is initialised here, ahead of the getOAID calls that the reporting
            // methods make.
            AndroidOAIDAPI.getInstance().initApplication(application);
            // The three values share one preference file under MNG_GID, MNG_APPKEY and MNG_CHANNL;
            // these key strings must match the reads in every other method.
            SharedPreferences.Editor gidEditor = application.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE).edit();
            gidEditor.putInt("MNG_GID", minigameId);
            gidEditor.apply();
            SharedPreferences.Editor appKeyEditor = application.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE).edit();
            appKeyEditor.putString("MNG_APPKEY", appKey);
            appKeyEditor.apply();
            SharedPreferences.Editor channelEditor = application.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE).edit();
            channelEditor.putString("MNG_CHANNL", sdk.channel);
            channelEditor.apply();
        }
    }

    /**
     * 按照需求进行调用
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        // 申请读取手机状态和写外部存储的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only permissions not yet granted are requested, under request code 1024. Below API 23
            // nothing is requested.
            ArrayList<String> list = new ArrayList<>();
            if (activity.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                list.add("android.permission.READ_PHONE_STATE");
            }
            if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (list.size() != 0) {
                String[] permissions = new String[list.size()];
                list.toArray(permissions);
                // The answer arrives in the activity's own permission callback under request code
                // 1024; nothing here waits for it or reacts to a denial.
                activity.requestPermissions(permissions, 1024);
            }
        }
    }

    /**
     * app调用onResume的时候使用
     *
     * @param activity 主页的activity
     */
    public void onResume(Activity activity) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        // The channel comes from the stored MNG_CHANNL value, defaulting to "", not from
        // sdk.channel.
        if (sdk.isTtChannel(SpHelper.getString(activity.getApplicationContext(), "MNG_CHANNL", ""))) {
            AppLog.onResume(activity);
        }
        if (sdk.isAvailable()) {
            // START_APP is logged on every resume, not just the first launch, whenever isAvailable
            // is true.
            GDTAction.logAction("START_APP");
        }
    }

    /**
     * app掉用onPause的时候使用
     *
     * @param activity 主页的activity
     */
    public void onPause(Activity activity) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        // Only AppLog is told about the pause; there is no GDT counterpart.
        if (sdk.isTtChannel(SpHelper.getString(activity.getApplicationContext(), "MNG_CHANNL", ""))) {
            AppLog.onPause(activity);
        }
    }

    /**
     * 游戏登录信息收集
     *
     * @param openId   玩家id
     * @param nickname 玩家昵称
     */
    public void login(Context context, String openId, String nickname) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences gidPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        // Missing values fall back to gid 0, appKey "" and channel "", so a call before
        // initApplication ever stored them still sends a request.
        int minigameId = gidPreferences == null ? 0 : gidPreferences.getInt("MNG_GID", 0);
        SharedPreferences appKeyPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String networkState = "";
        String appKey = appKeyPreferences == null ? "" : appKeyPreferences.getString("MNG_APPKEY", "");
        SharedPreferences channelPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String channel;
        if (channelPreferences == null) {
            channel = "";
        } else {
            channel = channelPreferences.getString("MNG_CHANNL", "");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("gid", minigameId);
        map.put("os", "android");
        // ts is whole seconds as a string, e.g. 5999 ms gives "5".
        map.put("ts", "" + System.currentTimeMillis() / 1000L);
        // The sign covers only openid, gid, os and ts, because it is computed before the remaining
        // keys are added; moving a put above this line changes which values are signed.
        map.put("sign", ParamHelper.sign(map, appKey));
        map.put("nickname", nickname);
        map.put("channel", channel);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID(context));
        map.put("imei", ParamHelper.getImei(context));
        // muid is always sent empty.
        map.put("muid", "");
        // Among mobile subtypes, non-roaming LTE maps to 4G. UMTS, HSDPA and non-roaming EVDO_0
        // map to 3G. Every other mobile subtype, including roaming LTE, maps to 2G. Other network
        // types, or no active network, leave "".
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                networkState = "WIFI";
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                int subtype = activeNetworkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                assert telephonyManager != null;
                if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                    networkState = "4G";
                } else if (subtype != TelephonyManager.NETWORK_TYPE_UMTS && subtype != TelephonyManager.NETWORK_TYPE_HSDPA
                        && (subtype != TelephonyManager.NETWORK_TYPE_EVDO_0 || telephonyManager.isNetworkRoaming())) {
                    if (subtype != TelephonyManager.NETWORK_TYPE_GPRS && subtype != TelephonyManager.NETWORK_TYPE_EDGE
                            && subtype == TelephonyManager.NETWORK_TYPE_CDMA) {
                        telephonyManager.isNetworkRoaming();
                    }
                    networkState = "2G";
                } else {
                    networkState = "3G";
                }
            }
        }
        // The server receives the key spelled exactly as written here; renaming it changes the
        // request parameter.
        map.put("newtwork_state", networkState);
        // Handling of the response is left to LoginCallback, which is given the shared sdk.
        HttpGetHelper.get("https://report.example/Api/login", map, new LoginCallback(sdk));
        if (sdk.isTtChannel(channel)) {
            GameReportHelper.onEventLogin("\u767b\u5f55", true);
        }
        if (sdk.isAvailable()) {
            // The GDT login reports the literal "login" as its id, whereas onGdtLogin passes the
            // caller's openId.
            ActionUtils.onLogin("login", true);
        }
    }

    /**
     * 注册时调用的函数
     *
     * @param openId   玩家id
     * @param nickname 玩家昵称
     * @param gender   玩家性别
     */
    public void register(Context context, String openId, String nickname, int gender) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences gidPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        int minigameId = gidPreferences == null ? 0 : gidPreferences.getInt("MNG_GID", 0);
        SharedPreferences appKeyPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String appKey = appKeyPreferences == null ? "" : appKeyPreferences.getString("MNG_APPKEY", "");
        SharedPreferences channelPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String channel = channelPreferences == null ? "" : channelPreferences.getString("MNG_CHANNL", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("gid", minigameId);
        map.put("os", "android");
        map.put("ts", "" + System.currentTimeMillis() / 1000L);
        // Same signed set as login: openid, gid, os and ts. nickname, channel and gender are sent
        // unsigned.
        map.put("sign", ParamHelper.sign(map, appKey));
        map.put("nickname", nickname);
        map.put("channel", channel);
        // The gender int is sent unsigned under the key gendor as written.
        map.put("gendor", gender);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID(context));
        map.put("imei", ParamHelper.getImei(context));
        map.put("muid", "");
        // These logs print the whole parameter map, sign included, before the request goes out.
        Log.i("MiniGameSDK", "register:oaid--> " + map.get("oaid"));
        Log.i("MiniGameSDK", "register:param--> " + map.toString());
        Log.i("MiniGameSDK", "register:imei--> " + map.get("imei"));
        // After the request, GDT gets a REGISTER action through GDTAction.logAction; onGdtRegister
        // reports through ActionUtils instead.
        HttpGetHelper.get("https://report.example/Api/register", map, new RegisterCallback(sdk));
        if (sdk.isAvailable()) {
            GDTAction.logAction("REGISTER");
        }
    }

    /**
     * Tt渠道下上报注册事件
     *
     * @param method 注册方式
     */
    public void registerTt(Context context, String method) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        if (sdk.isTtChannel(sharedPreferences != null ? sharedPreferences.getString("MNG_CHANNL", "") : "")) {
            // Only the AppLog register event is sent here; the server request is made separately
            // by register.
            GameReportHelper.onEventRegister(method, true);
        }
    }

    /**
     * 支付相关函数
     */
    public void purchase(Context context, String orderId, String productType, String productName, Integer productCount, String productUnit, String currencyType, Boolean success, Integer price) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        if (sdk.isTtChannel(sharedPreferences != null ? sharedPreferences.getString("MNG_CHANNL", "") : "")) {
            // The two SDKs take the same values in different orders: GameReportHelper gets success
            // before price, ActionUtils gets price before success.
            GameReportHelper.onEventPurchase(orderId, productType, productName, productCount, productUnit, currencyType, success, price);
        }
        if (sdk.isAvailable()) {
            ActionUtils.onPurchase(orderId, productType, productName, productCount, productUnit, currencyType, price, success);
        }
    }

    /**
     * 点击广告时上传到服务器
     *
     * @param openId   用户id
     * @param nickname 用户昵称
     * @param pointId  关联广告id
     */
    public void adClick(Context context, String openId, String nickname, String pointId) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences gidPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        int minigameId = gidPreferences == null ? 0 : gidPreferences.getInt("MNG_GID", 0);
        SharedPreferences appKeyPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String appKey = appKeyPreferences == null ? "" : appKeyPreferences.getString("MNG_APPKEY", "");
        SharedPreferences channelPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String channel;
        if (channelPreferences == null) {
            channel = "";
        } else {
            channel = channelPreferences.getString("MNG_CHANNL", "");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("gid", minigameId);
        map.put("os", "android");
        map.put("ts", "" + System.currentTimeMillis() / 1000L);
        map.put("sign", ParamHelper.sign(map, appKey));
        map.put("nickname", nickname);
        // point_id is added after the sign, so like nickname and channel it is not signed.
        map.put("point_id", pointId);
        map.put("channel", channel);
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID(context));
        map.put("imei", ParamHelper.getImei(context));
        map.put("muid", "");
        // The server sees this click at the adshow endpoint, and the reply is handled by
        // AdClickCallback.
        HttpGetHelper.get("https://report.example/Api/adshow", map, new AdClickCallback(sdk));
        if (sdk.isTtChannel(channel)) {
            JSONObject object = new JSONObject();
            // A JSONException is only printed; the reward_video_click event is still sent with
            // whichever fields were put before the failure.
            try {
                object.put("ad_code", pointId);
                object.put("open_id", openId);
                object.put("nickname", nickname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("reward_video_click", object);
        }
    }

    /**
     * 用户升级调用
     *
     * @param roleLevel 用户现在的等级
     */
    public void updateLevel(Context context, int roleLevel) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        if (sdk.isTtChannel(sharedPreferences != null ? sharedPreferences.getString("MNG_CHANNL", "") : "")) {
            // In the tt channel, AppLog.onPause is called with the given context before the level
            // event, as createGameRole also does.
            AppLog.onPause(context);
            GameReportHelper.onEventUpdateLevel(roleLevel);
        }
        if (sdk.isAvailable()) {
            // The GDT level report depends only on isAvailable, not on the tt channel check.
            ActionUtils.onUpdateLevel(roleLevel);
        }
    }

    /**
     * 创建角色
     *
     * @param roleName 创建角色名称
     */
    public void createGameRole(Context context, String roleName) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        if (sdk.isTtChannel(sharedPreferences != null ? sharedPreferences.getString("MNG_CHANNL", "") : "")) {
            AppLog.onPause(context);
            // No GDT report is made here; onGdtCreateRole is the separate GDT path.
            GameReportHelper.onEventCreateGameRole(roleName);
        }
    }

    /**
     * 初始化AppLog，仅在Tt渠道下生效
     *
     * @param appId AppLog的appId
     */
    public void initTtSDK(Application application, String appId) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        // initApplication has to have stored MNG_CHANNL first, in this run or an earlier one, for
        // the tt check to see the real channel.
        String channel = SpHelper.getString(application.getApplicationContext(), "MNG_CHANNL", "");
        if (sdk.isTtChannel(channel)) {
            // The stored channel is also passed to AppLog as its channel; setUriConfig receives
            // the fixed value 0.
            InitConfig config = new InitConfig(appId, channel);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            AppLog.init(application.getApplicationContext(), config);
        }
    }

    /**
     * 注册广点通的sdk
     *
     * @param appId     appId
     * @param appSecret appSecret
     */
    public void initGdtSDK(Application application, String appId, String appSecret) {
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        // Unlike the other methods this tests sdk.channel in memory, so it only works after
        // initApplication set it in the same process; e.g. channel "gdt_x" initialises GDT and
        // "default" does not. gdtEnabled is set only after GDTAction.init returns.
        if (sdk.channel.startsWith("gdt")) {
            GDTAction.init(application.getApplicationContext(), appId, appSecret, sdk.channel);
            sdk.gdtEnabled = true;
        }
    }

    /**
     * 安装时上传到服务器，激活统计
     *
     * @param activity 上下文
     */
    public void install(Context activity) {
        // Install carries no openid, so the signed set here is just gid, os and ts.
        AdPlatformSource sdk = (AdPlatformSource) this.sdk;
        SharedPreferences gidPreferences = activity.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        int minigameId = gidPreferences == null ? 0 : gidPreferences.getInt("MNG_GID", 0);
        SharedPreferences appKeyPreferences = activity.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String appKey = appKeyPreferences == null ? "" : appKeyPreferences.getString("MNG_APPKEY", "");
        SharedPreferences channelPreferences = activity.getSharedPreferences(SpHelper.spName, Context.MODE_PRIVATE);
        String channel = channelPreferences == null ? "" : channelPreferences.getString("MNG_CHANNL", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", minigameId);
        map.put("os", "android");
        map.put("ts", "" + System.currentTimeMillis() / 1000L);
        map.put("sign", ParamHelper.sign(map, appKey));
        map.put("channel", channel);
        // OAID and IMEI are read through the application context rather than the passed context.
        map.put("oaid", AndroidOAIDAPI.getInstance().getOAID(activity.getApplicationContext()));
        map.put("imei", ParamHelper.getImei(activity.getApplicationContext()));
        map.put("muid", "");
        Log.i("MiniGameSDK", "install:oaid--> " + map.get("oaid"));
        Log.i("MiniGameSDK", "install:param--> " + map.toString());
        Log.i("MiniGameSDK", "install:imei--> " + map.get("imei"));
        // Unlike the other server requests, install triggers no SDK event here; the reply goes to
        // InstallCallback.
        HttpGetHelper.get("https://report.example/Api/installLog", map, new InstallCallback(sdk));
    }

    // 广点通上报点
    public void onGdtLogin(String openId, boolean success) {
        // These GDT wrappers call isAvailable through the AdSource type without a cast, and
        // forward their arguments unchanged when it returns true.
        if (sdk.isAvailable()) {
            ActionUtils.onLogin(openId, success);
        }
    }

    public void onGdtRegister(String openId) {
        if (sdk.isAvailable()) {
            // success is always reported as true.
            ActionUtils.onRegister(openId, true);
        }
    }

    public void onGdtQuestFinish(String questId, String questType, String questName, int level, String questCategory, boolean success) {
        if (sdk.isAvailable()) {
            ActionUtils.onQuestFinish(questId, questType, questName, level, questCategory, success);
        }
    }

    public void gdtLogAction(String actionType) {
        if (sdk.isAvailable()) {
            GDTAction.logAction(actionType);
        }
    }

    public void onGdtCreateRole(String roleName) {
        if (sdk.isAvailable()) {
            ActionUtils.onCreateRole(roleName);
        }
    }

    public void onGdtBindAccount(String account, boolean success) {
        if (sdk.isAvailable()) {
            ActionUtils.onBindAccount(account, success);
        }
    }
}
