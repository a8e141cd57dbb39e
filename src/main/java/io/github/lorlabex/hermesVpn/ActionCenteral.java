package io.github.lorlabex.hermesVpn;

import android.app.Application;
import android.content.Intent;

import androidx.room.Room;

import com.reactopenconnect.core.VPNConnector;

import io.github.lorlabex.NetworkController;
import io.github.lorlabex.hermesVpn.model.MainServer;
import io.github.lorlabex.hermesVpn.model.Server;
import io.github.lorlabex.hermesVpn.model.User;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application class and the state its screens share: the panel's servers and links, the
 * logged-in user, the chosen server, the local database and the network watcher.
 */
public class ActionCenteral extends Application {
    public static List<Server> servers = new ArrayList<>();
    public static ArrayList<Server> serverlst = new ArrayList<>();
    public static Server current;
    public static MainServer mainServer;
    public static User user;
    public static AppDatabase db;
    public static NetworkController controller;
    public static VPNConnector mConn;
    public static InputStream openVpnData;
    public static Intent ShadowIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        Globals.filesDir = getFilesDir();
        db = Room.databaseBuilder(this, AppDatabase.class, "hermes_vpn.db").build();
        NetworkController.context = getApplicationContext();
        controller = new NetworkController();
    }

    /**
     * The drawable id of a protocol's icon, by its lower-cased service name; 0 for an unknown one.
     */
    public static int ServiceIcon(String service) {
        switch (service) {
            case "cisco":
                return R.drawable.ic_cisco;
            case "openvpn":
                return R.drawable.ic_openvpn;
            case "ikev2":
                return R.drawable.ic_ikev2;
            case "socks":
                return R.drawable.ic_socks;
            case "ssh":
                return R.drawable.ic_ssh;
            case "v2ray":
                return R.drawable.ic_v2ray;
            default:
                return 0;
        }
    }
}
