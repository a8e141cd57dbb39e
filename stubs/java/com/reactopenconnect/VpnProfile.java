// Stand-in for the OpenConnect engine's profile: only its id.
package com.reactopenconnect;

import java.util.UUID;

public class VpnProfile {
    private final UUID uuid = UUID.randomUUID();

    public UUID getUUID() {
        return uuid;
    }
}
