/*
 * Gson maps the JSON object under "data" to one MainServer, which the getter returns; an absent
 * key gives null.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.github.lorlabex.hermesVpn.model.MainServer;

public class ResponseMainServerJson {
    @SerializedName("data")
    @Expose
    private MainServer mainServers;

    public MainServer getMainServers() {
        return mainServers;
    }
}
