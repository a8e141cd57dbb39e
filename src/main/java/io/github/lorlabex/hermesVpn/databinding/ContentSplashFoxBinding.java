/*
 * Binds the splash content layout: a RelativeLayout root with two LinearLayout children and two
 * TextView children. inflate builds the tree and forwards it to bind. bind finds each child in
 * order and returns a binding only when all four exist. A missing child ends the lookups at once
 * with a NullPointerException naming its id.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class ContentSplashFoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout internetStatus;

  @NonNull
  public final LinearLayout serverFetcher;

  @NonNull
  public final TextView serverRecivedState;

  @NonNull
  public final TextView txtVersionAppSplash;

  /**
   * Private; bind is the only caller, passing the four children after each has been checked for
   * null.
   */
  private ContentSplashFoxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout internetStatus, @NonNull LinearLayout serverFetcher,
      @NonNull TextView serverRecivedState, @NonNull TextView txtVersionAppSplash) {
    this.rootView = rootView;
    this.internetStatus = internetStatus;
    this.serverFetcher = serverFetcher;
    this.serverRecivedState = serverRecivedState;
    this.txtVersionAppSplash = txtVersionAppSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSplashFoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplashFoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a parent, if given, only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_splash_fox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplashFoxBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the block can name the missing view.
    // For example, an absent server_recived_state leaves id at that value and skips
    // txt_version_app_splash.
    int id;
    missingId: {
      id = R.id.internet_status;
      LinearLayout internetStatus = ViewBindings.findChildViewById(rootView, id);
      if (internetStatus == null) {
        break missingId;
      }

      id = R.id.serverFetcher;
      LinearLayout serverFetcher = ViewBindings.findChildViewById(rootView, id);
      if (serverFetcher == null) {
        break missingId;
      }

      id = R.id.server_recived_state;
      TextView serverRecivedState = ViewBindings.findChildViewById(rootView, id);
      if (serverRecivedState == null) {
        break missingId;
      }

      id = R.id.txt_version_app_splash;
      TextView txtVersionAppSplash = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionAppSplash == null) {
        break missingId;
      }

      // Cast to RelativeLayout, which throws ClassCastException for a tree whose root is of
      // another type.
      return new ContentSplashFoxBinding((RelativeLayout) rootView, internetStatus, serverFetcher,
          serverRecivedState, txtVersionAppSplash);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
