/*
 * Process-wide singleton over the "data_sp" SharedPreferences file of the application context,
 * created lazily under the class lock. Reads return "" for missing keys, and writes use apply,
 * which commits asynchronously.
 */
package app.user.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltevex.hrss.student.application.MyApplication;

public class PrefsCache {
    public static PrefsCache instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsCache() {
        prefs = MyApplication.getAppContext().getSharedPreferences("data_sp", Context.MODE_PRIVATE);
    }

    public static PrefsCache getInstance() {
        synchronized (PrefsCache.class) {
            if (instance == null) {
                instance = new PrefsCache();
            }
            return instance;
        }
    }

    public void putString(String key, String value) {
        // One editor is created lazily and reused by both writers; putString and saveString behave
        // the same.
        if (editor == null)editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void saveString(String key, String value) {
        if (editor == null)editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Uses a fresh editor to remove every key in the file, including the token HttpClient sends.
     */
    public void clearAll() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
