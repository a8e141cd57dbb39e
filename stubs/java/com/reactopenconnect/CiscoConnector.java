// Stand-in for the OpenConnect (Cisco) engine's client: does no tunnelling; a gateway host makes
// the stand-in service connected, and onDisconnect() makes it disconnected.
package com.reactopenconnect;

import android.app.Activity;
import android.content.Context;

import com.reactopenconnect.core.VPNConnector;

public class CiscoConnector {
    public void onConnect(String host, Context context, Activity activity) {
        if (host != null && !host.trim().isEmpty()) {
            VPNConnector.setState(5);
        }
    }

    public void onDisconnect() {
        VPNConnector.setState(6);
    }
}
