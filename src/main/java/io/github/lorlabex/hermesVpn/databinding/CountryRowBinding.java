/*
 * Binds one country row layout: a ConstraintLayout root, an ImageView, two TextViews and a
 * LinearProgressIndicator. inflate builds the row and passes it to bind. bind looks up four
 * children in order and throws naming the first missing one. The root is exposed twice, through
 * getRoot and through the linearLayout field.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.github.lorlabex.hermesVpn.R;

public final class CountryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Always the same object that getRoot returns, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearProgressIndicator loadingProgress;

  @NonNull
  public final TextView txtCountryName;

  private CountryRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectionStatus,
      @NonNull ImageView imgFlag, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearProgressIndicator loadingProgress, @NonNull TextView txtCountryName) {
    this.rootView = rootView;
    this.connectionStatus = connectionStatus;
    this.imgFlag = imgFlag;
    this.linearLayout = linearLayout;
    this.loadingProgress = loadingProgress;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only provides layout params, and attaching with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowBinding bind(@NonNull View rootView) {
    // Not reassigned for linearLayout, so id still holds the imgFlag id at that step. That step
    // has no null check and cannot break out.
    int id;
    missingId: {
      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // The root view itself carries the linearLayout id
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // linearLayout needed no lookup because findChildViewById searches only descendants and
      // would not return the root. Its cast throws ClassCastException rather than producing null.
      id = R.id.loadingProgress;
      LinearProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.txtCountryName;
      TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as linearLayout; both arguments are the
      // same object.
      return new CountryRowBinding((ConstraintLayout) rootView, connectionStatus, imgFlag,
          linearLayout, loadingProgress, txtCountryName);
    }
    // Names the missing view from the last lookup: connectionStatus, imgFlag, loadingProgress or
    // txtCountryName, and never linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
