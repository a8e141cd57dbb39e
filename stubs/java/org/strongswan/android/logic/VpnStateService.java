// Stand-in for strongSwan's VPN state service: does no tunnelling; connect() goes CONNECTING and,
// when the profile has a gateway, username and password, then CONNECTED; listeners hear each
// change on the main looper.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import org.strongswan.android.data.VpnProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {
    private final IBinder binder = new LocalBinder();
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile State state = State.DISABLED;
    private volatile VpnProfile profile;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public State getState() {
        return state;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public void connect(VpnProfile profile, boolean fromScratch) {
        this.profile = profile;
        setState(State.CONNECTING);
        // Only non-empty fields decide success here, and a profile missing one stays CONNECTING;
        // strongSwan instead runs the IKEv2 exchange with the gateway, which decides the outcome.
        if (!TextUtils.isEmpty(profile.getGateway()) && !TextUtils.isEmpty(profile.getUsername())
                && !TextUtils.isEmpty(profile.getPassword())) {
            handler.post(() -> {
                if (state == State.CONNECTING && this.profile == profile) {
                    setState(State.CONNECTED);
                }
            });
        }
    }

    public void disconnect() {
        setState(State.DISABLED);
    }

    private void setState(State state) {
        this.state = state;
        handler.post(() -> {
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
