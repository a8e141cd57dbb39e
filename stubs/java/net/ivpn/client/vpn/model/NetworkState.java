// Stand-in for an outside VPN library's network state type: only the enum constants, no behaviour.
package net.ivpn.client.vpn.model;

public enum NetworkState {
    TRUSTED,
    UNTRUSTED,
    NONE,
    DEFAULT
}
