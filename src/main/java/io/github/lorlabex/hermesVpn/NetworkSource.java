package io.github.lorlabex.hermesVpn;

/**
 * The kind of network the device's default network runs over.
 */
public enum NetworkSource {
    WIFI,
    MOBILE_DATA,
    OTHER,
    NO_NETWORK
}
