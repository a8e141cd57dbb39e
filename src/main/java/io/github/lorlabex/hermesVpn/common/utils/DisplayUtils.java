package io.github.lorlabex.hermesVpn.common.utils;

import android.content.res.Resources;

public class DisplayUtils {
    /** The screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
