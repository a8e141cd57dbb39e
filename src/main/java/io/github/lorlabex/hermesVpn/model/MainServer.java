/*
 * Holds five values that Gson reads from JSON keys of the same names: four links as single
 * strings, and txt_ip as an array of strings. No setters are declared, and each getter returns its
 * field unchanged. A key absent from the JSON leaves its field null.
 */
package io.github.lorlabex.hermesVpn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The provider's links that the drawer opens.
 */
public class MainServer {
    @SerializedName("site_url")
    @Expose
    private String site_url;
    @SerializedName("telegram_url")
    @Expose
    private String telegram_url;
    @SerializedName("charge_client_url")
    @Expose
    private String charge_client_url;
    @SerializedName("payment_url")
    @Expose
    private String payment_url;
    @SerializedName("txt_ip")
    @Expose
    private String[] txt_ip;

    public String getSite_url() {
        return site_url;
    }

    public String getTelegram_url() {
        return telegram_url;
    }

    public String getCharge_client_url() {
        return charge_client_url;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public String[] getTxt_ip() {
        return txt_ip;
    }
}
