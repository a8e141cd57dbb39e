// Stand-in for the SSH tunnel library's settings: its private preferences file.
package com.romzkie.ultrasshservice.config;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    private final Context context;

    public Settings(Context context) {
        this.context = context;
    }

    public SharedPreferences getPrefsPrivate() {
        return context.getSharedPreferences("ultrasshservice_private", Context.MODE_PRIVATE);
    }

    public String getPrivString(String key) {
        return getPrefsPrivate().getString(key, "");
    }
}
