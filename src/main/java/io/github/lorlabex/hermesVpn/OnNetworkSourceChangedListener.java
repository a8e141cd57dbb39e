/*
 * Callbacks that receive a new network source and each change of the default network state.
 */
package io.github.lorlabex.hermesVpn;

import net.ivpn.client.vpn.model.NetworkState;

public interface OnNetworkSourceChangedListener {
    void onNetworkSourceChanged(NetworkSource networkSource);

    void onDefaultNetworkStateChanged(NetworkState state);
}
