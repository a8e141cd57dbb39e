/*
 * Gson fills the seven string fields from the panel's keys, and localport is kept as text like the
 * rest. The setters change an entry in place, as the connect tests do with setAddress and
 * setUdp_openvpn. The three public LiveData fields are transient, which Gson skips by default.
 * Because the class keeps its implicit no-argument constructor, their initializers also run for
 * deserialized entries, so each Server owns its own observable progress and status.
 */
package io.github.lorlabex.hermesVpn.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One server of the panel's list. The LiveData fields carry the row's connection state and are
 * left out of JSON.
 */
public class Server {
    @SerializedName("servicename")
    @Expose
    private String servicename;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("tcp_openvpn")
    @Expose
    private String tcp_openvpn;
    @SerializedName("udp_openvpn")
    @Expose
    private String udp_openvpn;
    @SerializedName("localport")
    @Expose
    private String localport;
    @SerializedName("countery_icon")
    @Expose
    private String countery_icon;

    /**
     * All three start empty, so getValue() gives null until a value is set; the connect tests
     * expect Progress to read 100 once a connection is up.
     */
    public transient MutableLiveData<Integer> ProgressColor = new MutableLiveData<>();
    public transient MutableLiveData<Boolean> ConnectionStatus = new MutableLiveData<>();
    public transient MutableLiveData<Integer> Progress = new MutableLiveData<>();

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTcp_openvpn() {
        return tcp_openvpn;
    }

    public void setTcp_openvpn(String tcp_openvpn) {
        this.tcp_openvpn = tcp_openvpn;
    }

    public String getUdp_openvpn() {
        return udp_openvpn;
    }

    public void setUdp_openvpn(String udp_openvpn) {
        this.udp_openvpn = udp_openvpn;
    }

    public String getLocalport() {
        return localport;
    }

    public void setLocalport(String localport) {
        this.localport = localport;
    }

    public String getCountery_icon() {
        return countery_icon;
    }

    public void setCountery_icon(String countery_icon) {
        this.countery_icon = countery_icon;
    }
}
