// Stand-in for the OpenConnect engine's service binding: like a bound service, a new connector
// gets the service's current state, and each later change, as onUpdate calls on the main looper
// until it is stopped.
package com.reactopenconnect.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VPNConnector {
    private static final List<VPNConnector> live = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    public VPNConnector(Context context, boolean activityDiscovery) {
        live.add(this);
        deliver();
    }

    public abstract void onUpdate(OpenVpnService service);

    public void stop() {
        stopped = true;
        live.remove(this);
    }

    /** Changes the stand-in service's state and tells every live connector. */
    public static void setState(int state) {
        if (OpenVpnService.SERVICE.state == state) {
            return;
        }
        OpenVpnService.SERVICE.state = state;
        for (VPNConnector connector : live) {
            connector.deliver();
        }
    }

    private void deliver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!stopped) {
                onUpdate(OpenVpnService.SERVICE);
            }
        });
    }
}
