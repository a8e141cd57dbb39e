// Stand-in for the OpenConnect engine's permission screen: an empty activity.
package com.reactopenconnect.api;

import android.app.Activity;

public class GrantPermissionsActivity extends Activity {
}
