/*
 * getAllAppInfoList asks the PackageManager for installed applications, drops this app's own
 * package and sorts the rest by label, ignoring case. The allow and block sets each live under
 * their own key in the "MicroVpn" preferences. The load methods return a new HashSet that callers
 * may change, and the save methods store a copy of what they are given.
 */
package io.github.lorlabex.hermesVpn.exempt.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Installed apps from the PackageManager; the allow and block sets in the "MicroVpn" preferences.
 */
public class ExemptAppDataSourceImpl implements ExemptAppDataSource {
    private static final String ALLOW_KEY = "allow_apps";
    private static final String BLOCK_KEY = "block_apps";
    private final Context context;
    private final SharedPreferences prefs;

    public ExemptAppDataSourceImpl(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("MicroVpn", Context.MODE_PRIVATE);
    }

    @Override
    public List<AppInfo> getAllAppInfoList() {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Leaving out this app's own package keeps it from being offered for exemption.
            if (!info.packageName.equals(context.getPackageName()))
                apps.add(new AppInfo(info.loadLabel(pm).toString(), info.packageName));
        }
        // compareToIgnoreCase puts "alpha" before "Beta", where a plain compareTo would put "Beta"
        // first.
        apps.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return apps;
    }

    @Override
    public Set<String> loadAllowAppPackageNameSet() {
        // SharedPreferences forbids changing the set that getStringSet returns, so a copy is
        // handed out instead.
        return new HashSet<>(prefs.getStringSet(ALLOW_KEY, new HashSet<>()));
    }

    @Override
    public Set<String> loadBlockAppPackageNameSet() {
        return new HashSet<>(prefs.getStringSet(BLOCK_KEY, new HashSet<>()));
    }

    // A copy is stored: SharedPreferences skips a write whose value equals (here: is) the held one.
    @Override
    public void saveAllowAppInfoSet(Set<String> set) {
        prefs.edit().putStringSet(ALLOW_KEY, new HashSet<>(set)).apply();
    }

    @Override
    public void saveBlockAppInfoSet(Set<String> set) {
        prefs.edit().putStringSet(BLOCK_KEY, new HashSet<>(set)).apply();
    }
}
