/*
 * Supplies a list of app info and persists two package-name sets, one for allowed apps and one for
 * blocked apps.
 */
package io.github.lorlabex.hermesVpn.exempt.data;

import java.util.List;
import java.util.Set;

public interface ExemptAppDataSource {
    List<AppInfo> getAllAppInfoList();

    Set<String> loadAllowAppPackageNameSet();

    Set<String> loadBlockAppPackageNameSet();

    void saveAllowAppInfoSet(Set<String> set);

    void saveBlockAppInfoSet(Set<String> set);
}
