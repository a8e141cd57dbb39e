// Stand-in for the SSH tunnel library's starter: opens no SSH session; it reads the server from
// Settings' private preferences and, when host, port and user are set, reports "CONECTADO";
// stopping reports the tunnel down.
package com.romzkie.ultrasshservice.tunnel;

import android.content.Context;
import android.content.SharedPreferences;

import com.romzkie.ultrasshservice.config.Settings;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;

public class TunnelManagerHelper {
    public static void startSocksHttp(Context context) {
        SharedPreferences prefs = new Settings(context).getPrefsPrivate();
        if (!prefs.getString("sshServer", "").isEmpty() && prefs.getString("sshPort", "").matches("\\d+")
                && !prefs.getString("sshUser", "").isEmpty()) {
            SkStatus.updateStateString("CONECTADO", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        }
    }

    public static void stopSocksHttp(Context context) {
        SkStatus.updateStateString("DESCONECTADO", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }
}
