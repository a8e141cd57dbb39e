/*
 * Runs the app end to end under Robolectric against a panel process. Each test resets shared
 * statics, launches SplashScreen, follows it into MainActivity, picks a server by title and
 * presses the connect button. assertConnected and assertDisconnected check one state through the
 * buttons, labels, the row's progress, TimerService, the traffic counters, saved preferences and
 * the AppConfigs table. Every wait goes through Host.idleUntil, which runs the main looper and
 * sleeps in real time, so its limits are wall-clock milliseconds.
 */
package io.github.lorlabex.hermesVpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.reactopenconnect.core.VPNConnector;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;
import com.v2ray.ang.service.V2RayServiceManager;

import core.VpnConnector;
import core.model.OpenDataModel;

import io.github.lorlabex.hermesVpn.databinding.ActivityMainBinding;
import io.github.lorlabex.hermesVpn.dialog.AlertMessageDialog;
import io.github.lorlabex.hermesVpn.model.Server;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

/** Connect and disconnect over the six protocols from the main screen's button. */
@RunWith(RobolectricTestRunner.class)
public class ConnectProtocolsTest {
    private Application app;
    private MainActivity main;
    private ActivityMainBinding b;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every static field reset below can keep a value from an earlier test in the same run, so
        // a stale server list, chosen server or running connector would change what the next
        // launch shows.
        Host.startPanel();
        Host.bindVpnStateService();
        // A null prepare result means VPN consent counts as already granted, so the connect click
        // goes on without starting a consent activity.
        ShadowVpnService.setPrepareResult(null);
        ActionCenteral.servers = new ArrayList<>();
        ActionCenteral.serverlst.clear();
        ActionCenteral.current = null;
        ActionCenteral.user = null;
        MainActivity.mServiceToConnect = null;
        VpnConnector.stop();
        // State 6 is the value ciscoAndItsDrop sets to bring the screen back to disconnected, so
        // VPNConnector starts each test in it.
        VPNConnector.setState(6);
        V2RayServiceManager.INSTANCE.running = false;
        SkStatus.updateStateString(null, "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        // 3 << 20 is 3,145,728 received bytes, and 2048 are sent; assertConnected expects these to
        // read as "3 MBs / 2 KBs".
        ShadowTrafficStats.setTotalRxBytes(3 << 20);
        ShadowTrafficStats.setTotalTxBytes(2048);
        prefs().edit().putString("username", "demo").putString("password", "demo-pass").apply();
    }

    @Test
    public void ciscoAndItsDrop() throws Exception {
        connectAndDisconnect("Cisco Gateway");
        pick("Cisco Gateway");
        b.connectedBtn.performClick();
        assertTrue(Host.idleUntil(() -> b.disconnectBtn.getVisibility() == View.VISIBLE, 5000));
        // Sets state 6 from outside while connected, without pressing disconnect; the screen must
        // bring back the connect button and the whole disconnected state by itself.
        VPNConnector.setState(6);
        assertTrue(Host.idleUntil(() -> b.connectedBtn.getVisibility() == View.VISIBLE, 5000));
        assertDisconnected();
    }

    @Test
    public void openVpnDownloadsItsConfig() throws Exception {
        connectAndDisconnect("OpenVPN Local");
    }

    @Test
    public void ikev2() throws Exception {
        connectAndDisconnect("IKEv2 Gateway");
    }

    @Test
    public void socks() throws Exception {
        connectAndDisconnect("Shadowsocks Local");
    }

    @Test
    public void unusableLinksReturnToConnectNow() throws Exception {
        launch();
        // The address is changed on the listed Server object itself, so the app gets a link it
        // cannot use. The attempt has ended once serviceContainer is enabled again, and only then
        // is the disconnected state checked.
        pick("Shadowsocks Local").setAddress("ss://not-a-link");
        b.connectedBtn.performClick();
        assertTrue(Host.idleUntil(() -> b.serviceContainer.isEnabled(), 5000));
        assertDisconnected();
        // With no relaunch in between, OpenVPN given a bare file name as its UDP config must end
        // the same way.
        pick("OpenVPN Local").setUdp_openvpn("hermes-local.ovpn");
        b.connectedBtn.performClick();
        assertTrue(Host.idleUntil(() -> b.serviceContainer.isEnabled(), 5000));
        assertDisconnected();
    }

