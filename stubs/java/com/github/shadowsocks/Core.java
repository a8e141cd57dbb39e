// Stand-in for the Shadowsocks engine's Core object: no service runs; stopService() ends the
// stand-in session that ShadowManager.start() began and tells the app it is down.
package com.github.shadowsocks;

import android.os.Handler;
import android.os.Looper;

import io.github.lorlabex.hermesVpn.MainActivity;

public final class Core {
    public static final Core INSTANCE = new Core();
    volatile boolean running;

    private Core() {
    }

    public void stopService() {
        if (running) {
            running = false;
            new Handler(Looper.getMainLooper()).post(() -> MainActivity.inc.updateViews(2));
        }
    }
}
