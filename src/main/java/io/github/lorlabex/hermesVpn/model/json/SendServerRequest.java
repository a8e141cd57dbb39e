/*
 * Request body whose only JSON key is "os_id", filled through setOs_id before Gson serializes it.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendServerRequest {
    @SerializedName("os_id")
    @Expose
    private String os_id;

    public String getOs_id() {
        return os_id;
    }

    public void setOs_id(String os_id) {
        this.os_id = os_id;
    }
}
