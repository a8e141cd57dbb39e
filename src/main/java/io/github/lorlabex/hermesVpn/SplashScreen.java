/*
 * Chains panel calls through MaiViewModel. RequestAllServer runs first, and the stored-credential
 * login starts from the observer of its result. A received list goes into ActionCenteral.servers
 * and, as JSON, under "servers" in the "MicroVpn" preferences before the login begins. If the
 * server call fails, the login is still tried whenever an active network exists. Without one, the
 * internet warning is shown and the screen stays. Each path that leaves goes through open, which
 * starts the next screen and finishes this one.
 */
package io.github.lorlabex.hermesVpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.api.ApiHelper;
import io.github.lorlabex.hermesVpn.api.ApiHelperCovernet;
import io.github.lorlabex.hermesVpn.api.ApiHelperSecondSource;
import io.github.lorlabex.hermesVpn.databinding.ActivitySplashFoxBinding;
import io.github.lorlabex.hermesVpn.databinding.ContentSplashFoxBinding;
import io.github.lorlabex.hermesVpn.model.json.SendLoginRequest;

/**
 * The launcher: fetches the server list, then logs in with the stored credentials and opens the
 * main screen, or opens the login screen when there are none or the panel refuses them.
 */
public class SplashScreen extends AppCompatActivity {
    ContentSplashFoxBinding content;
    MaiViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashFoxBinding binding = ActivitySplashFoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        content = ContentSplashFoxBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        try {
            // If the package lookup fails, the version label keeps its layout text.
            content.txtVersionAppSplash.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        SharedPreferences prefs = getSharedPreferences("MicroVpn", MODE_PRIVATE);
        model = new MaiViewModel(this, new ApiHelper(), new ApiHelperCovernet(), new ApiHelperSecondSource());
        model.get_all_server.observe(this, it -> {
            ActionCenteral.servers = it.getAllVpns();
            prefs.edit().putString("servers", new Gson().toJson(it)).apply();
            // For example, a list of 12 servers shows "12 servers".
            content.serverRecivedState.setText(ActionCenteral.servers.size() + " servers");
            login(prefs);
        });
        model.server_failed.observe(this, message -> {
            content.serverRecivedState.setText(message);
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // With no active network no login is tried, and nothing moves the app on from this
            // screen.
            if (cm.getActiveNetwork() == null) {
                content.internetStatus.setVisibility(View.VISIBLE);
            } else {
                login(prefs);
            }
        });
        model.get_login.observe(this, it -> {
            ActionCenteral.user = it.getContent();
            open(MainActivity.class);
        });
        // A refused stored login always leads to the login screen. The panel's message is not
        // shown.
        model.login_failed.observe(this, message -> open(LoginActivity.class));
        model.RequestAllServer();
    }

    private void login(SharedPreferences prefs) {
        String username = prefs.getString("username", "");
        // A missing or empty username skips the login call and goes straight to the login screen.
        if (username.isEmpty()) {
            open(LoginActivity.class);
            return;
        }
        SendLoginRequest request = new SendLoginRequest();
        request.setUsername(username);
        // A missing password is read as empty and is still sent.
        request.setPassword(prefs.getString("password", ""));
        model.RequestLoginSplash(request);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }
}
