/*
 * Tests the settings screen under Robolectric: the kill switch storing a VPNSetting through
 * ActionCenteral.db.userDao() and adding or dropping a network callback, the battery optimisation
 * request, the row that opens system VPN settings, the controls that close the screen, and the
 * DAO's rules for settings and config rows. Database reads go through onWorker so they run off the
 * main thread. open() builds a fresh screen and lets its pending work settle before each check.
 */
package io.github.lorlabex.hermesVpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.model.AppConfigs;
import io.github.lorlabex.hermesVpn.model.User;
import io.github.lorlabex.hermesVpn.model.VPNSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Submits the call to a new single-thread executor and blocks on get(), so DAO work runs off
     * the test thread; an exception thrown inside the call comes back from get() wrapped in an
     * ExecutionException.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private SettingsActivity open() throws Exception {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A condition that never holds makes the wait run its whole 300 ms, giving the screen's
        // asynchronous startup time to finish before its views are read.
        Host.idleUntil(() -> false, 300);
        return screen;
    }

    private int watchers() {
        // Counts the network callbacks registered with the shadow ConnectivityManager, which shows
        // whether the screen is watching the network.
        return shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size();
    }

    @Test
    public void killSwitchIsStoredWatchedAndTurnedOff() throws Exception {
        SwitchCompat killSwitch = open().kill_switch;
        assertFalse(killSwitch.isChecked());
        killSwitch.performClick();
        // Polls for up to 3000 ms until a stored setting has the kill switch on; an exception from
        // the worker counts as not yet, so polling goes on instead of failing.
        assertTrue(Host.idleUntil(() -> {
            try {
                VPNSetting setting = onWorker(() -> ActionCenteral.db.userDao().allSettings());
                return setting != null && setting.isKill_swith();
            } catch (Exception e) {
                return false;
            }
        }, 3000));
        assertEquals(1, watchers());

        // A newly built screen must come up checked, so the state is read back from the database
        // and not kept in the first screen's view.
        killSwitch = open().kill_switch;
        assertTrue(Host.idleUntil(killSwitch::isChecked, 3000));
        killSwitch.performClick();
        // The callback count is checked straight after the click, while the row's removal is
        // polled, so removal may finish later.
        assertEquals(0, watchers());
        assertTrue(Host.idleUntil(() -> {
            try {
                // Turning the switch off must delete the setting row, so allSettings() gives null
                // rather than a row with the flag false.
                return onWorker(() -> ActionCenteral.db.userDao().allSettings()) == null;
            } catch (Exception e) {
                return false;
            }
        }, 3000));
        assertFalse(open().kill_switch.isChecked());
    }

    @Test
    public void batteryAsksToExemptThisAppOnlyWhenNotExempt() throws Exception {
        SettingsActivity screen = open();
        screen.battry_switch.performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:io.github.lorlabex.hermesVpn", asked.getDataString());

        // Once the shadow PowerManager reports this package as exempt, a second click must start
        // no activity.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        screen.battry_switch.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void killSwitchRowOpensSystemVpnSettingsAndIgnoresAMissingOne() throws Exception {
        SettingsActivity screen = open();
        screen.findViewById(R.id.kill_switch_container).performClick();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // With checkActivities(true), Robolectric throws on an intent that no activity resolves,
        // so this click checks that a missing VPN settings page neither crashes nor closes the
        // screen.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.kill_switch_container).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backEnablesTheConnectButtonAndCloses() throws Exception {
        Host.bindVpnStateService();
        // MainActivity is given a minimal user, with only day set, before it is built.
        ActionCenteral.user = new Gson().fromJson("{\"day\":3}", User.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is disabled first, so the later assertion proves that leaving settings turned
        // it back on.
        main.mainBinding.connectedBtn.setEnabled(false);
        SettingsActivity screen = open();
        ((ImageView) screen.findViewById(R.id.exit_btn)).performClick();
        assertTrue(main.mainBinding.connectedBtn.isEnabled());
        assertTrue(screen.isFinishing());

        screen = open();
        screen.findViewById(R.id.panel_title).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void databaseKeepsOneSettingAndDeletesConfigRows() throws Exception {
        UserDao dao = ActionCenteral.db.userDao();
        String count = "SELECT COUNT(*) FROM AppConfigs";
        onWorker(() -> {
            VPNSetting on = new VPNSetting();
            on.setKill_swith(true);
            dao.insertSetting(on);
            // Two settings are inserted, the kill switch on and then a default one, along with a
            // single config row.
            dao.insertSetting(new VPNSetting());
            dao.insetConfig(new AppConfigs());
            return null;
        });
        // Reading back gives the later default setting, so only one setting is kept and each
        // insert replaces the earlier one.
        assertFalse(onWorker(dao::allSettings).isKill_swith());
        // AppConfigs rows are counted with a compiled SQL statement run directly on the database.
        assertEquals(1L, (long) onWorker(() -> ActionCenteral.db.compileStatement(count).simpleQueryForLong()));
        onWorker(() -> {
            dao.deleteAppSetting();
            dao.deleteAppConfig();
            return null;
        });
        assertNull(onWorker(dao::allSettings));
        assertEquals(0L, (long) onWorker(() -> ActionCenteral.db.compileStatement(count).simpleQueryForLong()));
    }
}
