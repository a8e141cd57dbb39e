// Stand-in for strongSwan's profile store: keeps the profiles in memory, by id, so open() and
// close() have nothing to do.
package org.strongswan.android.data;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VpnProfileDataSource {
    private static final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public VpnProfileDataSource(Context context) {
    }

    public void open() {
    }

    public void insertProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public VpnProfile getVpnProfile(String uuid) {
        return profiles.get(uuid);
    }

    public void close() {
    }
}
