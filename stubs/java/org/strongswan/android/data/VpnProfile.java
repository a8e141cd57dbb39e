// Stand-in for strongSwan's VPN profile: the gateway and EAP account of an IKEv2 connection.
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    private final UUID uuid = UUID.randomUUID();
    /**
     * The name is only stored; this stub has no getter for it, unlike strongSwan's profile, which
     * has getName().
     */
    private String name;
    private String gateway;
    private String username;
    private String password;

    public UUID getUUID() {
        return uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
