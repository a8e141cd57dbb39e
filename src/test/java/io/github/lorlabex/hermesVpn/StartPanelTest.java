/*
 * Runs the splash, login and main screens against the panel that Host starts. The tests check
 * where stored or typed credentials lead, what is saved in the MicroVpn preferences, how panel
 * refusals and an unreachable panel show, and what the main screen fills in, links to and does on
 * logout. ActionCenteral and MainActivity hold static state, so setUp resets it before each test
 * and no test sees another's servers, user or service. Helpers store credentials, launch screens,
 * type logins, find the latest dialog of a type and poll with a 10 s limit.
 */
package io.github.lorlabex.hermesVpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.dialog.AlertMessageDialog;
import io.github.lorlabex.hermesVpn.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Issues 2 and 3: the start, the login and the panel, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class StartPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.startPanel();
        Host.bindVpnStateService();
        ActionCenteral.servers = new ArrayList<>();
        ActionCenteral.serverlst.clear();
        ActionCenteral.current = null;
        ActionCenteral.mainServer = null;
        ActionCenteral.user = null;
        MainActivity.inc = null;
        MainActivity.mServiceToConnect = null;
    }

    @Test
    public void storedCredentialsOpenMainScreen() throws Exception {
        // The panel accepts these credentials, and its data for this user gives an expiry of
        // 2099-12-31 and eight servers.
        store("demo", "demo-pass");
        launch(SplashScreen.class);
        assertTrue(Host.follow() instanceof MainActivity);
        assertEquals("2099-12-31", ActionCenteral.user.getExpdate());
        assertEquals(8, ActionCenteral.servers.size());
    }

    @Test
    public void refusedStoredCredentialsOpenLoginScreen() throws Exception {
        // The panel refuses this password, so the splash goes to login and no user is set.
        store("demo", "old-pass");
        launch(SplashScreen.class);
        assertTrue(Host.follow() instanceof LoginActivity);
        assertNull(ActionCenteral.user);
    }

    @Test
    public void newUserLogsInOnLoginScreen() throws Exception {
        launch(SplashScreen.class);
        LoginActivity login = (LoginActivity) Host.follow();
        // The username is typed with spaces around it, and the stored "demo" shows they were
        // trimmed.
        type(login, " demo ", "demo-pass");
        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("demo", prefs().getString("username", ""));
        assertEquals("demo-pass", prefs().getString("password", ""));
        assertTrue(prefs().getString("user_data", "").contains("2099-12-31"));
    }

    @Test
    public void refusedLoginShowsPanelMessageAndStays() throws Exception {
        // Each case holds a username, a password and the toast expected, with the panel's status
        // code and message.
        String[][] cases = {{"demo", "wrong", "HTTP 401 Wrong username or password"},
                {"expired", "expired-pass", "HTTP 403 Your account has expired"}};
        for (int i = 0; i < cases.length; i++) {
            LoginActivity login = launch(LoginActivity.class);
            type(login, cases[i][0], cases[i][1]);
            // The toast count builds up across iterations, so the first case waits for 1 and the
            // second for 2; the copy is also needed because the lambda only captures effectively
            // final locals.
            int shown = i + 1;
            await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals(cases[i][2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(login.isFinishing());
            assertEquals("", prefs().getString("username", ""));
        }
    }

    @Test
    public void serverListFailureGoesOnToLoginOrShowsNoInternet() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("hermes.panel.url", "http://127.0.0.1:" + port + "/");
        SplashScreen online = launch(SplashScreen.class);
        assertTrue(Host.follow() instanceof LoginActivity);
        // With the network up, a failed server list still moves on to login, and the status text
        // names the port that failed.
        assertTrue(text(online.content.serverRecivedState).contains(":" + port));

        // With no active default network, the splash shows its no-internet view and starts no
        // screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        SplashScreen offline = launch(SplashScreen.class);
        await(() -> offline.content.internetStatus.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenFillsFromPanel() throws Exception {
        MainActivity main = main("demo", "demo-pass");
        await(() -> ActionCenteral.servers.size() == 8 && "2099-12-31".equals(text(main.mainBinding.expireDate)));
        // The cached server list in the preferences must contain the panel's "OpenVPN Broken"
        // entry.
        assertTrue(prefs().getString("servers", "").contains("OpenVPN Broken"));
        assertEquals("demo", text(main.findViewById(R.id.username)));
    }

    @Test
    public void firstUseAccountShowsFirstUse() throws Exception {
        MainActivity main = main("fresh", "fresh-pass");
        // The "fresh" account is expected to show "First Use" in place of an expiry date.
        await(() -> "First Use".equals(text(main.mainBinding.expireDate)));
    }

    @Test
    public void drawerLinksOpenMainServerPages() throws Exception {
        MainActivity main = main("demo", "demo-pass");
        // The drawer links are checked only after mainServer has loaded.
        await(() -> ActionCenteral.mainServer != null);
        main.findViewById(R.id.nav_telegram).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.hermes.example/support", view.getDataString());
        main.findViewById(R.id.nav_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://hermes.example/"));
    }

    @Test
    public void panelMessageShownAsDialogWithLink() throws Exception {
        main("demo", "demo-pass");
        await(() -> shown(AlertMessageDialog.class) != null && !ActionCenteral.servers.isEmpty());
        // Exactly one message dialog must have been shown while the servers loaded.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertMessageDialog).count());
        Dialog message = shown(AlertMessageDialog.class);
        assertEquals("Welcome", text(message.findViewById(R.id.AlertTitle)));
        assertEquals("Thanks for using HermesVpn.", text(message.findViewById(R.id.contentMessage)));
        TextView link = message.findViewById(R.id.openAlertLink);
        assertEquals("Visit site", text(link));
        link.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://hermes.example/", open.getDataString());
    }

    @Test
    public void logoutTellsPanelClearsUserAndReturnsToLogin() throws Exception {
        MainActivity main = main("demo", "demo-pass");
        main.findViewById(R.id.nav_logout).performClick();
        ((AlertDialog) shown(AlertDialog.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout first returns to the splash screen, which then moves on to login.
        assertTrue(Host.follow() instanceof SplashScreen);
        await(() -> main.model.logout_data.getValue() != null);
        assertTrue(main.model.logout_data.getValue().getStatus());
        // A default of null tells a value cleared to "" apart from a key that was removed.
        assertEquals("", prefs().getString("username", null));
        assertEquals("", prefs().getString("user_data", null));
        assertTrue(Host.follow() instanceof LoginActivity);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("MicroVpn", Context.MODE_PRIVATE);
    }

    private void store(String username, String password) {
        // commit() writes synchronously, so a screen launched next reads the stored values.
        prefs().edit().putString("username", username).putString("password", password).commit();
    }

    private <T extends Activity> T launch(Class<T> screen) throws Exception {
        return Host.launch(new Intent(app, screen));
    }

    private MainActivity main(String username, String password) throws Exception {
        store(username, password);
        ActionCenteral.user = new Gson().fromJson("{\"day\":30}", User.class);
        return launch(MainActivity.class);
    }

    private static void type(LoginActivity login, String username, String password) {
        login.content.usernamesTxt.setText(username);
        login.content.passwordTxt.setText(password);
        login.content.login.performClick();
    }

    /**
     * Scans every dialog shown and returns the last one of the given type, or null if there is
     * none.
     */
    private static Dialog shown(Class<?> type) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) last = d;
        return last;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails the test unless the condition holds within 10000 ms.
        assertTrue(Host.idleUntil(condition, 10000));
    }
}
