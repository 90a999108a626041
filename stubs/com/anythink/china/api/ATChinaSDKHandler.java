// Stand-in for the TopOn ad SDK's permission helper: it asks for nothing and only logs the call.
package com.anythink.china.api;

import android.content.Context;
import android.util.Log;

public class ATChinaSDKHandler {
    private static final String TAG = "ATChinaSDKHandler";

    public static void requestPermissionIfNecessary(Context context) {
        Log.i(TAG, "requestPermissionIfNecessary");
    }
}
