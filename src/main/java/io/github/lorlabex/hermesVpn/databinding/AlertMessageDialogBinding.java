/*
 * Binds the alert dialog layout: a LinearLayout root with six children, namely four TextViews, an
 * ImageView and a RelativeLayout. inflate builds the tree and passes it to bind. bind looks the
 * six children up in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing one. Nothing is stored beyond these final
 * references.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class AlertMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AlertTitle;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final TextView contentMessage;

  /**
   * A RelativeLayout here, whereas ErrorMessageDialogBinding reads the same ic_alert id as an
   * ImageView. Each bind searches only its own tree, so the two types never collide.
   */
  @NonNull
  public final RelativeLayout icAlert;

  @NonNull
  public final TextView openAlertLink;

  @NonNull
  public final ImageView titleIcon;

  private AlertMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView AlertTitle,
      @NonNull TextView closeDialog, @NonNull TextView contentMessage,
      @NonNull RelativeLayout icAlert, @NonNull TextView openAlertLink,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.AlertTitle = AlertTitle;
    this.closeDialog = closeDialog;
    this.contentMessage = contentMessage;
    this.icAlert = icAlert;
    this.openAlertLink = openAlertLink;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only lends layout params. It must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view.
    // For example, a missing openAlertLink leaves id at its value, and titleIcon is never looked
    // up.
    missingId: {
      id = R.id.AlertTitle;
      TextView AlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (AlertTitle == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.contentMessage;
      TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.ic_alert;
      RelativeLayout icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.openAlertLink;
      TextView openAlertLink = ViewBindings.findChildViewById(rootView, id);
      if (openAlertLink == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type throws
      // ClassCastException.
      return new AlertMessageDialogBinding((LinearLayout) rootView, AlertTitle, closeDialog,
          contentMessage, icAlert, openAlertLink, titleIcon);
    }
    // getResourceName turns the id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
