/*
 * Settings screen that restores and toggles the kill switch and opens the system
 * battery-optimization and VPN settings pages. On create, a background thread reads the stored
 * VPNSetting from ActionCenteral.db and checks the switch through a main-looper Handler. Toggling
 * the switch writes or deletes that row on a new thread and enables or disables
 * ActionCenteral.controller's wifi watcher. The exit button re-enables MainActivity's connect
 * button before finishing.
 */
package io.github.lorlabex.hermesVpn;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textview.MaterialTextView;

import io.github.lorlabex.NetworkController;
import io.github.lorlabex.hermesVpn.model.VPNSetting;

public class SettingsActivity extends AppCompatActivity {
    SwitchCompat kill_switch;
    MaterialTextView battry_switch;
    ImageView exit_btn;
    Handler mainThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

         // The database thread below needs this Handler to touch views from the main thread.
         mainThread = new Handler(Looper.getMainLooper());

      kill_switch = findViewById(R.id.kill_switch);
      battry_switch = findViewById(R.id.battry_switch);

        // Restore the stored kill switch state off the main thread
        new Thread(() -> {
            try {
                // Only a stored row with the flag set changes the switch; a missing row leaves it
                // unchecked, and any exception is swallowed. The post runs after onCreate returns,
                // when the checked-change listener is already attached, so restoring a checked
                // state also reruns the enable path.
                VPNSetting setting = ActionCenteral.db.userDao().allSettings();
                if (setting != null && setting.isKill_swith()) {
                    mainThread.post(() -> {
                        kill_switch.setChecked(setting.isKill_swith());
                    });
                }
            } catch (Exception e) {
            }
        }).start();

      battry_switch.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
            // The exemption request exists only from Marshmallow onward; on older versions, or
            // when the app is already exempt, a click opens nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent i = new Intent();
                // The dialog is requested only while this app is not yet exempt.
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    i.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    i.setData(Uri.parse("package:" + packageName));
                    startActivity(i);
                } 
            }
          }
      });

      kill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              

              // On true, a fresh row with the kill flag set is inserted. On false, the kill switch
              // is stopped through a new NetworkController, the watcher is disabled and the
              // settings row is deleted. The watcher calls run at once on the main thread, while
              // the database work runs on its own thread, so their order is not fixed.
              if (b){
                  VPNSetting setting = new VPNSetting();
                  setting.setKill_swith(true);
                  new Thread(new Runnable() {
                      @Override
                      public void run() {
                          ActionCenteral.db.userDao().insertSetting(setting);
                      }
                  }).start();

                  ActionCenteral.controller.enableWifiWatcher();
              } else {
                  new NetworkController().stopKillSwitch();
                  ActionCenteral.controller.disableWifiWatcher();
                  new Thread(new Runnable() {
                      @Override
                      public void run() {
                          ActionCenteral.db.userDao().deleteAppSetting();
                      }
                  }).start();
              }

          }
      });

        exit_btn = findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on the static MainActivity.inc and its binding being set when the button
                // is pressed.
                MainActivity.inc.mainBinding.connectedBtn.setEnabled(true);
                finish();
            }
        });

    }
    /**
     * The View parameter lets a layout's onClick attribute bind to this method.
     */
    public void BackPress(View view){
        finish();
    }
    /**
     * Opens the system VPN settings in a new task. Any exception, such as no activity handling the
     * action, is ignored and nothing opens.
     */
    public void ShowKillSwitch(View view){
        try {
            Intent myIntent = new Intent("android.settings.VPN_SETTINGS");
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        }catch (Exception ignore){

        }

    }

}
