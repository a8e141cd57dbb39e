// Stand-in for the OpenVPN engine's connection request. The stand-in dials nothing, so it keeps
// only the config text; the account and the mode are not used.
package core.model;

import java.io.InputStreamReader;

public class OpenDataModel {
    public final InputStreamReader config;

    public OpenDataModel(InputStreamReader config, String username, String password, int type) {
        this.config = config;
    }
}
