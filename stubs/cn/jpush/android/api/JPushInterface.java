/*
 * Stand-in for the JPush push service: the real SDK registers the device with JPush's servers and
 * binds an alias to it there. Here only the alias calls the app makes exist, and the alias is kept
 * in the app's SharedPreferences ("jpush_stand_in", key "alias"), which names the user the device
 * would receive pushes for.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence, String alias) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
