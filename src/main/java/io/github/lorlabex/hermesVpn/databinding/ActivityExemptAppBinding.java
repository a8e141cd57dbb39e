/*
 * Connects the activity_exempt_app layout, whose root is a FrameLayout, to typed fields so callers
 * reach its views without lookups. Both inflate overloads end in bind, which checks and casts the
 * root view. It is then exposed twice: once as the root and once as parentFl.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.lorlabex.hermesVpn.R;

public final class ActivityExemptAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentFl;

  private ActivityExemptAppBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentFl) {
    this.rootView = rootView;
    this.parentFl = parentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExemptAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExemptAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params and does not attach it.
    // Attaching happens through addView when requested, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_exempt_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExemptAppBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentFl is the root view itself, so parentFl and getRoot() return the same FrameLayout. A
    // root of any other type fails here with ClassCastException.
    FrameLayout parentFl = (FrameLayout) rootView;

    return new ActivityExemptAppBinding((FrameLayout) rootView, parentFl);
  }
}
