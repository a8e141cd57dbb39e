// Stand-in for the OpenConnect engine's VPN service: runs no tunnel and holds only the connection
// state (5 = connected, 6 = disconnected), which VPNConnector.setState changes.
package com.reactopenconnect.core;

public class OpenVpnService {
    static final OpenVpnService SERVICE = new OpenVpnService();
    volatile int state = 6;

    public int getConnectionState() {
        return state;
    }
}
