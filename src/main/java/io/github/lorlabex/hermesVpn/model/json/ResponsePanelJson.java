/*
 * Gson target for a reply with the keys "st", "err_msg" and "msg", where "msg" is parsed as a
 * nested User object. The class is package-private, so only code in this package can name it.
 */
package io.github.lorlabex.hermesVpn.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.github.lorlabex.hermesVpn.model.User;

class ResponsePanelJson {
    /**
     * Gson fills this field from "st" directly, without going through setSt.
     */
    @SerializedName("st")
    @Expose
    boolean isSt;
    @SerializedName("err_msg")
    @Expose
    String err_msg;
    @SerializedName("msg")
    @Expose
    User msg;

    public boolean isSt() {
        return isSt;
    }

    public void setSt(boolean st) {
        isSt = st;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public User getMsg() {
        return msg;
    }

    public void setMsg(User msg) {
        this.msg = msg;
    }
}
