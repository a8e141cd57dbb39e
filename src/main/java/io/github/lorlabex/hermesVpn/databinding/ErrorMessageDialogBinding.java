/*
 * Binds the error dialog layout: a ConstraintLayout root with three TextViews and one ImageView.
 * inflate creates the tree, attaches it only on request, and passes it to bind. bind finds the
 * four children in order and throws a NullPointerException naming the first missing id.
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

import io.github.lorlabex.hermesVpn.R;

public final class ErrorMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView errorMsg;

  /**
   * An ImageView here, whereas AlertMessageDialogBinding reads the same ic_alert id as a
   * RelativeLayout. Each bind searches only its own tree, so the two types never meet.
   */
  @NonNull
  public final ImageView icAlert;

  @NonNull
  public final TextView ok;

  private ErrorMessageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView errorMsg, @NonNull ImageView icAlert, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.errorMsg = errorMsg;
    this.icAlert = icAlert;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelBtn, error_msg, ic_alert, ok. If error_msg is absent, the
    // block exits with id at that value, and ic_alert and ok are never looked up.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.ic_alert;
      ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Every child was found; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ErrorMessageDialogBinding((ConstraintLayout) rootView, cancelBtn, errorMsg, icAlert,
          ok);
    }
    // The resource name of the absent view becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
