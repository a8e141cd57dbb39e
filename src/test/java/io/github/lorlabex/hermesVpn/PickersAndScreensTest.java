/*
 * Tests MainActivity's protocol and server sheets, and the profile and exempt-apps screens, with
 * no panel reachable. setUp fills ActionCenteral with the servers from stubs/panel/data.json and a
 * user parsed from JSON, then launches MainActivity directly; tests then change those statics and
 * click containers to open sheets. open waits for a new showing dialog, and rows are read by view
 * id, through RecyclerView holders and CountryRowBinding. Exempt-apps marks are checked by
 * installing packages, closing the screen, passing its result to MainActivity and opening it
 * again.
 */
package io.github.lorlabex.hermesVpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;

import io.github.lorlabex.ProfileActivity;
import io.github.lorlabex.hermesVpn.databinding.*;
import io.github.lorlabex.hermesVpn.exempt.activity.ExemptAppActivity;
import io.github.lorlabex.hermesVpn.model.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Function;

/** The protocol and server pickers, and the profile and exempt-apps screens. */
@RunWith(RobolectricTestRunner.class)
public class PickersAndScreensTest {
    private Application app;
    private MainActivity main;
    private ActivityMainBinding ui;
    /**
     * Listed in sheet order as visible() checks them, so every expected row list in these tests
     * must keep this order.
     */
    private static final int[] ROWS = {R.id.cisco_linear, R.id.open_linear, R.id.ikev2_linear, R.id.socks_linear,
            R.id.trojan_linear, R.id.v2ray_linear};

    @Before
    public void setUp() throws Exception {
        System.setProperty("hermes.panel.url", "http://127.0.0.1:1/"); // no panel: the tests set the lists
        // Glide.tearDown drops Glide's singleton, so no request or cache from an earlier test
        // reaches this test's icons.
        Glide.tearDown();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MicroVpn", 0).edit().putString("username", "demo").apply();
        // Single quotes are turned into double quotes to form valid JSON. No username key is
        // given, so the "demo" the profile shows comes from the preference set just above.
        ActionCenteral.user = new Gson().fromJson(("{'day':30,'expdate':'2099-12-31','first_login':"
                + "'2025-01-01','last_login':'2025-06-01'}").replace('\'', '"'), User.class);
        ActionCenteral.servers = panelServers();
        ActionCenteral.serverlst.clear();
        ActionCenteral.current = null;
        MainActivity.mServiceToConnect = null;
        Host.bindVpnStateService();
        // Launched directly, skipping the splash screen, so the user and servers set here are what
        // the screen uses.
        main = Host.launch(new Intent(app, MainActivity.class));
        ui = main.mainBinding;
    }

    /**
     * Removes the unreachable URL so it does not outlast this class.
     */
    @After
    public void tearDown() { System.clearProperty("hermes.panel.url"); }

    @Test
    public void pickProtocolShowsOnlyProtocolsWithServersAndDropsThePickedServer() throws Exception {
        // With every ikev2 and socks server removed, their rows must hide, and an entry whose
        // servicename is empty must make no row appear. current is set so the pick can be shown to
        // clear it.
        ActionCenteral.servers = panelServers("ikev2", "socks");
        ActionCenteral.servers.get(2).setServicename(""); // OpenVPN Broken: no protocol
        ActionCenteral.servers.get(5).setServicename("V2Ray VMess");
        ActionCenteral.current = ActionCenteral.servers.get(0);
        Dialog sheet = open(ui.serviceContainer);
        // Polls for the v2ray row before comparing, since the rows' visibility may be set after
        // the sheet shows.
        assertTrue(Host.idleUntil(() -> shown(sheet, R.id.v2ray_linear), 5000));
        assertEquals(Arrays.asList(R.id.cisco_linear, R.id.open_linear, R.id.trojan_linear, R.id.v2ray_linear),
                visible(sheet, ROWS));
        sheet.findViewById(R.id.v2ray_selector).performClick();
        assertEquals("v2ray", MainActivity.mServiceToConnect);
        assertEquals("v2ray", ui.serviceHolder.getText() + "");
        assertEquals("Select Server", ui.serverHolder.getText() + "");
        assertNull(ActionCenteral.current);
        assertEquals(Arrays.asList("V2Ray VLESS", "V2Ray VMess"), map(ActionCenteral.serverlst, Server::getTitle));
        assertFalse(sheet.isShowing());
        // The icon is polled because it may be set after the click returns.
        assertTrue(Host.idleUntil(() -> ui.serviceIcon.getDrawable() != null, 5000));
    }

