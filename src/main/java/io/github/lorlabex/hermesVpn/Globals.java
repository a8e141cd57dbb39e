package io.github.lorlabex.hermesVpn;

import java.io.File;

/**
 * Paths of the data files MainActivity copies from raw resources into the app's files dir.
 */
public class Globals {
    /** Set by ActionCenteral.onCreate. */
    static File filesDir;

    public static String getCaCertPath() {
        return new File(filesDir, "cacert.pem").getPath();
    }

    public static String getCountryMmdbPath() {
        return new File(filesDir, "Country.mmdb").getPath();
    }

    public static String getClashConfigPath() {
        return new File(filesDir, "clash_config.yaml").getPath();
    }
}
