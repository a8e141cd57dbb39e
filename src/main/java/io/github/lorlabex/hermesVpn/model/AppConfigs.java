/*
 * Room entity stored in a table named after the class. Every field except id becomes a column
 * under its own name and is read and written through its getter and setter. A new object can be
 * inserted with id left at 0, because Room then lets SQLite assign it. UserDao.insetConfig adds
 * rows with no conflict strategy, and deleteAppConfig removes them all.
 */
package io.github.lorlabex.hermesVpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The config of the connected server, stored on connect and deleted on disconnect.
 */
@Entity
public class AppConfigs {
    /**
     * Room creates this column with AUTOINCREMENT, so ids are not reused after deleteAppConfig
     * empties the table.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String address;
    private String config_type;
    private String connection_type;
    private String countery;
    private String ipName;
    private String presharekey;
    private String title;
    private String tcp_openvpn;
    /**
     * status is the only non-text column and defaults to false when never set.
     */
    private boolean status;
    private String countery_icon;

    public int getId() {
        return id;
    }

    /**
     * Room sets the stored id through this setter when it reads rows back.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public String getConnection_type() {
        return connection_type;
    }

    public void setConnection_type(String connection_type) {
        this.connection_type = connection_type;
    }

    public String getCountery() {
        return countery;
    }

    public void setCountery(String countery) {
        this.countery = countery;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getPresharekey() {
        return presharekey;
    }

    public void setPresharekey(String presharekey) {
        this.presharekey = presharekey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTcp_openvpn() {
        return tcp_openvpn;
    }

    public void setTcp_openvpn(String tcp_openvpn) {
        this.tcp_openvpn = tcp_openvpn;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCountery_icon() {
        return countery_icon;
    }

    public void setCountery_icon(String countery_icon) {
        this.countery_icon = countery_icon;
    }
}
