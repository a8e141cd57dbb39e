package io.github.lorlabex.hermesVpn.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Writes preferences through PreferenceProvider, so any process of the app can set them.
 */
public class PreferenceUtils {
    public static void putBooleanPreference(ContentResolver resolver, Uri uri, String key, boolean value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        resolver.insert(uri, values);
    }
}
