package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.github.lorlabex.hermesVpn.model.User;

/**
 * The login answer: st is "FirstUse" for an account not used yet and "ok" otherwise.
 */
public class ResponseLoginJson {
    @SerializedName("st")
    @Expose
    private String isSt;
    @SerializedName("content")
    @Expose
    private User content;

    public String getIsSt() {
        return isSt;
    }

    public User getContent() {
        return content;
    }
}
