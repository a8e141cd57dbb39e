/*
 * Request body that Gson writes as JSON with the keys "token" and "get_user_message"; @Expose
 * keeps both fields when Gson is set to skip unannotated ones.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMessageRequest {
    /**
     * Starts at a fixed string, so a request carries that value unless setToken replaces it before
     * serializing.
     */
    @SerializedName("token")
    @Expose
    private String token = "YOUR_API_TOKEN";

    @SerializedName("get_user_message")
    @Expose
    private boolean get_user_message;

    public boolean isGet_user_message() {
        return get_user_message;
    }

    public void setGet_user_message(boolean get_user_message) {
        this.get_user_message = get_user_message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
