/*
 * Wraps one private preferences file, named by the pref_name string, that holds string values;
 * every call looks the file up again from the context. Writes go through apply, so reads see a
 * value at once while the disk write happens later.
 */
package com.obratia.englishstory.adapters;

import android.content.Context;
import android.content.SharedPreferences;

import com.obratia.englishstory.R;

public class SharedPref {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
    }

    public static boolean check(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void putKey(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getKey(Context context, String key) {
        // An absent key gives null.
        return prefs(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
