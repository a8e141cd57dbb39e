package io.github.lorlabex.hermesVpn;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.github.lorlabex.hermesVpn.model.AppConfigs;
import io.github.lorlabex.hermesVpn.model.VPNSetting;

/**
 * The app's local Room database: the kill switch setting and the last connected config.
 */
@Database(entities = {VPNSetting.class, AppConfigs.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
