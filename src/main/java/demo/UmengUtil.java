/*
 * Static helpers around Umeng analytics. init must run first with the Application, configuring
 * Umeng with the app key and channel and storing the context that getSharedPreferences needs.
 * registAndLogin waits for the Umeng device id, saves and registers it once as the openId, then
 * logs in; onDestroy passes process shutdown to MobclickAgent.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UmengUtil {
    public static final String TAG ="MyNative";
    static SharedPreferences sharedPreferences;
    private static Context context;
    /**
     * Storage key under which registAndLogin saves the id and from which login reads it back.
     */
    public static String openIdKey="openId";

    /**
     * Opens the "userInfo" file in private mode. If init has not set context, the exception
     * is caught and null is returned.
     */
    public static SharedPreferences getSharedPreferences(){
        try{
            if(sharedPreferences == null){
                sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE); //userInfo是一个文件名，里面全部是以键值对存储的参数
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sharedPreferences;
    }

    //每两秒获取一次，获取到后就保存并regist，然后停止获取；结束后login
    public static void registAndLogin(){
        // Ticks every 2 seconds on a background thread; each tick posts the id check to the UI
        // thread, or skips it while no main activity is set.
        Observable.interval(2,TimeUnit.SECONDS)
                .doOnNext(it-> {
                    if(JSBridge.mMainActivity == null){
                        return;
                    }
                    JSBridge.mMainActivity.runOnUiThread(()->{
                        // Only an empty stored value triggers a fetch, so a saved id is never
                        // fetched or registered again.
                        if( StorageUtils.get(openIdKey).equals("")){
                            String openId=UMConfigure.getUMIDString(JSBridge.mMainActivity);
                            Log.e(TAG,"myId:"+openId);
                            Log.e(TAG,openIdKey+":"+openId);
                            if(openId!=null&&!openId.equals("")){
                                StorageUtils.save(openIdKey, openId);
                                ChuanquUtil.regist(openId);
                                Log.e(TAG,"regist:"+ StorageUtils.get(openIdKey));
                                StorageUtils.save("regist","ok");
                            }
                        }
                    });
                }).takeWhile(v->{
                    // True keeps polling while no id is stored; this runs on the tick's thread and
                    // may not yet see an id saved by the posted UI work, so the poll can end one
                    // tick later.
                    boolean isStop=StorageUtils.get(openIdKey).equals("");
                    Log.e(TAG,"takewhile:"+isStop);
                    return isStop;
                }).mergeWith(Observable.timer(6, TimeUnit.SECONDS)).doOnComplete(()->{
                    final String openId= StorageUtils.get(openIdKey);
                    Log.e(TAG,"login:"+openId);
                    ChuanquUtil.login(openId);
                }).subscribe();
    }


    public static void init(Application context){
        UmengUtil.context=context;
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context,GameParamsConst.umengAppKey,GameParamsConst.getUmChannel(), UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        Log.e(TAG,"手机信息:"+Build.MODEL+"  DEVICE:"+Build.DEVICE+" BRAND:"+Build.BRAND+" RELEASE:"+ Build.VERSION.RELEASE);

    }

    public static void onDestroy(Activity activity){
        MobclickAgent.onKillProcess(activity);
    }
}
