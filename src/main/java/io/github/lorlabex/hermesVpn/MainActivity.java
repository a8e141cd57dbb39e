/*
 * Main screen of a multi-protocol VPN client: onConnect starts or stops the tunnel for the chosen
 * service through the OpenVPN, "cisco", SSH, Shadowsocks, strongSwan IKEv2 or V2Ray libraries. The
 * choice lives in the static mServiceToConnect and ActionCenteral.current. Progress lives in
 * connect_state, in_progress_connection, timerState and interval, which the starters, stopAllVPN,
 * updateViews and the model observers all share. Starters record their protocol in
 * in_progress_connection, and the OpenVPN, IKEv2, V2Ray and "cisco" ones arm a 15-second task that
 * calls stopAllVPN; success disarms it by resetting in_progress_connection to "none". onCreate's
 * observers switch the screen between connected and idle, persist the choice and restore it on the
 * next launch.
 */
package io.github.lorlabex.hermesVpn;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.ShadowManager;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.google.gson.Gson;
import com.reactopenconnect.CiscoConnector;
import com.reactopenconnect.api.GrantPermissionsActivity;
import com.reactopenconnect.core.OpenVpnService;
import com.reactopenconnect.core.VPNConnector;
import com.romzkie.ultrasshservice.config.PasswordCache;
import com.romzkie.ultrasshservice.config.Settings;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;
import com.romzkie.ultrasshservice.tunnel.TunnelManagerHelper;
import com.v2ray.ang.service.V2RayServiceManager;
import com.v2ray.ang.util.AngConfigManager;
import com.v2ray.ang.util.Utils;
import com.v2ray.ang.viewmodel.MainViewModel;

import core.OpenManager;
import core.StateType;
import core.VpnConnector;
import core.model.OpenDataModel;

import io.github.lorlabex.ProfileActivity;
import io.github.lorlabex.hermesVpn.api.ApiHelper;
import io.github.lorlabex.hermesVpn.api.ApiHelperCovernet;
import io.github.lorlabex.hermesVpn.api.ApiHelperSecondSource;
import io.github.lorlabex.hermesVpn.common.os.Task;
import io.github.lorlabex.hermesVpn.common.os.Threads;
import io.github.lorlabex.hermesVpn.common.utils.DisplayUtils;
import io.github.lorlabex.hermesVpn.common.utils.PreferenceUtils;
import io.github.lorlabex.hermesVpn.databinding.ActivityMainBinding;
import io.github.lorlabex.hermesVpn.dialog.AlertMessageDialog;
import io.github.lorlabex.hermesVpn.dialog.SelectServerDialog;
import io.github.lorlabex.hermesVpn.dialog.SelectServiceDialog;
import io.github.lorlabex.hermesVpn.exempt.activity.ExemptAppActivity;
import io.github.lorlabex.hermesVpn.model.AppConfigs;
import io.github.lorlabex.hermesVpn.model.CoverMessage;
import io.github.lorlabex.hermesVpn.model.CoverMessageResponse;
import io.github.lorlabex.hermesVpn.model.Server;
import io.github.lorlabex.hermesVpn.model.json.RequestLoginJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseLoginJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseMainServerJson;
import io.github.lorlabex.hermesVpn.model.json.ResponseServerJson;
import io.github.lorlabex.hermesVpn.model.json.SendLoginRequest;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

import timber.log.Timber;

