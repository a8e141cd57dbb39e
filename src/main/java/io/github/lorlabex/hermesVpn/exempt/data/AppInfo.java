/*
 * Immutable pair of an app's display label and package name, built by ExemptAppDataSourceImpl and
 * shown by ExemptAppActivity.
 */
package io.github.lorlabex.hermesVpn.exempt.data;

/**
 * An installed app: its label and package name.
 */
public class AppInfo {
    private final String name;
    private final String packageName;

    public AppInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
