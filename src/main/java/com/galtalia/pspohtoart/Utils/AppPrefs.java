package com.galtalia.pspohtoart.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings. The pip name is the asset path of the last chosen theme, for example
 * "theme/frame1.png", and is null until a theme is chosen.
 */
public class AppPrefs {
    private static final String PIP_NAME = "PipName";
    private SharedPreferences appSharedPrefs;

    public AppPrefs(Context context) {
        appSharedPrefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getPipName() {
        // The null default is how callers know that no theme has been chosen.
        return appSharedPrefs.getString(PIP_NAME, null);
    }

    public void setPipName(String pipName) {
        // apply writes in the background, but the new value can be read back at once.
        appSharedPrefs.edit().putString(PIP_NAME, pipName).apply();
    }
}
