/*
 * Lets the user pick a VPN service type from a bottom sheet and writes that choice into shared
 * static state. On creation it wires six radio buttons. On the main thread it then reveals the row
 * of each service that has at least one server in ActionCenteral.servers, first reloading that
 * list from the "servers" JSON in preferences if it is empty. A click stores the chosen key in
 * MainActivity.mServiceToConnect and refreshes the service and server labels and icons on
 * MainActivity's binding. It then clears the current server, refills ActionCenteral.serverlst with
 * matching servers and dismisses. Any dismissal resets two flags on MainActivity.inc.
 */
package io.github.lorlabex.hermesVpn.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.github.lorlabex.hermesVpn.ActionCenteral;
import io.github.lorlabex.hermesVpn.MainActivity;
import io.github.lorlabex.hermesVpn.R;
import io.github.lorlabex.hermesVpn.model.Server;
import io.github.lorlabex.hermesVpn.model.json.ResponseServerJson;

public class SelectServiceDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Six service buttons, each handled by onClick through its view id.
     */
    AppCompatRadioButton cisco_selector, socks_selector, ikev_selector, open_vpn_selector, trojan_selector, v2ray_selector;
    Handler mainHandler;
    /**
     * Rows holding the buttons; onCreate only ever sets them to VISIBLE, never back, so their
     * starting visibility comes from the layout.
     */
    LinearLayout cisco_linear, ikev_linear, open_linear, socks_linear, v2ray_linear, trojan_linear;

    public SelectServiceDialog(Context context) {
        super(context);
        // Stays null until onCreate, so nothing may post through it before the dialog is created.
        mainHandler = null;
        // This is applied again in onCreate after the content view is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_service_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Resets the flags on MainActivity.inc whenever the sheet closes, both after the dismiss()
        // in onClick and when the user closes it without choosing.
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                MainActivity.inc.counter_opened = false;
                MainActivity.inc.ServiceDialogShow = false;
            }
        });
        // Must be created before the task below runs, since that task posts through it at once.
        mainHandler = new Handler(Looper.getMainLooper());
        cisco_selector = findViewById(R.id.cisco_selector);
        socks_selector = findViewById(R.id.socks_selector);
        ikev_selector = findViewById(R.id.ikev_selector);
        open_vpn_selector = findViewById(R.id.open_vpn_selector);
        cisco_selector.setOnClickListener(this);
        socks_selector.setOnClickListener(this);
        ikev_selector.setOnClickListener(this);
        open_vpn_selector.setOnClickListener(this);
        cisco_linear = findViewById(R.id.cisco_linear);
        open_linear = findViewById(R.id.open_linear);
        socks_linear = findViewById(R.id.socks_linear);
        ikev_linear = findViewById(R.id.ikev2_linear);
        v2ray_linear = findViewById(R.id.v2ray_linear);
        trojan_linear = findViewById(R.id.trojan_linear);
        trojan_selector = findViewById(R.id.trojan_selector);
        v2ray_selector = findViewById(R.id.v2ray_selector);
        trojan_selector.setOnClickListener(this);
        v2ray_selector.setOnClickListener(this);
        // Show only the service rows for which at least one server exists.
        AsyncTask.execute(new Runnable() {
            public void run() {
                // The background thread only hands the work back to the main looper, so the
                // preference read, JSON parsing and view updates all run on the UI thread, where
                // the views may be touched.
                SelectServiceDialog.this.mainHandler.post(new Runnable() {
                    public void run() {
                        // Falls back to the cached "servers" JSON in the "MicroVpn" preferences
                        // only when the shared list is empty. Any exception while reading or
                        // parsing it is swallowed and the list keeps its old value, so with an
                        // empty list no row is revealed.
                        if (ActionCenteral.servers.size() <= 0) {
                            try {
                                // The JSON is deserialized into ResponseServerJson, and
                                // getAllVpns() supplies the list that replaces the shared one.
                                ActionCenteral.servers = new Gson().fromJson(SelectServiceDialog.this.getContext().getSharedPreferences("MicroVpn", Context.MODE_PRIVATE).getString("servers", ""), ResponseServerJson.class).getAllVpns();
                            } catch (Exception e) {
                            }
                        }
                        // Checks run in the order cisco, openvpn, ikev2, socks, ssh, v2ray and
                        // stop at the first match, so a name such as "socks over ssh" reveals only
                        // the socks row. Matching is a lowercase substring test, so "OpenVPN TCP"
                        // counts as openvpn.
                        for (Server srv : ActionCenteral.servers) {
                            if (srv.getServicename().toLowerCase().contains("cisco")) {
                                cisco_linear.setVisibility(View.VISIBLE);
                            } else if (srv.getServicename().toLowerCase().contains("openvpn")) {
                                open_linear.setVisibility(View.VISIBLE);
                            } else if (srv.getServicename().toLowerCase().contains("ikev2")) {
                                ikev_linear.setVisibility(View.VISIBLE);
                            } else if (srv.getServicename().toLowerCase().contains("socks")) {
                                socks_linear.setVisibility(View.VISIBLE);
                            } else if (srv.getServicename().toLowerCase().contains("ssh")) {
                                trojan_linear.setVisibility(View.VISIBLE);
                            } else if (srv.getServicename().toLowerCase().contains("v2ray")) {
                                v2ray_linear.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });
    }

    public void onClick(View view) {
        // Every case follows the same steps with its own key: store the key, update the service
        // label and icon, reset the server label and icon, clear the current server, refill
        // serverlst, then dismiss.
        switch (view.getId()) {
            case R.id.cisco_selector:
                // The key must be stored before the loop below, which filters on mServiceToConnect
                // rather than on a local value.
                MainActivity.mServiceToConnect = "cisco";
                MainActivity.inc.mainBinding.serviceHolder.setText("cisco");
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("cisco")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                // Loads an empty model so the server icon no longer shows the previously chosen
                // server.
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                // Dropping the current server keeps a server of the earlier service from staying
                // selected under the new one.
                ActionCenteral.current = null;
                // Rebuilt from scratch on each choice; if no server name contains the key, it is
                // left empty.
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    // Like the visibility check, the lowercased server name must contain the key,
                    // so "OpenVPN" and "OpenVPN UDP" are both added.
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            case R.id.ikev_selector:
                MainActivity.mServiceToConnect = "ikev2";
                MainActivity.inc.mainBinding.serviceHolder.setText("ikev2");
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("ikev2")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            case R.id.open_vpn_selector:
                MainActivity.inc.mainBinding.serviceHolder.setText("openvpn");
                // Here the label is set before the key; the order of these two does not matter,
                // only that the key is set before the loop.
                MainActivity.mServiceToConnect = "openvpn";
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("openvpn")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            case R.id.socks_selector:
                MainActivity.mServiceToConnect = "socks";
                MainActivity.inc.mainBinding.serviceHolder.setText("socks");
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("socks")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            case R.id.trojan_selector:
                // The trojan button maps to "ssh", matching the visibility check in onCreate where
                // names containing "ssh" reveal trojan_linear.
                MainActivity.mServiceToConnect = "ssh";
                MainActivity.inc.mainBinding.serviceHolder.setText("ssh");
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("ssh")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            case R.id.v2ray_selector:
                MainActivity.mServiceToConnect = "v2ray";
                MainActivity.inc.mainBinding.serviceHolder.setText("v2ray");
                Glide.with(getContext()).load(ActionCenteral.ServiceIcon("v2ray")).into(MainActivity.inc.mainBinding.serviceIcon);
                MainActivity.inc.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("").into(MainActivity.inc.mainBinding.serverIcon);
                ActionCenteral.current = null;
                ActionCenteral.serverlst.clear();
                for (Server srv : ActionCenteral.servers) {
                    if (srv.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)) {
                        ActionCenteral.serverlst.add(srv);
                    }
                }
                dismiss();
                return;
            // Clicks from any other view leave the shared state and the dialog untouched.
            default:
                return;
        }
    }
}
