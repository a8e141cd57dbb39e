package io.github.lorlabex.hermesVpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The stored kill switch setting. The fixed id keeps a single row: an insert replaces it.
 */
@Entity
public class VPNSetting {
    @PrimaryKey
    private int id = 1;
    private boolean kill_swith;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isKill_swith() {
        return kill_swith;
    }

    public void setKill_swith(boolean kill_swith) {
        this.kill_swith = kill_swith;
    }
}
