/*
 * Holds the logout answer's "status"; an absent key leaves null rather than false, which unboxing
 * would reject.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLogoutJson {
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
