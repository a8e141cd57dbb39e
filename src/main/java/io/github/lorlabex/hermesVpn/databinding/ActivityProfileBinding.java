/*
 * Inflates or wraps the profile screen's view tree and keeps a direct reference to each of its
 * eleven named child views, plus the ConstraintLayout root. Callers either call inflate, which
 * builds the tree and hands it to bind, or call bind on a tree they already hold. bind resolves
 * every child in a fixed order and stops at the first one it cannot find, so a constructed
 * instance has every field set. The instance holds nothing beyond these final references and never
 * changes the views itself.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayRemainWarning;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView expireTitle;

  @NonNull
  public final TextView flogin;

  @NonNull
  public final TextView floginTitle;

  @NonNull
  public final CardView header;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView panelTitle;

  @NonNull
  public final TextView usernme;

  @NonNull
  public final TextView usernmeTitle;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored in the order
   * bind found them.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayRemainWarning, @NonNull ImageView exitBtn, @NonNull TextView expire,
      @NonNull TextView expireTitle, @NonNull TextView flogin, @NonNull TextView floginTitle,
      @NonNull CardView header, @NonNull TextView login, @NonNull TextView panelTitle,
      @NonNull TextView usernme, @NonNull TextView usernmeTitle) {
    this.rootView = rootView;
    this.dayRemainWarning = dayRemainWarning;
    this.exitBtn = exitBtn;
    this.expire = expire;
    this.expireTitle = expireTitle;
    this.flogin = flogin;
    this.floginTitle = floginTitle;
    this.header = header;
    this.login = login;
    this.panelTitle = panelTitle;
    this.usernme = usernme;
    this.usernmeTitle = usernmeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching happens below only on request, and then parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first absent view, which
    // the error message reports.
    int id;
    // Any missing view breaks out of this labelled block, skipping all later lookups and the
    // constructor. For example, if day_remain_warning is found but exit_btn is not, id still holds
    // the exit_btn id when control leaves.
    missingId: {
      id = R.id.day_remain_warning;
      TextView dayRemainWarning = ViewBindings.findChildViewById(rootView, id);
      if (dayRemainWarning == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.expire;
      TextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.expire_title;
      TextView expireTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireTitle == null) {
        break missingId;
      }

      id = R.id.flogin;
      TextView flogin = ViewBindings.findChildViewById(rootView, id);
      if (flogin == null) {
        break missingId;
      }

      id = R.id.flogin_title;
      TextView floginTitle = ViewBindings.findChildViewById(rootView, id);
      if (floginTitle == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.usernme;
      TextView usernme = ViewBindings.findChildViewById(rootView, id);
      if (usernme == null) {
        break missingId;
      }

      id = R.id.usernme_title;
      TextView usernmeTitle = ViewBindings.findChildViewById(rootView, id);
      if (usernmeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityProfileBinding((ConstraintLayout) rootView, dayRemainWarning, exitBtn,
          expire, expireTitle, flogin, floginTitle, header, login, panelTitle, usernme,
          usernmeTitle);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
