package io.github.lorlabex.hermesVpn;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.github.lorlabex.hermesVpn.model.AppConfigs;
import io.github.lorlabex.hermesVpn.model.VPNSetting;

/**
 * Reads and writes the stored setting (one row at most) and the connected config rows.
 */
@Dao
public interface UserDao {
    @Query("SELECT * FROM VPNSetting LIMIT 1")
    VPNSetting allSettings();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting(VPNSetting setting);

    @Query("DELETE FROM VPNSetting")
    void deleteAppSetting();

    @Insert
    void insetConfig(AppConfigs config);

    @Query("DELETE FROM AppConfigs")
    void deleteAppConfig();
}
