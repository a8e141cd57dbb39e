// Stand-in for the SSH tunnel library's connection levels.
package com.romzkie.ultrasshservice.logger;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT
}
