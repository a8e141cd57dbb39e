// Stand-in for V2Ray's service manager: runs no core; it counts as running once started with a
// usable imported config, until Utils.stopVService().
package com.v2ray.ang.service;

import android.content.Context;

import com.v2ray.ang.util.AngConfigManager;

public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();
    public volatile boolean running;

    private V2RayServiceManager() {
    }

    public void startV2Ray(Context context) {
        if (!AngConfigManager.INSTANCE.configs.isEmpty()) {
            running = true;
        }
    }
}
