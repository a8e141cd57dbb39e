/*
 * Binds the userpass layout to typed fields under a LinearLayout root. The inflate overloads load
 * the layout, optionally attach it, and delegate to bind. bind finds two RelativeLayouts, two
 * TextInputEditTexts, a CheckBox and an ImageButton by id. A missing view makes bind throw rather
 * than return a partly filled binding.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.github.lorlabex.hermesVpn.R;

public final class UserpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hPL;

  @NonNull
  public final RelativeLayout hUL;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final CheckBox savePassword;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final TextInputEditText username;

  /**
   * Private, so instances come only from bind, with all six children non-null.
   */
  private UserpassBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout hPL,
      @NonNull RelativeLayout hUL, @NonNull TextInputEditText password,
      @NonNull CheckBox savePassword, @NonNull ImageButton showPassword,
      @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.hPL = hPL;
    this.hUL = hUL;
    this.password = password;
    this.savePassword = savePassword;
    this.showPassword = showPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent, while
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.userpass, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpassBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Ids are checked from h_p_l to username in this order. If only save_password is missing, the
    // four ids before it pass and the error names save_password.
    missingId: {
      id = R.id.h_p_l;
      RelativeLayout hPL = ViewBindings.findChildViewById(rootView, id);
      if (hPL == null) {
        break missingId;
      }

      id = R.id.h_u_l;
      RelativeLayout hUL = ViewBindings.findChildViewById(rootView, id);
      if (hUL == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_password;
      CheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UserpassBinding((LinearLayout) rootView, hPL, hUL, password, savePassword,
          showPassword, username);
    }
    // Turns the failed id into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
