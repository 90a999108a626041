// Stand-in for the TopOn ad SDK (not served by any registry): it only records the app it was
// started for, so that the project's code runs. No ad network is reached.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