/**
 * Implements View.OnClickListener so onClick can map the protocol selector ids to a service key
 * and a filtered server list.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityMainBinding mainBinding;
    /**
     * Static handle on the most recently created instance, set in onCreate; onLogout starts the
     * splash screen from it and onCreate reads its binding when restoring the saved server.
     */
    public static MainActivity inc;
    /**
     * Service name the next connect uses. onConnect refuses to start while it is null or empty and
     * picks the protocol by its lowercase prefix, except "ssh", which must match exactly. The
     * IKEv2 listener and the V2Ray observer overwrite it when they see a live tunnel.
     */
    public static String mServiceToConnect ;
    public boolean ServiceDialogShow = false;
    OpenManager open = new OpenManager();
    final ShadowsocksConnection connections = new ShadowsocksConnection(true);
    public MaiViewModel model;
    /**
     * Local view of whether a tunnel is up: updateViews(1) sets it and the disconnect paths clear
     * it. The traffic loop in mRunnable keeps rescheduling only while it is true, and the resume
     * paths skip adopting a tunnel when it is already true.
     */
    Boolean connected = false;
    Intent timer_intent ;
    boolean shadow_is_connected = false;
    /**
     * Marks a connection adopted from a tunnel that was already running (service binding, V2Ray
     * observer, restore in onCreate) rather than one started by onConnect. While it is set,
     * updateViews(0) and updateViews(2) clear the saved ipName and serviceName instead of calling
     * model.onConnect(false), then clear the flag, so each adoption changes only the one
     * disconnect that follows it.
     */
    boolean from_resume = false;
    public boolean timer_status = false;
    /**
     * True once the "cisco" connector has reported state 5 for the current attempt. Because of it,
     * updateViews(1) and the notification run once per connection and state 6 acts only after a
     * connection. The connect_state observer also reads it to decide whether to stop
     * ActionCenteral.mConn on disconnect.
     */
    boolean cisco_connector_state = false;
    /**
     * Passed unchanged to start_vpn, and from there as the type of the OpenDataModel handed to
     * VpnConnector.
     */
    int OpenVpnMode = 5;

    Handler mainHandler = null;
    /**
     * Progress bar value posted to ActionCenteral.current.Progress: each tick adds 1,
     * updateViews(1) sets 100 and going idle resets it to 0.
     */
    int interval = 0;
    /**
     * True while a connect attempt is animating the bar. StartProgress only starts its timer when
     * this is true, and each tick only counts while it stays true. updateViews(1), the
     * connect_state observer, the progress timer's onFinish and the timeout tasks all clear it.
     */
    boolean timerState = false;
    public void ShowSettingPage(View v){
        startActivity(new Intent(MainActivity.this,SettingsActivity.class));
    }
    public void OpenProfile(View v){
        startActivity(new Intent(MainActivity.this, ProfileActivity.class));
    }
    /**
     * Logging out tells the panel, wipes the stored user and selection and returns to the splash
     * screen.
     */
    public void onLogout(View view) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exist_account)
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                })
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // The credentials are read from preferences before the lines below blank them,
                    // so the logout request still carries the stored username and password.
                    RequestLoginJson logout = new RequestLoginJson();
                    logout.setUsername(getSharedPreferences("MicroVpn",MODE_PRIVATE).getString("username",""));
                    logout.setPassword(getSharedPreferences("MicroVpn",MODE_PRIVATE).getString("password",""));
                    model.logout(logout);
                    // Once user_data, the credentials, the current server and the saved
                    // ipName/serviceName are wiped, the next MainActivity login request carries
                    // empty credentials and onCreate finds no saved server to restore.
                    getSharedPreferences("MicroVpn",MODE_PRIVATE).edit().putString("user_data","").putString("username","").putString("password","").apply();
                    ActionCenteral.current = null;
                    getSharedPreferences("MicroVpn",MODE_PRIVATE).edit().putString("ipName","").apply();
                    getSharedPreferences("MicroVpn",MODE_PRIVATE).edit().putString("serviceName","").apply();
                    // The splash screen is started from the static inc and this activity is
                    // finished, so back navigation does not return to the logged-out screen.
                    startActivity(new Intent(inc, SplashScreen.class));
                    finish();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ActionCenteral.current = null;
                                    getSharedPreferences("MicroVpn",MODE_PRIVATE).edit().putString("ipName","").apply();
                                    getSharedPreferences("MicroVpn",MODE_PRIVATE).edit().putString("serviceName","").apply();
                                    startActivity(new Intent(inc, SplashScreen.class));
                                    finish();
                                }
                            });
                        }
                    });

                })
                .show();
    }
    public void onMenuShow(View v){
        mainBinding.drawerLayout.openDrawer(Gravity.LEFT);
    }
    public void onMenuClose(View v){
        mainBinding.drawerLayout.closeDrawers();
    }
    public void ShowExampPage(View v){
        exemptAppSettingsActivityResultLauncher.launch(ExemptAppActivity.create(this));
    }
    /**
     * Replaces the stored Shadowsocks profiles with one copy of p's connection fields, then starts
     * ShadowManager. A failed clear is only logged, so the new profile is still created alongside
     * the old ones. A failed create is also only logged, and ShadowManager starts anyway.
     */
    public void ResponseShadowProfile(Profile p){
        try {
            ProfileManager.INSTANCE.clear();
        }catch (SQLException e){
            e.printStackTrace();
        }
        Profile profile = new Profile();
        profile.setRemoteDns(p.getRemoteDns());
        profile.setHost(p.getHost());
        profile.setRemotePort(p.getRemotePort());
        profile.setPassword(p.getPassword());
        profile.setMethod(p.getMethod());
        profile.setRoute(p.getRoute());
        profile.setIpv6(p.getIpv6());
        profile.setMetered(p.getMetered());
        profile.setUdpdns(p.getUdpdns());
        profile.setProxyApps(p.getProxyApps());
        try {
            ProfileManager.INSTANCE.createProfile(profile);
        }catch (SQLException e){
            e.printStackTrace();
        }
        new ShadowManager().start();
    }
    /**
     * Records "socks" so that stopAllVPN, if it runs while this attempt is pending, stops
     * ShadowManager. It then hands the current server to the ShadowManager builder. A null builder
     * makes requireNonNull throw, and onConnect's outer catch absorbs that.
     */
    private void toggle() {
        in_progress_connection = "socks";
        Objects.requireNonNull(ShadowManager.Companion.builder()).InitProfile(ActionCenteral.current);
    }
    /**
     * Delegates with clear set, so on API 11 and up the given text is ignored; below that, the
     * text itself goes on the clipboard. It returns true even when copyToClipboard returns false.
     */
    public boolean ClearClipboard() {
        copyToClipboard(this, "MicroVpn", true);
        return true;
    }
    /**
     * On API levels below 11 the legacy clipboard API is used. With clear, an empty clip replaces
     * the clipboard's content. Any failure returns false instead of throwing.
     */
    public boolean copyToClipboard(Context context, String text, final boolean clear) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label comes from R.string.message; the text is what other apps paste.
                android.content.ClipData clip = android.content.ClipData.newPlainText(context.getResources()
                        .getString(R.string.message), text);
                if (!clear) {
                    clipboard.setPrimaryClip(clip);
                } else {
                    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shares a fixed plain-text message, followed by the site URL from ActionCenteral.mainServer,
     * through a send chooser. mainServer is filled by the get_main_server observer; before that
     * arrives the call throws, and the empty catch drops the failure without feedback.
     */
    public void OpenTicketSupportUrl(View v) {
        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "\n" + "بهت پیشنهاد می کنیم که از این وی پی ان استفاده کنی" + "\n\n";
            shareMessage = shareMessage + ActionCenteral.mainServer.getSite_url() + "\n\n";
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, "choose one"));
        } catch (Exception e) {

        }
    }
    /**
     * Opens the URL from getTelegram_url with ACTION_VIEW. Any failure, such as a null mainServer
     * before get_main_server arrives or no app to handle the URI, is dropped without feedback.
     */
    public void OpenTelegramSupportUrl(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getTelegram_url()));
            startActivity(browserIntent);
        }catch (Exception e){

        }
    }
    /**
     * Unlike OpenTelegramSupportUrl, a failure here is shown to the user as a long toast carrying
     * the exception's message.
     */
    public void OpenWebSite(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getSite_url()));
            startActivity(browserIntent);

        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens the same charge_client URL as ShowAccountPage. The toast is itself wrapped, so a
     * failure while showing it is swallowed as well.
     */
    public void OpenRechargeUrl(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getCharge_client_url()));
            startActivity(browserIntent);
        }catch (Exception e){
            try {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }catch (Exception ex){

            }
        }
    }
    public void ShowBuyPage(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getPayment_url()));
            startActivity(browserIntent);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens the first entry of mainServer's txt_ip array. An empty array or a null server throws,
     * and the exception message appears as a toast.
     */
    public void ShowInstaPage(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getTxt_ip()[0]));
            startActivity(browserIntent);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    public void ShowAccountPage(View v){
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getCharge_client_url()));
            startActivity(browserIntent);
        }catch (Exception e){
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a 10-second CountDownTimer ticking every 100 ms on the UI thread, because
     * CountDownTimer posts through a Handler and needs a Looper. It starts only if timerState is
     * already true; otherwise it is cancelled before it ever starts. Its roughly 100 ticks each
     * add 1 to interval, so a full run takes the bar from 0 to about 100. onFinish then zeroes
     * interval and clears timerState. Every call makes a new timer.
     */
    public void StartProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            CountDownTimer progressTimer = new CountDownTimer(10000, 100) {
                public void onTick(long millisUntilFinished) {
                    if (timerState) {
                        interval = interval + 1;
                        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                        ActionCenteral.current.ConnectionStatus.postValue(false);
                        ActionCenteral.current.Progress.postValue(interval);
                    }
                }

                public void onFinish() {
                    interval = 0;
                    timerState = false;
                }
            };
            if (timerState) {
                progressTimer.start();
            } else {
                progressTimer.cancel();
            }
        }
    });
    }

    InputStream inputStream;
    String open_connection;

    void ConnectToOpen() {
        in_progress_connection = "openvpn";
        timerState = true;
        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        ActionCenteral.current.ConnectionStatus.postValue(false);
        StartProgress();
        // Give up and tear everything down if still connecting after 15 seconds
        mConnectionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timerState) {
                    ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                    ActionCenteral.current.ConnectionStatus.postValue(false);
                }
                timerState = false;
                // Runs on the Timer's own thread. If the attempt succeeded, updateViews(1) or the
                // connect_state observer has already set in_progress_connection to "none", and
                // stopAllVPN does nothing. Otherwise it stops the OpenVPN attempt and shows the
                // failure dialog. After 10 seconds StartProgress's onFinish has cleared timerState
                // unless something set it again, so in_progress_connection is what decides.
                stopAllVPN();
            }
        }, 15000);
        // The .ovpn file is fetched on a worker thread because Android forbids network I/O on the
        // main thread. Failures are reported back on the UI thread through model.onConnect(false).
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(open_connection.trim());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> model.onConnect(false));
                    return;
                }
                URLConnection connection = null;
                try {
                    connection = url.openConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    connection.connect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                InputStream input = null;
                try {
                    // Reads the configuration through an 8192-byte buffer. The stream is left open
                    // and handed to start_vpn through ActionCenteral.openVpnData.
                    input = new BufferedInputStream(url.openStream(), 8192);
                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            model.onConnect(false);
                        }
                    });
                }
                // If openStream failed, input is null here. start_vpn then throws while wrapping
                // it, and the empty catch below absorbs that; the failure has already been
                // reported.
                ActionCenteral.openVpnData = input;
                try {
                    start_vpn(OpenVpnMode);
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }).start();
    }

    /**
     * Copies the selected server into the SSH tunnel library's private preferences: sshUser from
     * getTcp_openvpn, sshPass from getUdp_openvpn, sshServer and proxyRemoto from getAddress, and
     * sshPort from getLocalport. apply() updates the in-memory preferences at once, so
     * TunnelManagerHelper sees the values even though the disk write is asynchronous. Errors are
     * only logged.
     */
    private void loadServerData(Settings mConfig, Server current) {
        try {
            SharedPreferences pref_settings = mConfig.getPrefsPrivate();
            SharedPreferences.Editor editPrefs = pref_settings.edit();
            String username = getSharedPreferences("myvpn", MODE_PRIVATE).getString("username", "");
            String password = getSharedPreferences("myvpn", MODE_PRIVATE).getString("password", "");
            editPrefs.putString("sshUser", current.getTcp_openvpn());
            editPrefs.putString("sshPass", current.getUdp_openvpn());
            editPrefs.putString("sshServer", current.getAddress());
            editPrefs.putString("proxyRemoto", current.getAddress());
            editPrefs.putString("sshPort", current.getLocalport());
            editPrefs.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads a strongSwan profile id from the intent's extra and loads that profile, closing the
     * data source right after. Only a CONNECTED or CONNECTING service is touched. Matching profile
     * or not, it is disconnected and the screen moves to state 2; the match only decides whether
     * updateViews runs before or after disconnect. With a null mService nothing happens.
     */
    private void disconnectStrongSwan(Intent intent, Context context) {
        VpnProfile profile = null;
        String profileUUID = intent.getStringExtra("org.strongswan.android.VPN_PROFILE_ID");
        if (profileUUID != null) {
            VpnProfileDataSource dataSource = new VpnProfileDataSource(context);
            dataSource.open();
            profile = dataSource.getVpnProfile(profileUUID);
            dataSource.close();
        }
        if (mService != null && (mService.getState() == VpnStateService.State.CONNECTED
                || mService.getState() == VpnStateService.State.CONNECTING)) {
            if (profile != null && profile.equals(mService.getProfile())) {
                updateViews(2);
                mService.disconnect();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean(PROFILE_DISCONNECT, true);
                mService.disconnect();
                updateViews(2);
            }
        }

    }

    /**
     * Acts as a toggle. When SkStatus's last state is "CONECTADO", it stops. Otherwise it starts
     * the SSH tunnel once VPN permission is granted; sshActivityResult stops the attempt when the
     * user refuses it.
     */
    public void startOrStopTunnel(Activity activity, Server current) {
        in_progress_connection = "ssh";
        current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        current.ConnectionStatus.postValue(false);
        StartProgress();
        current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        current.ConnectionStatus.postValue(false);
        Settings mConfig = new Settings(MainActivity.this);
        // The server values must be in the tunnel preferences before startSocksHttp reads them, so
        // they are written ahead of the start-or-stop decision.
        loadServerData(mConfig, current);
        if ("CONECTADO".equals(SkStatus.getLastState())) {
            stopAllVPN();
        } else {
            Settings config = new Settings(activity);
            SharedPreferences pref_settings = config.getPrefsPrivate();
            // When the tunnel settings require a typed password, the method returns here without
            // starting the tunnel or asking for VPN permission.
            if (pref_settings.getBoolean("inputPassword", false)) {
                return;
            } else {
                // VpnService.prepare returns null once the user has granted this app VPN
                // permission, so the tunnel starts at once; otherwise the returned consent intent
                // is launched.
                Intent intent = VpnService.prepare(this);
                if (intent != null) {
                    SkStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                            ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                    // Start the query
                    try {
                        sshActivityResult.launch(intent);
                    } catch (ActivityNotFoundException ane) {
                        SkStatus.logError(R.string.no_vpn_support_image);
                    }
                } else {
                    // The screen is marked connected before the tunnel starts, and this also sets
                    // in_progress_connection to "none".
                    updateViews(1);
                    TunnelManagerHelper.startSocksHttp(this);
                }
            }


        }

    }

    /**
     * Request code shared by startVpnFromIntent and askForPW. onActivityResult starts the SSH
     * tunnel for it whatever the result code; IKEv2 uses 100 and V2Ray 200.
     */
    private final int START_VPN_PROFILE = 70;

    /**
     * Either launches the VPN consent screen with START_VPN_PROFILE or, when permission already
     * exists, calls onActivityResult directly with RESULT_OK. Both routes end in the same start
     * branch.
     */
    void startVpnFromIntent() {

        Intent intent;
        intent = VpnService.prepare(this);

        if (intent != null) {
            SkStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                    ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            // Start the query
            try {
                startActivityForResult(intent, START_VPN_PROFILE);
            } catch (ActivityNotFoundException ane) {
                SkStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
        }
    }

    /**
     * Dispatches on the request code. START_VPN_PROFILE starts the SSH tunnel without checking
     * resultCode, while 100 and 200 retry IKEv2 and V2Ray with ActionCenteral.current only on
     * RESULT_OK. A refused consent for those two changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_VPN_PROFILE) {
            SharedPreferences pref_settings = mConfig.getPrefsPrivate();
            TunnelManagerHelper.startSocksHttp(this);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            connectIKEv2(ActionCenteral.current.getAddress());
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            ConnectToV2ray(ActionCenteral.current);
        }
    }

    /**
     * Asks for the SSH credentials, pre-filled from sshUser and sshPass. Only when type is
     * R.string.password does OK store the username, and the password as well if save is ticked. An
     * unticked box removes sshPass and keeps the password in mTransientAuthPW, which goes to
     * PasswordCache. Either way OK continues through onActivityResult with START_VPN_PROFILE,
     * while Cancel records the cancelled state and finishes the activity.
     */
    private void askForPW(final int type) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.title_auth);
        dialog.setMessage(R.string.auth_message);
        final View userpwlayout = getLayoutInflater().inflate(R.layout.userpass, null, false);
        ((EditText) userpwlayout.findViewById(R.id.username)).setText(mConfig.getPrivString("sshUser"));
        ((EditText) userpwlayout.findViewById(R.id.password)).setText(mConfig.getPrivString("sshPass"));
        ((CheckBox) userpwlayout.findViewById(R.id.save_password)).setChecked(true);
        userpwlayout.findViewById(R.id.show_password)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.setView(userpwlayout);
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == R.string.password) {
                    SharedPreferences.Editor edit = mConfig.getPrefsPrivate().edit();
                    String mUsername = ((EditText) userpwlayout.findViewById(R.id.username)).getText().toString();
                    edit.putString("sshUser", mUsername);
                    String pw = ((EditText) userpwlayout.findViewById(R.id.password)).getText().toString();
                    if (((CheckBox) userpwlayout.findViewById(R.id.save_password)).isChecked())
                        edit.putString("sshPass", pw);
                    else {
                        edit.remove("sshPass");
                        mTransientAuthPW = pw;
                    }
                    edit.apply();
                }
                if (mTransientAuthPW != null) {
                    PasswordCache.setCachedPassword(null, 3, mTransientAuthPW);
                }
                onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "",
                        R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                finish();
            }
        });
        dialog.create().show();
    }


    /**
     * Wraps ActionCenteral.openVpnData, left there by ConnectToOpen, in a reader. It passes that
     * reader, the stored username and password, the type and the model to VpnConnector.configOpen.
     * The stream must be set before this runs; a null one makes the InputStreamReader constructor
     * throw.
     */
    private void start_vpn(int type) {
        InputStreamReader isr = new InputStreamReader(ActionCenteral.openVpnData);
        BufferedReader openfile = new BufferedReader(isr);
        String user_string = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("user_data", "");
        ResponseLoginJson json = new Gson().fromJson(user_string, ResponseLoginJson.class);
        String username = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("username", "");
        String password = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("password", "");
        VpnConnector.builder().configOpen(this, model, new OpenDataModel(isr, username, password, type));
    }
    public void ShowSelectServerDialog(View v){
        model.server_failed.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }
    /**
     * Posts to the UI thread from a new thread and shows SelectServerDialog only while
     * counter_opened is false. onShow sets counter_opened, and ShowServiceDialog checks the same
     * flag. So once either dialog has shown, neither method opens another until something clears
     * the public field.
     */
    public void ShowServerDialog(View v) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (counter_opened == false) {
                                    SelectServerDialog dig = new SelectServerDialog(MainActivity.this, MainActivity.this);
                                    dig.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialogInterface) {
                                            ServiceDialogShow = true;
                                            counter_opened = true;
                                        }
                                    });
                                    dig.show();
                                }
                            }
                        });
                    }catch (Exception e){

                    }

                }
            }).start();
        }catch (Exception e){

        }


    }
    /**
     * Same guard as ShowServerDialog, here with SelectServiceDialog, which receives only the
     * activity.
     */
    public void ShowServiceDialog(View v) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (counter_opened == false) {
                                    SelectServiceDialog dig = new SelectServiceDialog(MainActivity.this);
                                    dig.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialogInterface) {
                                            ServiceDialogShow = true;
                                            counter_opened = true;
                                        }
                                    });
                                    dig.show();
                                }
                            }
                        });
                    }catch (Exception e){

                    }

                }
            }).start();
        }catch (Exception e){

        }


    }
    /**
     * 0 means idle and 1 means a tunnel is starting or up. onConnect validates the selection and
     * starts when the value is not 1, and stops when it is 1. Dispatching a start sets it to 1;
     * the connect_state observer or DisconnectFromV2ray sets it back to 0.
     */
    int connect_state = 0;

    public void onConnect(View v) {
        try {
            int getDay = 0;
            boolean firstUse = false;
            if (getDay <= 1 && firstUse) {
                Toast.makeText(this, "Your user account has expired to use the facilities, renew your account first",
                        Toast.LENGTH_LONG).show();
                return;
            }
            switch (connect_state){
                case 0:
                    try {
                        // Each of the three checks below shows a message and returns before the
                        // selectors are disabled: no service name, an empty one, or no current
                        // server.
                        if (mServiceToConnect ==null){
                            new AlertDialog.Builder(this)
                                    .setMessage(R.string.select_service_message)
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                            return;
                        }
                    }catch (Exception ex){
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.select_service_message)
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                        return;
                    }
                    try {
                        if (mServiceToConnect.isEmpty()){
                            new AlertDialog.Builder(this)
                                    .setMessage("Please select a country")
                                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                            return;
                        }
                    }catch (Exception ex){
                        new AlertDialog.Builder(this)
                                .setMessage("Please select a country")
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                        return;
                    }
                    if (ActionCenteral.current==null){
                        new AlertDialog.Builder(this)
                                .setMessage("Please select a country")
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                        return;
                    }
                    break;
            }
            // From here on the selectors stay disabled and the button stays selected, until
            // updateViews(2) or the idle observer re-enables the selectors.
            mainBinding.serviceContainer.setEnabled(false);
            mainBinding.serverContainer.setEnabled(false);
            v.setSelected(true);
            mainBinding.connectionStatus.setText(R.string.connecting);
            switch (connect_state) {
                default:
                    // The protocol is chosen by lowercase prefix in this order, and the first
                    // match wins: "OpenVPN UDP" becomes "openvpn udp" and goes to ConnectToOpen.
                    // "ssh" alone is compared exactly, so "SSH" starts nothing here, although the
                    // stop branch matches it by prefix. Any unmatched name starts nothing and
                    // leaves connect_state at 0.
                    if (mServiceToConnect.toLowerCase().startsWith("openvpn")) {
                        connect_state= 1;
                        // OpenVPN starts only when getUdp_openvpn holds a non-empty string
                        // containing "ovpn"; that string is the URL ConnectToOpen downloads.
                        // Otherwise connect_state is 1 with no attempt running.
                        if (ActionCenteral.current.getUdp_openvpn()!= null) {
                            if (!ActionCenteral.current.getUdp_openvpn().isEmpty() && ActionCenteral.current.getUdp_openvpn().contains("ovpn")) {
                                open_connection = ActionCenteral.current.getUdp_openvpn();
                                ConnectToOpen();
                            }


                        }

                    } else if (mServiceToConnect.toLowerCase().startsWith("cisco")) {
                        connect_state= 1;
                        startCiscoVPN(ActionCenteral.current.getAddress());
                    } else if (Objects.equals(mServiceToConnect, "ssh")) {
                        connect_state= 1;
                        startOrStopTunnel(this, ActionCenteral.current);
                    } else if (mServiceToConnect.toLowerCase().startsWith("socks")) {
                        connect_state= 1;
                        toggle();
                    } else if (mServiceToConnect.toLowerCase().startsWith("ikev2")) {
                        connect_state= 1;
                        connectIKEv2(ActionCenteral.current.getAddress());
                    } else if (mServiceToConnect.toLowerCase().startsWith("v2ray")) {
                        connect_state= 1;
                        ConnectToV2ray(ActionCenteral.current);
                    }
                    break;
                // Stopping removes the notification first, then runs the protocol's own stop call.
                // Every branch except socks also reports model.onConnect(false). OpenVPN is
                // stopped through OpenManager here but through VpnConnector.stop in stopAllVPN.
                case 1:
                    HideNotification();
                    if (mServiceToConnect.toLowerCase().startsWith("openvpn")) {
                        open.stop();
                        model.onConnect(false);
                    } else {
                        if (mServiceToConnect.toLowerCase().startsWith("cisco")) {
                            model.onConnect(false);
                            connected = false;
                            connector.onDisconnect();
                        } else if (mServiceToConnect.toLowerCase().startsWith("ikev2")) {
                            model.onConnect(false);
                            disconnectStrongSwan(getIntent(), this);
                        } else if (mServiceToConnect.toLowerCase().startsWith("ssh")) {
                            model.onConnect(false);
                            connected = false;
                            // For ssh, startOrStopTunnel stops the tunnel only while SkStatus
                            // still reports the connected state; otherwise it begins a new start.
                            startOrStopTunnel(this, ActionCenteral.current);
                        } else if (mServiceToConnect.toLowerCase().startsWith("socks")) {
                            try {
                                // Stops Shadowsocks both through the service intent kept in
                                // ActionCenteral.ShadowIntent and through Core; failures are
                                // ignored.
                                stopService(ActionCenteral.ShadowIntent);
                                Core.INSTANCE.stopService();
                            }catch (Exception e){

                            }
                        }else if (mServiceToConnect.toLowerCase().startsWith("v2ray")) {
                            model.onConnect(false);
                            connected = false;
                            DisconnectFromV2ray();
                        }
                    }
                    break;
            }
        }catch (Exception exx){

        }
    }

    /**
     * Tears down whichever attempt in_progress_connection names, then always shows the
     * could-not-connect dialog. It does nothing when the value is "none", which the success paths
     * set, so a timeout that fires after connecting leaves the tunnel up. An empty string, set by
     * the V2Ray observer, falls to default but still shows the dialog. It also runs when VPN
     * consent for SSH is refused.
     */
    void stopAllVPN() {
        if (!in_progress_connection.equals("none")) {
            try {
                switch (in_progress_connection) {
                    case "cisco":
                        connector.onDisconnect();
                        model.onConnect(false);
                        break;
                    case "socks":
                        ShadowManager.Companion.builder().stop(this);
                        model.onConnect(false);
                        break;
                    case "openvpn":
                        VpnConnector.stop();
                        model.onConnect(false);
                        break;
                    case "ssh":
                        TunnelManagerHelper.stopSocksHttp(this);
                        model.onConnect(false);
                        break;
                    case "ikev2":
                        // The ikev2 and v2ray branches do not call model.onConnect(false)
                        // themselves. disconnectStrongSwan reaches it through updateViews(2)
                        // unless from_resume is set, and DisconnectFromV2ray only resets
                        // connect_state.
                        disconnectStrongSwan(getIntent(), this);
                        break;
                    case "v2ray":
                        DisconnectFromV2ray();
                        break;
                    default:
                        break;

                }
            } catch (Exception err) {

            }
            // Posted to the main looper because stopAllVPN is called from mConnectionTimer's
            // thread, and dialogs must be shown on the UI thread.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final AlertMessageDialog dialog = new AlertMessageDialog(MainActivity.this, "فهمیدم", "اتصال برقرار نشد", "در حال حاظر امکان اتصال به این سرور وجود ندارد", false, null);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            });
        }
    }

    /**
     * The listener that the latest connectIKEv2 call registered on mService, kept so the next call
     * can unregister it.
     */
    private VpnStateService.VpnStateListener ikev2Listener;

    /**
     * Starts IKEv2 only when VPN permission is already granted. Otherwise it asks for consent with
     * request code 100, and onActivityResult starts it once consent is given. The state listener
     * of an earlier attempt is replaced.
     */
    private void connectIKEv2(String address) {
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            in_progress_connection = "ikev2";
            timerState = true;
            ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
            ActionCenteral.current.ConnectionStatus.postValue(false);
            StartProgress();
            mConnectionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (timerState) {
                        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                        ActionCenteral.current.ConnectionStatus.postValue(false);
                    }
                    timerState = false;
                    stopAllVPN();
                }
            }, 15000);
            try {
                // mService is set by the VpnStateService binding in onCreate and is null before
                // that. In that case no listener is registered, the connect call below throws into
                // the catch, and the screen moves to state 2. On CONNECTED the listener calls
                // updateViews(1), which also disarms the timeout by setting in_progress_connection
                // to "none".
                if (mService != null) {
                    mService.unregisterListener(ikev2Listener);
                    mService.registerListener(ikev2Listener = new VpnStateService.VpnStateListener() {
                        @Override
                        public void stateChanged() {
                            if (mService.getState() == VpnStateService.State.CONNECTED) {
                                mServiceToConnect = "ikev2";
                                updateViews(1);
                            }
                        }
                    });
                }
                String username = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("username", "");
                String password = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("password", "");
                String user_string = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("user_data", "");
                ResponseLoginJson json = new Gson().fromJson(user_string, ResponseLoginJson.class);
                mService.connect(Strongswan.createProfile(this, username, password, address), true);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mService.connect(Strongswan.createProfile(MainActivity.this, username, password, address), true);
                    }
                });

            } catch (Exception ex) {
                updateViews(2);
            }
        } else {
            startActivityForResult(intent, 100);
        }
    }


    /**
     * Starts V2Ray from the server address after checking VPN permission; consent is requested
     * with code 200, and onActivityResult starts it once given. updateViews(1) runs right after
     * starting, so the 15-second timeout becomes a no-op.
     */
    void ConnectToV2ray(Server server) {
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            in_progress_connection = "v2ray";
            timerState = true;
            ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
            ActionCenteral.current.ConnectionStatus.postValue(false);
            StartProgress();
            mConnectionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (timerState) {
                        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                        ActionCenteral.current.ConnectionStatus.postValue(false);
                    }
                    timerState = false;
                    stopAllVPN();
                }
            }, 15000);
            // The server's address string is what gets imported as the V2Ray configuration, and
            // the V2Ray service is then started with it.
            AngConfigManager.INSTANCE.importBatchConfig(server.getAddress(), "", false);
            V2RayServiceManager.INSTANCE.startV2Ray(this);
            in_progress_connection = "v2ray";
            updateViews(1);
        } else {
            // Before asking for consent, the screen is reset through updateViews(0). That calls
            // model.onConnect(false) unless a resumed connection is being consumed.
            updateViews(0);
            startActivityForResult(intent, 200);
        }
    }
    /**
     * The V2Ray library's view model; onCreate observes its isRunning value to adopt a V2Ray
     * service that is already running.
     */
    MainViewModel V2raydata ;
    /**
     * Stops the V2Ray service and clears the saved ipName and serviceName, so onCreate will not
     * restore V2Ray next time. connect_state goes straight back to 0 here instead of through the
     * connect_state observer.
     */
    void DisconnectFromV2ray() {
        connect_state = 0;
        Utils.INSTANCE.stopVService(this);
        getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("ipName", "").apply();
        getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("serviceName", "").apply();
    }

    /**
     * Posting true runs the isRunning observer set up in onCreate, which restarts V2Ray for the
     * current server and marks the screen connected. Before onCreate, V2raydata is null and the
     * resulting exception is ignored.
     */
    void ResumeV2ray(){
        try {
            V2raydata.isRunning().postValue(true);
        }catch (Exception e){

        }
    }

    /**
     * Channel id used both to create the channel and to build the notification in
     * ShowNotification.
     */
    private static final String NOTIFICATION_CHANNEL = "E_NOTI2";
    /**
     * Notification channels exist only from API 26, so older versions skip this. Creating a
     * channel whose id already exists does not add a second one, which lets ShowNotification call
     * this every time.
     */
    private void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.permanent_notification_name);
            String description = getString(R.string.permanent_notification_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, name, importance);
            channel.setDescription(description);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Cancelling id 1 when no such notification is showing has no effect; the disconnect paths
     * call this without checking first.
     */
    private void HideNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
    }

    private BroadcastReceiver callMethodReceiver;

    /**
     * Notification id 1 is the one HideNotification cancels. The "call_method" receiver is
     * registered not-exported, so only this app's broadcasts reach it, and it replaces the one of
     * an earlier notification. It routes to onConnect as if the disconnect button were tapped.
     */
    private void ShowNotification() {
        createNotificationChannel();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_push);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, "RedVpn");
        contentView.setTextViewText(R.id.text, "Connection established, you are safe");
        // The notification uses a custom RemoteViews layout with the launcher icon and fixed title
        // and text, on the high-importance channel created above.
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setAutoCancel(true)
                .setContent(contentView);
        if (callMethodReceiver != null) {
            unregisterReceiver(callMethodReceiver);
        }
        ContextCompat.registerReceiver(this, callMethodReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnect(mainBinding.disconnectBtn);
            }
        }, new IntentFilter("call_method"), ContextCompat.RECEIVER_NOT_EXPORTED);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(1, notification);
    }

    /**
     * Created in onCreate; startCiscoVPN connects through it and the stop paths call its
     * onDisconnect.
     */
    CiscoConnector connector = null;

    /**
     * Starts a "cisco" connection to the address with the same progress bar and 15-second timeout
     * as the other starters. It then replaces ActionCenteral.mConn with a VPNConnector whose
     * onUpdate turns service states into screen updates. The idle observer stops that connector
     * when cisco_connector_state is set.
     */
    private void startCiscoVPN(String address) {
        in_progress_connection = "cisco";
        timerState = true;
        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        ActionCenteral.current.ConnectionStatus.postValue(false);
        StartProgress();
        mConnectionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timerState) {
                    ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                    ActionCenteral.current.ConnectionStatus.postValue(false);
                }
                timerState = false;
                stopAllVPN();
            }
        }, 15000);
        com.reactopenconnect.VpnProfile profile = com.reactopenconnect.core.ProfileManager.create(address);
        Intent intent = new Intent(this, GrantPermissionsActivity.class);
        String packageName = getPackageName();
        intent.putExtra(packageName + ".UUID", profile.getUUID().toString());
        intent.setAction("android.intent.action.MAIN");
        connector.onConnect(address, this, this);
        ActionCenteral.mConn = new VPNConnector(this, false) {
            @Override
            public void onUpdate(OpenVpnService service) {
                // 5 = connected, 6 = disconnected
                if (service.getConnectionState() == 5) {
                    // Only the first state 5 while connect_state is 1 marks the connection up and
                    // posts the notification. For updates 5, 5, 6: the first connects, the second
                    // is ignored, and the 6 hides the notification and moves to state 2. A 6
                    // before any 5 changes nothing.
                    if (connect_state == 1) {
                        if (cisco_connector_state == false) {
                            cisco_connector_state = true;
                            updateViews(1);
                            ShowNotification();
                        }
                    }
                } else if (service.getConnectionState() == 6) {
                    if (cisco_connector_state == true) {
                        HideNotification();
                        cisco_connector_state = false;
                        updateViews(2);
                    }
                }
            }
        };
    }

    /**
     * Copies a raw resource to destPathName in 1024-byte chunks. With replace false, an existing
     * file is kept and nothing is read; with true, it is overwritten. A failure is only logged and
     * can leave a partly written file.
     */
    private void copyRawResourceToDir(int resourceId, String destPathName, boolean replace) {
        File file = new File(destPathName);
        if (replace || !file.exists()) {
            try (InputStream input = getResources().openRawResource(resourceId);
                 FileOutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = input.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a connection result to the screen and stores it in proxyState. 1 means connected, 2
     * means disconnected with the selectors re-enabled, and 0 is a reset that leaves the selectors
     * as they are. LiveData values go through postValue, which accepts calls from any thread.
     */
    public void updateViews(int result) {
        proxyState = result;
        switch (result) {
            case 1:
                // Fills the bar to 100, stops the tick count and sets in_progress_connection to
                // "none", which turns pending timeout tasks and stopAllVPN into no-ops.
                interval = 100;
                timerState = false;
                ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.success_text));
                ActionCenteral.current.ConnectionStatus.postValue(true);
                ActionCenteral.current.Progress.postValue(interval);
                connected = true;
                model.onConnect(true);
                in_progress_connection = "none";
                mainBinding.serviceContainer.setEnabled(false);
                mainBinding.serverContainer.setEnabled(false);
                break;
            case 2:
                mainBinding.serviceContainer.setEnabled(true);
                mainBinding.serverContainer.setEnabled(true);
                // A resumed connection's first disconnect clears the saved selection and consumes
                // from_resume instead of reporting model.onConnect(false); later ones report
                // normally. Case 0 does the same without touching the selectors.
                if (from_resume) {
                    from_resume = false;
                    getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("ipName", "").apply();
                    getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("serviceName", "").apply();
                } else {
                    model.onConnect(false);
                }
                break;
            case 0:
                if (from_resume) {
                    from_resume = false;
                    getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("ipName", "").apply();
                    getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("serviceName", "").apply();
                } else {
                    model.onConnect(false);
                }
                break;
            default:
        }
    }

    /**
     * Sets mServiceToConnect from ActionCenteral.current. An empty server list is first refilled
     * from the JSON that the get_all_server observer caches under "servers"; a missing or
     * unparsable cache is ignored. With current null, getTitle throws before the null check and
     * the catch only logs, so mServiceToConnect stays unchanged. A null title also returns early.
     */
    void SelectedConnection() {
        try {
            if (ActionCenteral.servers.size() <= 0) {
                try {
                    Gson gson = new Gson();
                    ResponseServerJson json = gson.fromJson(getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("servers", ""), ResponseServerJson.class);
                    ActionCenteral.servers = json.getAllVpns();
                } catch (Exception ex) {

                }
            }
            if (ActionCenteral.current.getTitle() == null) {
                return;
            }
            if (ActionCenteral.current != null) {
                Timber.tag("www").w("SelectedConnection: %s", ActionCenteral.current.getTitle());
                mServiceToConnect = ActionCenteral.current.getServicename();
            }
        } catch (Exception ex) {
            Timber.tag("wwww").w("SelectedConnection: %s", ex.getMessage());
        }
    }

    /**
     * With a given server, it becomes the current selection. With none, a random server of
     * serverlst is picked.
     * If serverlst is empty, the selection stays unchanged.
     */
    public void InitalLogoBar(Server current, boolean os) {
        // nextInt gives an index from 0 to size - 1, for example 0, 1 or 2 for three servers, so
        // any server of serverlst can be chosen. serverlst is the list onClick builds for the
        // chosen protocol.
        Random r = new Random();
        if (current == null) {
            if (ActionCenteral.serverlst.size() > 0) {
                int number = r.nextInt(ActionCenteral.serverlst.size());
                Server selectedServer = ActionCenteral.serverlst.get(number);
                mServiceToConnect = selectedServer.getServicename();
                ActionCenteral.current = selectedServer;
            } else {
                return;
            }
        } else {
            mServiceToConnect = current.getServicename();
            ActionCenteral.current = current;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);
        // The "cisco" connector and the model are created before anything else uses them.
        // requestMainServer's answer arrives in the get_main_server observer and fills
        // ActionCenteral.mainServer for the link buttons.
        DisplayUtils.getScreenWidth();
        connector = new CiscoConnector();
        model = new MaiViewModel(this, new ApiHelper(), new ApiHelperCovernet(), new ApiHelperSecondSource());
        model.requestMainServer();
        mainHandler = new Handler(Looper.getMainLooper());
        model.get_main_server.observe(this, new Observer<ResponseMainServerJson>() {
            @Override
            public void onChanged(ResponseMainServerJson it) {
                ActionCenteral.mainServer = it.getMainServers();
            }
        });
        inc = MainActivity.this;
        // On 1 the tunnel is up. The attempt stops counting as in progress, and the server title
        // and service name are saved for the next launch. A row describing the connection is
        // written to the database on a new thread, and the UI thread starts TimerService and the
        // traffic loop. Only "cisco" connections store their address; others store an empty one.
        model.connect_state.observe(this, integer -> {
            if (integer == 1) {
                mainBinding.disconnectBtn.setVisibility(View.VISIBLE);
                in_progress_connection = "none";
                getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("ipName", ActionCenteral.current.getTitle()).apply();
                getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("serviceName", ActionCenteral.current.getServicename()).apply();
                timerState = false;
                new Thread(() -> {
                    AppConfigs appConfigs = new AppConfigs();
                    try {
                        if (ActionCenteral.current != null) {
                            if (ActionCenteral.current.getServicename().toLowerCase().equals("cisco")) {
                                appConfigs.setAddress(ActionCenteral.current.getAddress());
                            } else {
                                appConfigs.setAddress("");
                            }
                            appConfigs.setConfig_type(ActionCenteral.current.getServicename());
                            appConfigs.setConnection_type(ActionCenteral.current.getServicename());
                            appConfigs.setCountery(ActionCenteral.current.getTitle());
                            appConfigs.setIpName(ActionCenteral.current.getTitle());
                            appConfigs.setPresharekey(ActionCenteral.current.getAddress());
                            appConfigs.setTitle(ActionCenteral.current.getAddress());
                            appConfigs.setTcp_openvpn(ActionCenteral.current.getTcp_openvpn());
                            appConfigs.setStatus(true);
                            appConfigs.setCountery_icon(ActionCenteral.current.getTitle());
                            ActionCenteral.db.userDao().insetConfig(appConfigs);
                        }
                    } catch (Exception e) {

                    }
                }).start();



                runOnUiThread(() -> {
                    ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.connected));
                    ActionCenteral.current.ConnectionStatus.postValue(true);
                    mainBinding.connectionStatus.setText("");
                    startService(timer_intent);
                    connect_state = 1;

                    try {
                        mainBinding.serverIp.setText(ActionCenteral.current.getTitle());

                    }catch (Exception e){

                    }
                    try {
                        Glide.with(MainActivity.this).load(ActionCenteral.current.getCountery_icon()).into(mainBinding.serverImage);
                    }catch (Exception e){

                    }
                    timer_status = true;
                    // Starts the one-second traffic loop in mRunnable, which reschedules itself
                    // only while connected is true.
                    mHandler.post(mRunnable);
                    mainBinding.disconnectBtn.setVisibility(View.VISIBLE);
                    mainBinding.disconnectBtn.animate().alpha(1);
                    mainBinding.connectedBtn.setVisibility(View.GONE);
                });

            } else if (integer == 0) {
                // On 0 everything returns to idle. Pending timeouts are cancelled, a running
                // "cisco" connector is stopped, the saved row is deleted, TimerService is stopped
                // and the selectors are re-enabled. InitalLogoBar(null) then picks a random server
                // from serverlst as the new current one, or keeps the old one when the list is
                // empty.
                mainBinding.disconnectBtn.setVisibility(View.GONE);
                in_progress_connection = "none";
                mConnectionTimer.cancel();
                mConnectionTimer = new Timer();
                if (cisco_connector_state) {
                    ActionCenteral.mConn.stop();
                    cisco_connector_state = false;
                }
                mainBinding.connectionStatus.setText(R.string.connect_now);
                new Thread(() -> ActionCenteral.db.userDao().deleteAppConfig()).start();
                connected = false;
                timer_status = false;
                stopService(new Intent(MainActivity.this, TimerService.class));
                mainBinding.disconnectBtn.setVisibility(View.GONE);
                mainBinding.connectedBtn.setVisibility(View.VISIBLE);
                mainBinding.connectedBtn.setSelected(false);
                connect_state = 0;
                if (ActionCenteral.current != null) {
                    ActionCenteral.current.Progress.postValue(0);
                    ActionCenteral.current.ConnectionStatus.postValue(false);
                    interval = 0;
                    timerState = false;
                }
                mainBinding.serviceContainer.setAlpha(1f);
                mainBinding.serviceContainer.setVisibility(View.VISIBLE);
                mainBinding.serviceContainer.setEnabled(true);
                mainBinding.serverContainer.setAlpha(1f);
                mainBinding.serverContainer.setVisibility(View.VISIBLE);
                mainBinding.serverContainer.setEnabled(true);
                InitalLogoBar(null, false);
            }
        });
        timer_intent = new Intent(this, TimerService.class);
        ShadowManager manager = new ShadowManager();
        // Binding to strongSwan's VpnStateService fills mService for IKEv2. If the service is
        // already CONNECTED while this screen is not, the tunnel is adopted: connect_state becomes
        // 1, from_resume and timer_status are set, and updateViews(1) runs. from_resume prevents
        // adopting it twice.
        bindService(new Intent(this, VpnStateService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ((VpnStateService.LocalBinder) service).getService();
                if (mService.getState() == VpnStateService.State.CONNECTED) {
                    if (!connected) {
                        connect_state = 1;
                        if (!from_resume) {
                            from_resume = true;
                            timer_status = true;
                            updateViews(1);
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        }, Context.BIND_AUTO_CREATE);

        // Login status is requested with the stored credentials now and again each time the drawer
        // opens; results arrive in the get_login observer.
        SendLoginRequest loginRequest = new SendLoginRequest();
        String username = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("username", "");
        String password = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("password", "");
        loginRequest.setUsername(username);
        loginRequest.setPassword(password);
        model.RequestLogin(loginRequest);
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                model.RequestLogin(loginRequest);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // ActionCenteral.user must already be set when this activity is created. Its day count
        // fills the remaining-time text, and a null user throws out of onCreate.
        mainBinding.howTimeRemained.setText(getResources().getString(R.string.next_x_results,ActionCenteral.user.getDay().toString()));
        model.get_login.observe(this, it -> {
            runOnUiThread(() -> {
                try {
                    mainBinding.expireContainer.setVisibility(View.GONE);
                    mainBinding.expireDate.setVisibility(View.VISIBLE);
                    ((TextView) mainBinding.drawerLayout.findViewById(R.id.username)).setText(username);
                    // A status of "FirstUse" shows that text in place of a date. Otherwise the
                    // expiry date from the response content is shown, and missing content is
                    // ignored. Any other failure is shown as a toast.
                    if (it.getIsSt().equals("FirstUse")) {
                        mainBinding.expireDate.setText("First Use");
                    } else {

                        try {
                            mainBinding.expireDate.setText(it.getContent().getExpdate());
                        }catch (Exception ex){

                        }
                    }
                }catch (Exception sr){
                    Toast.makeText(this,sr.getMessage(),Toast.LENGTH_LONG).show();
                }

            });
        });
        V2raydata = new MainViewModel(getApplication());
        // true means a V2Ray service is running. The screen adopts it as resumed, restarts V2Ray
        // with the current server's address, fills the holders and calls updateViews(1). false
        // sets in_progress_connection to "" and calls updateViews(2). Right after a true,
        // from_resume is still set, so that call clears the saved selection instead of reporting
        // model.onConnect(false).
        V2raydata.isRunning().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    from_resume = true;
                    mServiceToConnect = "v2ray";
                    in_progress_connection = "v2ray";
                    AngConfigManager.INSTANCE.importBatchConfig(ActionCenteral.current.getAddress(), "", false);
                    V2RayServiceManager.INSTANCE.startV2Ray(MainActivity.this);
                    try {
                        mainBinding.serviceContainer.setEnabled(false);
                        mainBinding.serverContainer.setEnabled(false);
                        mainBinding.serverHolder.setText(ActionCenteral.current.getTitle());
                        mainBinding.serviceHolder.setText(ActionCenteral.current.getServicename());
                        Glide.with(MainActivity.this).load(ActionCenteral.current.getCountery_icon()).into(mainBinding.serverIcon);
                        Glide.with(MainActivity.this).load(ActionCenteral.ServiceIcon(ActionCenteral.current.getServicename().toLowerCase())).into(mainBinding.serviceIcon);
                    }catch (Exception e){

                    }
                    updateViews(1);
                } else {
                    in_progress_connection = "";
                    updateViews(2);
                }
            }
        });
        model.RequestMessage();
        model.RequestAllServer();
        model.get_response_message.observe(this, new Observer<CoverMessageResponse>() {
            @Override
            public void onChanged(CoverMessageResponse messageResponse) {
                try {
                    // Each message in the response gets its own dialog, shown one after another; a
                    // null response list is ignored.
                    for (CoverMessage message : messageResponse.getResponse()) {
                        final AlertMessageDialog dialog = new AlertMessageDialog(MainActivity.this, message.getButtonTitle(), message.getTitle(), message.getDescription(), true, message.getButtonLink());
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    }
                }catch (Exception ex){

                }

            }
        });

        model.get_all_server.observe(this, new Observer<ResponseServerJson>() {
            @Override
            public void onChanged(ResponseServerJson responseServerJson) {
                // The fresh list replaces ActionCenteral.servers and is cached as JSON for
                // SelectedConnection to fall back on. SelectedConnection is then posted to the
                // main looper.
                ActionCenteral.servers = responseServerJson.getAllVpns();
                String serverList = new Gson().toJson(responseServerJson);
                getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("servers", serverList).apply();
                new Thread(() -> new Handler(getMainLooper()).post(() -> SelectedConnection())).start();
                mainHandler.post(() -> {

                });
            }
        });
        try {
            PreferenceUtils.putBooleanPreference(getContentResolver(),
                    Uri.parse("content://io.github.lorlabex.hermesVpn/preferences"), "telegram_allow_mode", false);
        } catch (Exception e) {

        }
        // Restores the server saved by the connect_state observer: the title must match exactly
        // and the service name ignoring case. The last match wins. When a later match replaces an
        // earlier one while idle, the earlier one's progress and status are reset; two identical
        // entries leave the second current and the first's bar at 0.
        String savedIpName = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("ipName", "");
        String savedServiceName = getSharedPreferences("MicroVpn", MODE_PRIVATE).getString("serviceName", "");
        ActionCenteral.current = null;
        for (Server v : ActionCenteral.servers) {
            if (v.getTitle().equals(savedIpName) && v.getServicename().equalsIgnoreCase(savedServiceName)) {
                if (ActionCenteral.current != null) {
                    if (connect_state == 0) {
                        interval = 0;
                        ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                        ActionCenteral.current.ConnectionStatus.postValue(false);
                        ActionCenteral.current.Progress.postValue(interval);
                    }
                }
                ActionCenteral.current = v;
            }
        }

        // With nothing restored, a random server from serverlst becomes current, if the list has
        // any.
        if (ActionCenteral.current == null) {
            InitalLogoBar(null, false);
        }
        try {
            if (ActionCenteral.current != null) {
                inc.mainBinding.serviceHolder.setText(ActionCenteral.current.getServicename());
                inc.mainBinding.serverHolder.setText(ActionCenteral.current.getTitle());
                Glide.with(this).load(ActionCenteral.current.getCountery_icon()).into(mainBinding.serverIcon);
                Glide.with(this).load(ActionCenteral.ServiceIcon(ActionCenteral.current.getServicename().toLowerCase())).into(mainBinding.serviceIcon);

            }
            // Adopts a tunnel left running by the saved service; a null current makes this throw,
            // and the catch clears the saved selection. V2Ray is started again through
            // ConnectToV2ray and the screen marked connected. "cisco" gets a VPNConnector that
            // adopts state 5 and handles 6. OpenVPN is adopted only if VpnConnector reports
            // CONNECTED.
            if (ActionCenteral.current.getServicename().toLowerCase().startsWith("v2ray")) {
                InitalLogoBar(ActionCenteral.current, true);
                ConnectToV2ray(ActionCenteral.current);

                if (!connected) {
                    connect_state = 1;
                    if (!from_resume) {
                        timer_status = true;
                        from_resume = true;
                        updateViews(1);
                        mainBinding.serviceContainer.setEnabled(false);
                        mainBinding.serverContainer.setEnabled(false);
                    }
                }
            } else if (ActionCenteral.current.getServicename().toLowerCase().startsWith("cisco")) {
                // from_resume is cleared first so the first state 5 can adopt the connection. That
                // branch then sets it, so later updates with 5 do nothing more.
                from_resume = false;
                ActionCenteral.mConn = new VPNConnector(this, false) {
                    @Override
                    public void onUpdate(OpenVpnService service) {
                        int connectionState = service.getConnectionState();
                        if (connectionState == 5) {
                            if (!connected) {
                                connect_state = 1;
                                if (!from_resume) {
                                    from_resume = true;
                                    timer_status = true;
                                    ShowNotification();
                                    model.onConnect(true);
                                    try {
                                        mainBinding.serviceContainer.setEnabled(false);
                                        mainBinding.serverContainer.setEnabled(false);
                                        mainBinding.serverHolder.setText(ActionCenteral.current.getTitle());
                                        Glide.with(MainActivity.this).load(ActionCenteral.current.getCountery_icon()).into(mainBinding.serverIcon);
                                        Glide.with(MainActivity.this).load(ActionCenteral.ServiceIcon(ActionCenteral.current.getServicename().toLowerCase())).into(mainBinding.serviceIcon);
                                        mainBinding.serviceHolder.setText(ActionCenteral.current.getServicename());

                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else if (connectionState == 6) {
                            if (connected) {
                                connected = false;
                                if (!from_resume) {
                                    from_resume = true;
                                    HideNotification();
                                    mainBinding.serviceContainer.setEnabled(true);
                                    mainBinding.serverContainer.setEnabled(true);
                                    model.onConnect(false);
                                }
                            }
                        }
                    }
                };
            } else if (ActionCenteral.current.getServicename().toLowerCase().startsWith("openvpn")) {
                InitalLogoBar(ActionCenteral.current, true);
                if (VpnConnector.builder().getState() == StateType.CONNECTED) {
                    if (!connected) {
                        connect_state = 1;
                        if (!from_resume) {
                            timer_status = true;
                            from_resume = true;
                            updateViews(1);
                            mainBinding.serviceContainer.setEnabled(false);
                            mainBinding.serverContainer.setEnabled(false);
                        }
                    }
                }
            } else if (ActionCenteral.current.getServicename().toLowerCase().startsWith("ShadowSocks")) {

            }
        } catch (Exception e) {
            getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("ipName", "").apply();
            getSharedPreferences("MicroVpn", MODE_PRIVATE).edit().putString("serviceName", "").apply();
        }
        // registerForActivityResult has to run before the activity is started, so both launchers
        // are registered here in onCreate. Refusing VPN permission for SSH runs stopAllVPN, which
        // also shows the failure dialog.
        sshActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                        public void onActivityResult(ActivityResult result) {
                            Log.w("www", "onActivityResult: " + result.getResultCode());
                            if (result.getResultCode() == RESULT_OK) {
                                updateViews(1);
                                TunnelManagerHelper.startSocksHttp(MainActivity.this);
                            } else {
                                stopAllVPN();
                            }
                        }
                    });

            exemptAppSettingsActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == RESULT_OK) {
                                switch (proxyState) {
                                }
                            }
                        }
                    });

            // The CA certificate and the country database are rewritten every time the activity is
            // created. The clash configuration is copied only when no file exists at its path.
            copyRawResourceToDir(R.raw.cacert, Globals.getCaCertPath(), true);
            copyRawResourceToDir(R.raw.country, Globals.getCountryMmdbPath(), true);
            copyRawResourceToDir(R.raw.clash_config, Globals.getClashConfigPath(), false);
            // The first_start flag is cleared through the app's preferences provider on a worker
            // thread.
            Threads.instance().runOnWorkThread(new Task() {
                @Override
                public void onRun() {
                    PreferenceUtils.putBooleanPreference(getContentResolver(),
                            Uri.parse("content://io.github.lorlabex.hermesVpn/preferences"), "first_start", false);
                }
            });
        }
    private ActivityResultLauncher<Intent> sshActivityResult;
    private ActivityResultLauncher<Intent> startProxyActivityResultLauncher;

    /**
     * Last result passed to updateViews.
     */
    int proxyState;
    private ActivityResultLauncher<Intent> exemptAppSettingsActivityResultLauncher;


    Thread thread;
    BufferedReader bufferedReader;
    /**
     * Each selector sets the service key, drops the current server and rebuilds serverlst from
     * ActionCenteral.servers. It keeps the servers whose lowercase service name occurs inside the
     * key. For the "openvpn" key, "OpenVPN" and "vpn" both qualify but "V2Ray" does not, and an
     * empty service name would qualify for every key. trojan_selector maps to "ssh".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cisco_selector:
                mServiceToConnect = "cisco";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
            case R.id.open_vpn_selector:
                mServiceToConnect = "openvpn";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
            case R.id.socks_selector:
                mServiceToConnect = "socks";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
            case R.id.v2ray_selector:
                mServiceToConnect = "v2ray";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
            case R.id.trojan_selector:
                mServiceToConnect = "ssh";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
            case R.id.ikev_selector:
                mServiceToConnect = "ikev2";
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (mServiceToConnect.contains(srv.getServicename().toLowerCase())) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                break;
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

    };

    /**
     * strongSwan state service from the binding in onCreate; null before it connects and after it
     * drops.
     */
    private VpnStateService mService;

    private static final String PROFILE_DISCONNECT = "DISCONNECT";
    public final String EXTRA_HIDELOG = "com.romzkie.tunnelpro.showNoLogWindow";
    public final String CLEARLOG = "clearlogconnect";
    private Settings mConfig;
    /**
     * Password typed in askForPW without ticking save; it is kept only in memory and handed to
     * PasswordCache.
     */
    private String mTransientAuthPW;

    /**
     * Protocol of the attempt still in progress: "cisco", "socks", "openvpn", "ssh", "ikev2" or
     * "v2ray", and "none" when nothing is pending. Success paths and the connect_state observer
     * reset it to "none", and that is what makes stopAllVPN and the timeout tasks do nothing.
     */
    String in_progress_connection = "none";
    /**
     * Each connect attempt adds a 15-second task to this Timer. When the model reports
     * disconnected, the Timer and its pending tasks are cancelled and a new one takes its place,
     * so an earlier attempt's task cannot end a later one. Whether a task does anything depends on
     * in_progress_connection and timerState when it fires.
     */
    private Timer mConnectionTimer = new Timer();
    /**
     * Created during construction on the main thread, so its no-argument constructor binds it to
     * the main looper and mRunnable can update views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Totals from the previous sample. Because they start at 0, the first run shows all bytes
     * TrafficStats has counted since boot; after that, each value is the change over about one
     * second.
     */
    private Long mStartRX = 0L;
    private Long mStartTX = 0L;

    private final Runnable mRunnable = new Runnable() {

        public void run() {

            // For example, 3,500,000 bytes received since the last sample divide once to 3417
            // "KBs" and again to 3 "MBs"; integer division drops the remainder.
            long resetdownload = TrafficStats.getTotalRxBytes();
            long RX = TrafficStats.getTotalRxBytes() - mStartRX;
            mainBinding.download.setText((Long.toString(RX)));
            mainBinding.downloadSpeed.setText(" bytes");
            if (RX >= 1024) {
                RX = RX / 1024;
                mainBinding.download.setText((Long.toString(RX)));
                mainBinding.downloadSpeed.setText(" KBs");
                if (RX >= 1024) {
                    RX = RX / 1024;
                    mainBinding.download.setText((Long.toString(RX)));
                    mainBinding.downloadSpeed.setText(" MBs");
                    if (RX >= 1024) {
                        RX = RX / 1024;
                        mainBinding.download.setText((Long.toString(RX)));
                        mainBinding.downloadSpeed.setText(" GBs");
                    }
                }
            }
            mStartRX = resetdownload;
            long resetupload = TrafficStats.getTotalTxBytes();
            long TX = TrafficStats.getTotalTxBytes() - mStartTX;
            mainBinding.upload.setText((Long.toString(TX)));
            mainBinding.uploadSpeed.setText(" bytes");
            if (TX >= 1024) {
                TX = TX / 1024;
                mainBinding.upload.setText((Long.toString(TX)));
                mainBinding.uploadSpeed.setText(" KBs");
                if (TX >= 1024) {
                    TX = TX / 1024;
                    mainBinding.upload.setText((Long.toString(TX)));
                    mainBinding.uploadSpeed.setText(" MBs");
                    if (TX >= 1024) {
                        TX = TX / 1024;
                        mainBinding.upload.setText((Long.toString(TX)));
                        mainBinding.uploadSpeed.setText(" GBs");
                    }
                }
            }
            mStartTX = resetupload;
            // Reschedules itself every 1000 ms only while connected is true; once it turns false,
            // the loop ends after this run.
            if (connected) {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }


    };
    private final HashMap<String, String> profileInfo = null;
    /**
     * Set by both selection dialogs when they show; while it is true, neither ShowServerDialog nor
     * ShowServiceDialog opens another dialog.
     */
    public boolean counter_opened = false;

}
