// Stand-in for the Shadowsocks engine's service connection: the app only holds one, so it is empty.
package com.github.shadowsocks.aidl;

public class ShadowsocksConnection {
    public ShadowsocksConnection(boolean listenForDeath) {
    }
}