    @Test
    public void protocolRowsComeFromTheCachedListWhenNoneIsLoaded() throws Exception {
        // The cached copy, stored in the "servers" preference as {"data": [...]}, leaves out every
        // cisco, openvpn, ssh and v2ray server. With the loaded list emptied, the sheet must build
        // its rows from this copy, so only ikev2 and socks show.
        String cached = new Gson().toJson(panelServers("cisco", "openvpn", "ssh", "v2ray"));
        app.getSharedPreferences("MicroVpn", 0).edit().putString("servers", "{\"data\":" + cached + "}").apply();
        ActionCenteral.servers = new ArrayList<>();
        Dialog sheet = open(ui.serviceContainer);
        assertTrue(Host.idleUntil(() -> shown(sheet, R.id.socks_linear), 5000));
        assertEquals(Arrays.asList(R.id.ikev2_linear, R.id.socks_linear), visible(sheet, ROWS));
        sheet.findViewById(R.id.socks_selector).performClick();
        assertEquals(Arrays.asList("Shadowsocks Local"), map(ActionCenteral.serverlst, Server::getTitle));
    }

    @Test
    public void pickServerListsTheProtocolsServersOnceAndShowsThePick() throws Exception {
        MainActivity.mServiceToConnect = "openvpn";
        Dialog sheet = open(ui.serverContainer);
        // Of the six header and list pairs, only openvpn's may show while openvpn is the chosen
        // protocol.
        assertEquals(Arrays.asList(R.id.openvpn_header, R.id.openvpn_server_list), visible(sheet, R.id.cisco_header,
                R.id.cisco_server_list, R.id.openvpn_header, R.id.openvpn_server_list, R.id.ikevheader_header,
                R.id.ikev_server_list, R.id.shadowsocks_header, R.id.shadowsocks_server_list, R.id.v2ray_header,
                R.id.v2ray_server_list, R.id.ssh_header, R.id.ssh_server_list));
        RecyclerView list = sheet.findViewById(R.id.openvpn_server_list);
        assertEquals(Arrays.asList("OpenVPN Local", "OpenVPN Broken"), rowTitles(list));
        // Clicking either container while the sheet is up must not open a second dialog; the
        // always-false idle only runs the looper for 300 ms.
        ui.serverContainer.performClick();
        ui.serviceContainer.performClick();
        Host.idleUntil(() -> false, 300);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Refresh must leave the same two rows, neither doubled nor dropped.
        sheet.findViewById(R.id.refrashBtn).performClick();
        assertEquals(Arrays.asList("OpenVPN Local", "OpenVPN Broken"), rowTitles(list));
        // The second row is picked to show that the choice follows the clicked row, not the head
        // of the list.
        row(list, 1).performClick();
        assertEquals("OpenVPN Broken", ActionCenteral.current.getTitle());
        assertEquals("OpenVPN Broken", ui.serverHolder.getText() + "");
        assertFalse(sheet.isShowing());
        assertTrue(Host.idleUntil(() -> !main.counter_opened, 2000));
    }

    @Test
    public void pickingAServerOfAnyOtherProtocolShowsIt() throws Exception {
        String[] services = {"cisco", "ikev2", "socks", "ssh", "v2ray"};
        int[] lists = {R.id.cisco_server_list, R.id.ikev_server_list, R.id.shadowsocks_server_list,
                R.id.ssh_server_list, R.id.v2ray_server_list};
        for (int i = 0; i < services.length; i++) {
            // Repeats the pick flow for the other five protocols; services and lists are paired by
            // index, so their orders must match.
            MainActivity.mServiceToConnect = services[i];
            row(open(ui.serverContainer).findViewById(lists[i]), 0).performClick();
            assertEquals(services[i], ActionCenteral.current.getServicename());
            // This is the three-argument assertEquals: services[i] is only the failure message,
            // and the title is compared with the label.
            assertEquals(services[i], ActionCenteral.current.getTitle(), ui.serverHolder.getText() + "");
        }
    }

