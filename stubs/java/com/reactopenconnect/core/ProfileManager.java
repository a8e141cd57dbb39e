// Stand-in for the OpenConnect engine's profile manager: gives each host a new profile id and
// keeps no profile list.
package com.reactopenconnect.core;

import com.reactopenconnect.VpnProfile;

public class ProfileManager {
    public static VpnProfile create(String host) {
        return new VpnProfile();
    }
}
