// Stand-in for the Umeng analytics SDK (not served by any registry). It reports nothing anywhere;
// init gives the install one random device id (UMID), kept in its own preferences file.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("umid")) {
            prefs.edit().putString("umid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
    }

    /** Null until init has run. */
    public static String getUMIDString(Context context) {
        return initialized ? prefs(context).getString("umid", null) : null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
    }
}
