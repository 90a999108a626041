package demo;

/**
 * String values kept in UmengUtil's "userInfo" preferences file.
 */
public class StorageUtils {

    /**
     * Returns "" for a key that was never saved.
     */
    public static String get(String key) {
        return UmengUtil.getSharedPreferences().getString(key, "");
    }

    public static void save(String key, String value) {
        UmengUtil.getSharedPreferences().edit().putString(key, value).apply();
    }
}
