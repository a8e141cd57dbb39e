/*
 * Gson target for a server-list reply: "status" is read as an int, "data" as a list of Server
 * objects and "message" as text. Keys missing from the JSON leave the defaults, so status stays 0
 * and the list and message stay null.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.github.lorlabex.hermesVpn.model.Server;

import java.util.List;

public class ResponseServerJson {
    @SerializedName("status")
    @Expose
    int isStatus;
    @SerializedName("data")
    @Expose
    List<Server> allVpns;

    @SerializedName("message")
    @Expose
    private String message;

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public List<Server> getAllVpns() {
        return allVpns;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setAllVpns(List<Server> allVpns) {
        this.allVpns = allVpns;
    }

}
