// Stand-in for the SSH tunnel library's status log: keeps the last state name and logs errors.
package com.romzkie.ultrasshservice.logger;

import android.util.Log;

public class SkStatus {
    private static volatile String lastState;

    public static String getLastState() {
        return lastState;
    }

    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        lastState = state;
    }

    public static void logError(int resId) {
        Log.e("SkStatus", "error, message resource " + resId);
    }
}
