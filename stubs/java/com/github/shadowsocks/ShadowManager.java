// Stand-in for the Shadowsocks engine's manager: does no proxying; it decodes the server's ss://
// link into a Profile for the app to store, and start() counts as connected when the stored
// profile has method, password, host and port; without them it reports the engine stopping.
package com.github.shadowsocks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;

import io.github.lorlabex.hermesVpn.ActionCenteral;
import io.github.lorlabex.hermesVpn.MainActivity;
import io.github.lorlabex.hermesVpn.model.Server;

import java.nio.charset.StandardCharsets;

public class ShadowManager {
    public static final Companion Companion = new Companion();

    public void start() {
        Profile p = ProfileManager.INSTANCE.getProfile();
        if (p == null || TextUtils.isEmpty(p.getMethod()) || TextUtils.isEmpty(p.getPassword())
                || TextUtils.isEmpty(p.getHost()) || p.getRemotePort() <= 0) {
            new Handler(Looper.getMainLooper()).post(() -> MainActivity.inc.updateViews(2));
            return;
        }
        ActionCenteral.ShadowIntent = new Intent().setComponent(
                new ComponentName(MainActivity.inc, "com.github.shadowsocks.ShadowsocksService"));
        Core.INSTANCE.running = true;
        new Handler(Looper.getMainLooper()).post(() -> MainActivity.inc.updateViews(1));
    }

    public void stop(Context context) {
        Core.INSTANCE.stopService();
    }

    /**
     * ss://USERINFO@host:port, USERINFO being method:password in base64 or plain, or
     * ss://base64(method:password@host:port).
     */
    public void InitProfile(Server server) {
        Profile profile = new Profile();
        String link = server.getAddress();
        if (link != null && link.startsWith("ss://")) {
            try {
                String s = link.substring(5).split("#")[0].split("\\?")[0].replaceAll("/$", "");
                if (!s.contains("@")) {
                    s = decode(s);
                }
                String user = s.substring(0, s.lastIndexOf('@'));
                String host = s.substring(s.lastIndexOf('@') + 1);
                user = user.contains(":") ? Uri.decode(user) : decode(user);
                profile.setMethod(user.substring(0, user.indexOf(':')));
                profile.setPassword(user.substring(user.indexOf(':') + 1));
                profile.setHost(host.substring(0, host.lastIndexOf(':')).replaceAll("[\\[\\]]", ""));
                profile.setRemotePort(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
            } catch (RuntimeException e) {
                // An undecodable link leaves the profile incomplete, so start() stays down.
            }
        }
        MainActivity.inc.ResponseShadowProfile(profile);
    }

    private static String decode(String s) {
        return new String(Base64.decode(s.replace('-', '+').replace('_', '/'), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static final class Companion {
        private Companion() {
        }

        public ShadowManager builder() {
            return new ShadowManager();
        }
    }
}
