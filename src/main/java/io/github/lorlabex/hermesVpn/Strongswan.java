package io.github.lorlabex.hermesVpn;

import android.content.Context;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;

/**
 * Builds the strongSwan IKEv2 EAP profile for a gateway and the user's account, and stores it in
 * strongSwan's profile store so it can be found again by its id.
 */
public class Strongswan {
    public static VpnProfile createProfile(Context context, String username, String password, String address) {
        VpnProfile profile = new VpnProfile();
        profile.setName(address);
        profile.setGateway(address);
        profile.setUsername(username);
        profile.setPassword(password);
        VpnProfileDataSource dataSource = new VpnProfileDataSource(context);
        dataSource.open();
        dataSource.insertProfile(profile);
        dataSource.close();
        return profile;
    }
}