    @Test
    public void chosenServersRowShowsTheConnectionProgress() throws Exception {
        MainActivity.mServiceToConnect = "v2ray";
        row(open(ui.serverContainer).findViewById(R.id.v2ray_server_list), 0).performClick();
        // The sheet is opened again because the pick closed the first one.
        RecyclerView list = open(ui.serverContainer).findViewById(R.id.v2ray_server_list);
        // timerState and StartProgress start the progress run. 550 ms of looper time must push
        // interval above zero, and the chosen row's bar must show that value in indicator_color.
        main.timerState = true;
        main.StartProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        CountryRowBinding chosen = CountryRowBinding.bind(row(list, 0));
        assertTrue(main.interval > 0);
        assertEquals(main.interval, chosen.loadingProgress.getProgress());
        assertEquals(app.getColor(R.color.indicator_color), chosen.loadingProgress.getIndicatorColor()[0]);
        // onConnect(true) must turn the chosen row to "Connected" in the connected color. The
        // other row, with its own LiveData, keeps progress 0 and an empty status.
        main.model.onConnect(true);
        assertTrue(Host.idleUntil(() -> "Connected".equals(chosen.connectionStatus.getText() + ""), 5000));
        assertEquals(app.getColor(R.color.connected), chosen.loadingProgress.getIndicatorColor()[0]);
        CountryRowBinding other = CountryRowBinding.bind(row(list, 1));
        assertEquals(0, other.loadingProgress.getProgress());
        assertEquals("", other.connectionStatus.getText() + "");
    }

    @Test
    public void profileShowsTheAccountAndExitCloses() throws Exception {
        main.findViewById(R.id.nav_profile).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        Activity profile = Host.launch(next);
        assertEquals(Arrays.asList("demo", "2099-12-31", "2025-01-01", "2025-06-01", "30 days left"),
                map(Arrays.asList(R.id.usernme, R.id.expire, R.id.flogin, R.id.login, R.id.day_remain_warning),
                        id -> ((TextView) profile.findViewById(id)).getText()));
        profile.findViewById(R.id.exit_btn).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void exemptAppsListsInstalledAppsAndKeepsTheMarks() throws Exception {
        install("org.example.zeta", "Zeta Chat");
        install("org.example.alpha", "alpha maps");
        List<CheckBox> boxes = openExempt();
        // The list is in case-insensitive label order: "alpha maps" comes before "Zeta Chat",
        // though 'Z' (90) precedes 'a' (97) by code point.
        assertEquals(Arrays.asList("alpha maps", "Zeta Chat"), map(boxes, CheckBox::getText));
        // Marks the second box, then finishes the screen and hands its RESULT_OK to MainActivity
        // as the framework would; reopening must show only that box checked.
        boxes.get(1).performClick();
        Activity screen = (Activity) boxes.get(1).getContext();
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        boxes = openExempt();
        assertFalse(boxes.get(0).isChecked());
        assertTrue(boxes.get(1).isChecked());
    }

    /**
     * Checks that the nav entry starts ExemptAppActivity for a result, launches it and gathers its
     * CheckBoxes in view order.
     */
    private List<CheckBox> openExempt() throws Exception {
        main.findViewById(R.id.nav_exempt).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ExemptAppActivity.class.getName(), intent.getComponent().getClassName());
        List<CheckBox> boxes = new ArrayList<>();
        collect(Host.launch(intent).findViewById(R.id.parent_fl), boxes);
        return boxes;
    }

    private static void collect(View view, List<CheckBox> out) {
        if (view instanceof CheckBox) out.add((CheckBox) view);
        // Walks depth first, parent before children, so the boxes come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel gives the package manager a label that needs no string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Dialog open(View container) throws Exception {
        // The dialog from before the click is kept, so an older sheet still showing is not taken
        // for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        container.performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shown(Dialog sheet, int id) {
        // An id absent from the sheet gives null here, and the call throws.
        return sheet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static List<Integer> visible(Dialog sheet, int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) if (shown(sheet, id)) out.add(id);
        return out;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // A holder exists only once the RecyclerView has bound that position, so this waits up to
        // 5 s for it.
        assertTrue(Host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rowTitles(RecyclerView list) throws Exception {
        List<String> out = new ArrayList<>();
        // Iterates the adapter's count and binds each row through row(), so a row not yet laid out
        // is waited for.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(CountryRowBinding.bind(row(list, i)).txtCountryName.getText() + "");
        }
        return out;
    }

    private static <T> List<String> map(List<T> items, Function<T, Object> f) {
        List<String> out = new ArrayList<>();
        // toString lets CharSequence labels compare with plain strings; a null result throws.
        for (T item : items) out.add(f.apply(item).toString());
        return out;
    }

    private static List<Server> panelServers(String... without) throws Exception {
        // The path is relative to the working directory. Servers whose servicename is among the
        // given names are removed, and passing no names keeps the full list, which stays mutable
        // because tests edit it.
        JsonElement all = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/panel/data.json"))));
        List<Server> servers = new Gson().fromJson(all.getAsJsonObject().get("servers"),
                new TypeToken<List<Server>>() {}.getType());
        servers.removeIf(s -> Arrays.asList(without).contains(s.getServicename()));
        return servers;
    }
}
