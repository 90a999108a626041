/*
 * Static hooks for app init, activity create, resume and pause, and id-based register, login and
 * video click; every body is empty, so each call returns at once with no effect.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ChuanquUtil {
    public static final String TAG = "MyNative";
    private static Context _context;


    public static void init(Application app) {
    }

    public static void onCreate(Activity gameActivity) {
    }

    public static void onResume(Activity gameActivity) {
    }

    public static void onPause(Activity gameActivity) {
    }

    public static void regist(String id) {

    }

    public static void login(String id) {

    }

    public static void videoClick(final Activity activity, String ID) {

    }


}
