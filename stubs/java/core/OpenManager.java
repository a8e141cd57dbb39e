// Stand-in for the OpenVPN engine's manager: does no tunnelling; stop() ends the stand-in session.
package core;

public class OpenManager {
    public void stop() {
        VpnConnector.stop();
    }
}
