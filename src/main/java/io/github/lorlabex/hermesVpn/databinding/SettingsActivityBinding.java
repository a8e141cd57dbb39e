/*
 * Binds the settings_activity layout to typed fields for a ConstraintLayout root. The inflate
 * overloads load the layout, optionally attach it to a parent, and pass the root to bind. bind
 * finds three TextViews, an ImageView, two RelativeLayouts and a SwitchCompat by id. It throws on
 * the first missing one, so a returned binding always has every field set.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView battrySwitch;

  @NonNull
  public final TextView battryTitle;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final SwitchCompat killSwitch;

  @NonNull
  public final RelativeLayout killSwitchContainer;

  @NonNull
  public final TextView panelTitle;

  /**
   * Private, so the only way to get an instance is through bind, once every lookup has succeeded.
   */
  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView battrySwitch, @NonNull TextView battryTitle, @NonNull ImageView exitBtn,
      @NonNull RelativeLayout header, @NonNull SwitchCompat killSwitch,
      @NonNull RelativeLayout killSwitchContainer, @NonNull TextView panelTitle) {
    this.rootView = rootView;
    this.battrySwitch = battrySwitch;
    this.battryTitle = battryTitle;
    this.exitBtn = exitBtn;
    this.header = header;
    this.killSwitch = killSwitch;
    this.killSwitchContainer = killSwitchContainer;
    this.panelTitle = panelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Checks ids in declaration order, from battry_switch through panel_title, and stops at the
    // first absent one.
    missingId: {
      id = R.id.battry_switch;
      TextView battrySwitch = ViewBindings.findChildViewById(rootView, id);
      if (battrySwitch == null) {
        break missingId;
      }

      id = R.id.battry_title;
      TextView battryTitle = ViewBindings.findChildViewById(rootView, id);
      if (battryTitle == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.kill_switch;
      SwitchCompat killSwitch = ViewBindings.findChildViewById(rootView, id);
      if (killSwitch == null) {
        break missingId;
      }

      id = R.id.kill_switch_container;
      RelativeLayout killSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (killSwitchContainer == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root of another type throws
      // ClassCastException here.
      return new SettingsActivityBinding((ConstraintLayout) rootView, battrySwitch, battryTitle,
          exitBtn, header, killSwitch, killSwitchContainer, panelTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
