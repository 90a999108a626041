package demo;

import android.app.Application;

import com.zenvora.gameyidao.mi.BuildConfig;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The build's channel must be in place before anything looks up ids by channel.
        GameParamsConst.curChannel = BuildConfig.curChannel;
        UmengUtil.init(this);
        ChuanquUtil.init(this);
    }
}
