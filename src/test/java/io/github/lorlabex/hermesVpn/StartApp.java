/*
 * Runs the app from SplashScreen and prints each screen it reaches, with its class name and
 * visible texts, after starting the panel and binding the VPN state service through Host. When the
 * user system property is set, the login screen gets that user and password typed in and login
 * tapped, and any toast shown is printed.
 */
package io.github.lorlabex.hermesVpn;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import io.github.lorlabex.hermesVpn.databinding.ContentLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): `mvn -q test -Dtest=StartApp -Duser=NAME -Dpassword=PASS` runs the app from
 * its launcher against the panel stand-in and prints each screen that shows and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.startPanel();
        Host.bindVpnStateService();
        Activity screen = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
        show(screen);
        // The loop ends once Host.follow() gives null, when no further screen has been started.
        while ((screen = Host.follow()) != null) {
            // Waits the full 1500 ms so the new screen can finish loading before its texts are
            // printed.
            Host.idleUntil(() -> false, 1500);
            show(screen);
            if (screen instanceof LoginActivity && System.getProperty("user") != null) {
                ContentLoginBinding login = ((LoginActivity) screen).content;
                login.usernamesTxt.setText(System.getProperty("user"));
                // The password falls back to empty when only the user property is given.
                login.passwordTxt.setText(System.getProperty("password", ""));
                login.login.performClick();
                System.out.println("(typed the user and password, tapped login)");
                Host.idleUntil(() -> false, 3000);
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " shows: "
                + String.join(" | ", Host.visibleTexts(screen.getWindow().getDecorView())));
    }
}
