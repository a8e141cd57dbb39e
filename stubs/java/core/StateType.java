// Stand-in for the OpenVPN engine's connection states: only the two the app tells apart.
package core;

public enum StateType {
    CONNECTED,
    DISCONNECTED
}
