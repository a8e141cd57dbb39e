/*
 * Gson target for a settings reply: "data" becomes a list of AppSettings and "status" a Boolean.
 * Because status is the boxed type, a reply without that key leaves getStatus returning null, and
 * unboxing that into a boolean throws NullPointerException.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.github.lorlabex.hermesVpn.model.AppSettings;

import java.util.List;

public class settingsResponseJson {
    @SerializedName("data")
    @Expose
    List<AppSettings> content;

    @SerializedName("status")
    @Expose
    Boolean isStatus;

    public Boolean getStatus() {
        return isStatus;
    }

    public void setStatus(Boolean status) {
        isStatus = status;
    }

    public List<AppSettings> getContent() {
        return content;
    }

    public void setContent(List<AppSettings> content) {
        this.content = content;
    }
}
