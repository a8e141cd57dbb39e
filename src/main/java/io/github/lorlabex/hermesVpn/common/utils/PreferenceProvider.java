/*
 * Handles writes only. insert stores every key of the given ContentValues as a boolean in the
 * "preferences" SharedPreferences, ignores the uri's path and returns the same uri. query,
 * getType, delete and update do nothing and return null or 0.
 */
package io.github.lorlabex.hermesVpn.common.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

/**
 * content://io.github.lorlabex.hermesVpn/preferences: each inserted boolean pair is stored in the
 * "preferences" SharedPreferences.
 */
public class PreferenceProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded. Nothing is set up here because insert
        // fetches the preferences on each call.
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
        for (String key : values.keySet()) {
            editor.putBoolean(key, values.getAsBoolean(key));
        }
        // apply writes in the background, so insert returns before the values reach disk.
        editor.apply();
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
