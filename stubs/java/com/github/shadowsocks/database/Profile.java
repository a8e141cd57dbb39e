// Stand-in for the Shadowsocks engine's stored profile: its settings, no behaviour.
package com.github.shadowsocks.database;

public class Profile {
    /**
     * In this stub every field starts null, 0 or false, whereas the engine's Profile gives host,
     * port, password and method defaults, so an unset profile counts as incomplete for
     * ShadowManager.start().
     */
    private String remoteDns;
    private String host;
    private int remotePort;
    private String password;
    private String method;
    private String route;
    private boolean ipv6;
    private boolean metered;
    private boolean udpdns;
    private boolean proxyApps;

    public String getRemoteDns() {
        return remoteDns;
    }

    public void setRemoteDns(String remoteDns) {
        this.remoteDns = remoteDns;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean getIpv6() {
        return ipv6;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean getMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public boolean getUdpdns() {
        return udpdns;
    }

    public void setUdpdns(boolean udpdns) {
        this.udpdns = udpdns;
    }

    public boolean getProxyApps() {
        return proxyApps;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }
}
