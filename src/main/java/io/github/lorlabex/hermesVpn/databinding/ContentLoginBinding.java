/*
 * Binds the login content layout: a ConstraintLayout root and twelve children, among them two
 * EditTexts, a CheckBox, an AppCompatToggleButton and two nested ConstraintLayouts. inflate
 * creates the tree without attaching it, optionally adds it to a parent, then calls bind. bind
 * resolves the twelve children in a fixed sequence. If all of them exist it returns an instance
 * holding them; otherwise it throws naming the first absent id. Callers reach the views only
 * through the public final fields.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appName;

  @NonNull
  public final TextView btnBuyAccount;

  @NonNull
  public final AppCompatToggleButton changeLanguageBtn;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Found by searching below the root, so it is a nested container and never the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout englishSelector;

  @NonNull
  public final TextView login;

  @NonNull
  public final LinearLayout passwordShape;

  /**
   * References the live widget, so its text is whatever the view holds when it is read; the
   * binding keeps no copy.
   */
  @NonNull
  public final EditText passwordTxt;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final LinearLayout usernamesShape;

  @NonNull
  public final EditText usernamesTxt;

  /**
   * Private; bind is the only caller and passes the twelve children in the order it found them.
   */
  private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appName,
      @NonNull TextView btnBuyAccount, @NonNull AppCompatToggleButton changeLanguageBtn,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout englishSelector, @NonNull TextView login,
      @NonNull LinearLayout passwordShape, @NonNull EditText passwordTxt,
      @NonNull TextView txtForgetPassword, @NonNull LinearLayout usernamesShape,
      @NonNull EditText usernamesTxt) {
    this.rootView = rootView;
    this.appName = appName;
    this.btnBuyAccount = btnBuyAccount;
    this.changeLanguageBtn = changeLanguageBtn;
    this.checkBox = checkBox;
    this.constraintLayout2 = constraintLayout2;
    this.englishSelector = englishSelector;
    this.login = login;
    this.passwordShape = passwordShape;
    this.passwordTxt = passwordTxt;
    this.txtForgetPassword = txtForgetPassword;
    this.usernamesShape = usernamesShape;
    this.usernamesTxt = usernamesTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attaching is done by
    // addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for all twelve checks: any null lookup breaks out with
    // id naming that view. For example, if change_language_btn is absent, control leaves right
    // after the third lookup, and the checks from checkBox through usernames_txt never run.
    missingId: {
      id = R.id.appName;
      ImageView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnBuyAccount;
      TextView btnBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAccount == null) {
        break missingId;
      }

      id = R.id.change_language_btn;
      AppCompatToggleButton changeLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageBtn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.english_selector;
      ConstraintLayout englishSelector = ViewBindings.findChildViewById(rootView, id);
      if (englishSelector == null) {
        break missingId;
      }

      // ActivityProfileBinding also reads the login id. Each bind searches only below its own
      // root, so neither picks up the other's view.
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password_shape;
      LinearLayout passwordShape = ViewBindings.findChildViewById(rootView, id);
      if (passwordShape == null) {
        break missingId;
      }

      id = R.id.password_txt;
      EditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      id = R.id.txtForgetPassword;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      id = R.id.usernames_shape;
      LinearLayout usernamesShape = ViewBindings.findChildViewById(rootView, id);
      if (usernamesShape == null) {
        break missingId;
      }

      id = R.id.usernames_txt;
      EditText usernamesTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernamesTxt == null) {
        break missingId;
      }

      // All twelve lookups passed; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ContentLoginBinding((ConstraintLayout) rootView, appName, btnBuyAccount,
          changeLanguageBtn, checkBox, constraintLayout2, englishSelector, login, passwordShape,
          passwordTxt, txtForgetPassword, usernamesShape, usernamesTxt);
    }
    // The message uses the resource name of the last id set, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
