/*
 * Gson fills the one field from the JSON array under "response"; the getter returns that list as
 * is, or null when the key is absent.
 */
package io.github.lorlabex.hermesVpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The panel's answer to the message call.
 */
public class CoverMessageResponse {
    @SerializedName("response")
    @Expose
    private List<CoverMessage> response;

    public List<CoverMessage> getResponse() {
        return response;
    }
}
