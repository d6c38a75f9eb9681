/*
 * Keeps three settings, an allowed flag, a URL and a zipped flag, in the app's private
 * SharedPreferences file named after the package. Each setter commits with apply(), which writes
 * in the background.
 */
package com.pelsalor.PSPEmulator.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtils {
    private static final String ALLOWED = "allowed";
    private static final String URL = "url";
    private static final String ZIPPED = "zipped";

    private SharedPreferences sharedPreferences;

    public void setUrl(String url) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(URL, url);
        editor.apply();
    }

    public String getUrl() {
        // Returns null until setUrl has stored a value.
        return sharedPreferences.getString(URL, null);
    }

    public void setZipped(boolean zipped) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ZIPPED, zipped);
        editor.apply();
    }

    public boolean getZipped() {
        // Zipped reads as true until setZipped stores otherwise.
        return sharedPreferences.getBoolean(ZIPPED, true);
    }

    public ShareUtils(Context context) {
        // RandomUtils opens the same file name, so both classes' keys live in one preferences
        // file.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setAllowed(boolean is) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ALLOWED, is);
        editor.apply();
    }

    public boolean isAllowed() {
        // Reads as false until setAllowed(true) is stored.
        return sharedPreferences.getBoolean(ALLOWED, false);
    }
}
