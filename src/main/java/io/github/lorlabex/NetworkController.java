/*
 * Follows the device's default network through one ConnectivityManager callback and passes the
 * listener a NetworkSource only when it differs from the last one passed. enableWifiWatcher sets
 * the watching flag and registers the callback if none is registered. disableWifiWatcher
 * unregisters it. stopKillSwitch only clears the flag, so events keep arriving but report drops
 * them. The static context must be set before enable or disable runs, because manager() reads it.
 */
package io.github.lorlabex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.github.lorlabex.hermesVpn.NetworkSource;
import io.github.lorlabex.hermesVpn.OnNetworkSourceChangedListener;

/**
 * Kill switch watcher: follows the default network and reports each change of its source to the
 * listener. The callback and the watching flag are static, so any instance can stop them.
 */
public class NetworkController {
    public static Context context;
    private static ConnectivityManager.NetworkCallback callback;
    private static boolean watching;
    private OnNetworkSourceChangedListener listener;
    /**
     * The source last passed to the listener. It is reset to null when a new callback is made, so
     * the first event after that is always reported.
     */
    private NetworkSource last;

    public void setOnNetworkSourceChangedListener(OnNetworkSourceChangedListener listener) {
        this.listener = listener;
    }

    public void enableWifiWatcher() {
        watching = true;
        // A second enable keeps the registered callback and this instance's last value. It only
        // re-arms the flag and never registers twice.
        if (callback != null) {
            return;
        }
        last = null;
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transport is
                // reported as WIFI.
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    report(NetworkSource.WIFI);
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    report(NetworkSource.MOBILE_DATA);
                } else {
                    report(NetworkSource.OTHER);
                }
            }

            @Override
            public void onLost(Network network) {
                report(NetworkSource.NO_NETWORK);
            }
        };
        manager().registerDefaultNetworkCallback(callback);
    }

    public void disableWifiWatcher() {
        if (callback != null) {
            manager().unregisterNetworkCallback(callback);
            callback = null;
        }
    }

    public void stopKillSwitch() {
        // The callback stays registered. Because last is kept, the first event after a later
        // enable is reported only if its source differs from the one reported before the stop.
        watching = false;
    }

    private void report(NetworkSource source) {
        // Capability updates that keep the same source are not a change.
        if (watching && listener != null && source != last) {
            last = source;
            listener.onNetworkSourceChanged(source);
        }
    }

    private ConnectivityManager manager() {
        // Reads the static context, so NetworkController.context must already be set.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
