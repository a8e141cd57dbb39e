// Stand-in for the SSH tunnel library's password cache: holds the password typed for a session
// in memory (the stand-in logs in nowhere, so nothing reads it back).
package com.romzkie.ultrasshservice.config;

import java.util.HashMap;
import java.util.Map;

public class PasswordCache {
    private static final Map<String, String> passwords = new HashMap<>();

    public static synchronized void setCachedPassword(String uuid, int type, String password) {
        passwords.put(uuid + "/" + type, password);
    }
}
