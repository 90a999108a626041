package util;

import android.widget.Toast;

import demo.JSBridge;

public class TToast {

    /**
     * A short toast on the game screen; call it on the UI thread once JSBridge.mMainActivity is set.
     */
    public static void show(String msg) {
        Toast.makeText(JSBridge.mMainActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
