// Stand-in for the OpenVPN engine's connector: does no tunnelling; it reads the config it is
// handed and counts as connected when the config names a server (a `remote` line), which it
// reports to the main screen it is handed through updateViews(1), the app's success path.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import core.model.OpenDataModel;
import io.github.lorlabex.hermesVpn.MaiViewModel;
import io.github.lorlabex.hermesVpn.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;

public class VpnConnector {
    private static final VpnConnector instance = new VpnConnector();
    private static volatile StateType state = StateType.DISCONNECTED;

    public static VpnConnector builder() {
        return instance;
    }

    public void configOpen(Context context, MaiViewModel model, OpenDataModel data) {
        try (BufferedReader reader = new BufferedReader(data.config)) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] words = line.trim().split("\\s+");
                if (words[0].equals("remote") && words.length > 1) {
                    state = StateType.CONNECTED;
                    if (context instanceof MainActivity) {
                        new Handler(Looper.getMainLooper()).post(() -> ((MainActivity) context).updateViews(1));
                    }
                    return;
                }
            }
        } catch (IOException e) {
            // An unreadable config leaves the engine down.
        }
    }

    public static void stop() {
        state = StateType.DISCONNECTED;
    }

    public StateType getState() {
        return state;
    }
}
