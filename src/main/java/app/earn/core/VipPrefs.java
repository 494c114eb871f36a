/*
 * Wraps the private "vip" SharedPreferences file in a lazily built singleton. The file and one
 * shared editor live in static fields set by the first getInstance call, so that call must come
 * before any get or put.
 */
package app.earn.core;

import android.content.Context;
import android.content.SharedPreferences;

public class VipPrefs {

    public static SharedPreferences prefs;
    public static VipPrefs instance;
    public static SharedPreferences.Editor editor;

    public static synchronized VipPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new VipPrefs();
            prefs = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }

        return instance;
    }

    public Integer getInt(String key) {
        // Keys that are missing read as 0.
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, Integer val) {
        editor.putInt(key, val);
        // commit writes synchronously on the calling thread, so a read right after sees the new
        // value.
        editor.commit();
    }

    public void putString(String key, String val) {
        editor.putString(key, val);
        editor.commit();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
