// Stand-in for V2Ray's utilities: stopVService() stops the stand-in V2Ray.
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    public void stopVService(Context context) {
        V2RayServiceManager.INSTANCE.running = false;
    }
}
