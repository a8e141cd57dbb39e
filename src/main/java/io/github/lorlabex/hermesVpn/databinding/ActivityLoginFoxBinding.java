/*
 * Connects the activity_login_fox layout, whose root is a CoordinatorLayout, exposing only that
 * root because no child views are bound. Both inflate overloads end in bind, so the null check and
 * cast apply whether the view was just inflated or supplied by the caller.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.github.lorlabex.hermesVpn.R;

public final class ActivityLoginFoxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityLoginFoxBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params suited to
    // parent. The view joins parent only through the later addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_fox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFoxBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming rootView, despite the
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a CoordinatorLayout fails this cast with ClassCastException.
    return new ActivityLoginFoxBinding((CoordinatorLayout) rootView);
  }
}