    @Test
    public void grantingVpnConsentStartsTheConnection() throws Exception {
        for (String title : new String[] {"SSH Local", "IKEv2 Gateway", "V2Ray VLESS"}) {
            // Resets the count because the previous round's assertConnected raised the received
            // total by 5120. Without this, the next round would set the same total again and show
            // no 5 KB step.
            ShadowTrafficStats.setTotalRxBytes(3 << 20);
            launch();
            Server server = pick(title);
            // Makes VpnService.prepare return an intent, so the click must start that consent
            // activity instead of connecting. Clearing it before the OK answer arrives lets any
            // later prepare call see consent as granted.
            ShadowVpnService.setPrepareResult(new Intent("consent"));
            b.connectedBtn.performClick();
            Intent asked = shadowOf(main).getNextStartedActivity();
            ShadowVpnService.setPrepareResult(null);
            shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
            assertConnected(server, title);
            disconnect();
        }
    }

    @Test
    public void ssh() throws Exception {
        connectAndDisconnect("SSH Local");
        pick("SSH Local");
        b.connectedBtn.performClick();
        assertTrue(Host.idleUntil(() -> b.disconnectBtn.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void v2ray() throws Exception {
        connectAndDisconnect("V2Ray VLESS");
    }

    @Test
    public void connectWithoutProtocolOrServerPrompts() throws Exception {
        launch();
        // With neither protocol nor server chosen, the app asks for a protocol first. With the
        // protocol set but current null, it asks for a server in a fixed English text. Both
        // pickers stay usable after either prompt.
        b.connectedBtn.performClick();
        assertEquals(app.getString(R.string.select_service_message), prompt());
        MainActivity.mServiceToConnect = "cisco";
        ActionCenteral.current = null;
        b.connectedBtn.performClick();
        assertEquals("Please select a country", prompt());
        assertTrue(b.serviceContainer.isEnabled() && b.serverContainer.isEnabled());
    }

    @Test
    public void unusableServerFailsAfterItsOwnTimeout() throws Exception {
        launch();
        Server earlier = pick("OpenVPN Local");
        b.connectedBtn.performClick();
        // first is taken just after the working server's click, and the broken server is clicked
        // no sooner than first + 5000 ms.
        long first = System.currentTimeMillis();
        assertConnected(earlier, "OpenVPN Local");
        disconnect();
        Host.idleUntil(() -> System.currentTimeMillis() > first + 5000, 6000);
        pick("OpenVPN Broken");
        b.connectedBtn.performClick();
        // No failure may appear before first + 17000 ms, that is, for at least about 12 s after
        // the broken server's click, yet one must appear within the 8 s after that. If the
        // computed wait is already negative, idleUntil still runs the looper and checks once
        // before returning false.
        assertFalse(Host.idleUntil(this::failureShown, first + 17000 - System.currentTimeMillis()));
        assertTrue(Host.idleUntil(this::failureShown, 8000));
        assertDisconnected();
    }

    private boolean failureShown() {
        // True only for the app's AlertMessageDialog holding the failure text as one whole visible
        // string, since List.contains compares full strings, not substrings.
        return ShadowDialog.getLatestDialog() instanceof AlertMessageDialog
                && texts(ShadowDialog.getLatestDialog()).contains("اتصال برقرار نشد");
    }

    @Test
    public void runningOpenVpnIsTakenUpAtLaunch() throws Exception {
        prefs().edit().putString("ipName", "OpenVPN Local").putString("serviceName", "openvpn").apply();
        VpnConnector.builder().configOpen(app, new MaiViewModel(app, null, null, null), new OpenDataModel(
                new InputStreamReader(new ByteArrayInputStream("remote 127.0.0.1 1194\n".getBytes())), "", "", 5));
        launch();
        assertConnected(ActionCenteral.current, "OpenVPN Local");
        disconnect();
    }

    private void connectAndDisconnect(String title) throws Exception {
        launch();
        Server server = pick(title);
        b.connectedBtn.performClick();
        assertConnected(server, title);
        disconnect();
    }

    private void assertConnected(Server server, String title) throws Exception {
        assertTrue(Host.idleUntil(() -> b.disconnectBtn.getVisibility() == View.VISIBLE
                && b.connectedBtn.getVisibility() == View.GONE, 10000));
        assertEquals(title, b.serverIp.getText().toString());
        // Progress is this very Server's LiveData, so callers must pass the same object the app
        // connected with, as pick returns it.
        assertEquals(100, (int) server.Progress.getValue());
        // Searches every service started so far, so a TimerService started in an earlier round of
        // the same test also counts.
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> TimerService.class.getName().equals(i.getComponent().getClassName())));
        assertTrue(main.timer_status);
        assertEquals("3 MBs / 2 KBs", b.download.getText() + "" + b.downloadSpeed.getText() + " / "
                + b.upload.getText() + b.uploadSpeed.getText());
        assertEquals(title, prefs().getString("ipName", ""));
        assertEquals(server.getServicename(), prefs().getString("serviceName", ""));
        assertTrue(Host.idleUntil(() -> configRows() == 1, 5000));
        // Raises the received total by 5120 bytes and advances the main looper by one second, so
        // the next reading shows the step as 5120 / 1024 = 5 "KBs".
        ShadowTrafficStats.setTotalRxBytes((3 << 20) + 5120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5 KBs", b.download.getText() + "" + b.downloadSpeed.getText());
    }

    private void disconnect() throws Exception {
        b.disconnectBtn.performClick();
        assertTrue(Host.idleUntil(() -> b.connectedBtn.getVisibility() == View.VISIBLE, 5000));
        assertDisconnected();
    }

    private void assertDisconnected() throws Exception {
        assertEquals(app.getString(R.string.connect_now), b.connectionStatus.getText().toString());
        assertEquals(View.VISIBLE, b.connectedBtn.getVisibility());
        assertEquals(View.GONE, b.disconnectBtn.getVisibility());
        assertTrue(b.serviceContainer.isEnabled() && b.serverContainer.isEnabled());
        assertFalse(main.timer_status);
        assertTrue(Host.idleUntil(() -> configRows() == 0, 5000));
    }

    private void launch() throws Exception {
        // Starts at SplashScreen and follows the activity it starts. If none starts within 10 s,
        // follow returns null and reading mainBinding throws; any other activity fails the cast.
        Host.launch(new Intent(app, SplashScreen.class));
        main = (MainActivity) Host.follow();
        b = main.mainBinding;
        assertTrue(Host.idleUntil(() -> main.model.get_all_server.getValue() != null, 10000));
    }

    /**
     * Sets the protocol and current server directly, the two statics the connect click checks,
     * instead of going through the pickers. It returns the listed object itself, so edits such as
     * setAddress reach what the app connects with. An unknown title fails the test.
     */
    private Server pick(String title) {
        for (Server s : ActionCenteral.servers) {
            if (s.getTitle().equals(title)) {
                MainActivity.mServiceToConnect = s.getServicename();
                return ActionCenteral.current = s;
            }
        }
        throw new AssertionError("no server " + title);
    }

    private String prompt() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static List<String> texts(Dialog dialog) {
        return Host.visibleTexts(dialog.getWindow().getDecorView());
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("MicroVpn", 0);
    }

    private int configRows() {
        // COUNT(*) always yields one row, so moveToFirst always finds it; try-with-resources
        // closes the cursor even when the read throws.
        try (Cursor c = ActionCenteral.db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AppConfigs")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
