// Stand-in for the Shadowsocks engine's profile database: keeps the one stored profile in memory
// (the SQLException only mirrors the engine's signatures).
package com.github.shadowsocks.database;

import java.sql.SQLException;

public final class ProfileManager {
    public static final ProfileManager INSTANCE = new ProfileManager();
    private volatile Profile profile;

    private ProfileManager() {
    }

    public void clear() throws SQLException {
        profile = null;
    }

    public void createProfile(Profile profile) throws SQLException {
        this.profile = profile;
    }

    public Profile getProfile() {
        return profile;
    }
}
