/*
 * Binds the select_service_dialog layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads load the layout, optionally add it to a parent, and
 * hand the root to bind. bind looks up six LinearLayouts, six AppCompatRadioButtons and a
 * RelativeLayout by id, then treats the root as a CardView. Either every field is filled or bind
 * throws, so a caller never receives a partly built binding.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.hermesVpn.R;

public final class SelectServiceDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ciscoLinear;

  @NonNull
  public final AppCompatRadioButton ciscoSelector;

  @NonNull
  public final LinearLayout ikev2Linear;

  @NonNull
  public final AppCompatRadioButton ikevSelector;

  @NonNull
  public final LinearLayout openLinear;

  @NonNull
  public final AppCompatRadioButton openVpnSelector;

  @NonNull
  public final LinearLayout socksLinear;

  @NonNull
  public final AppCompatRadioButton socksSelector;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout trojanLinear;

  @NonNull
  public final AppCompatRadioButton trojanSelector;

  @NonNull
  public final LinearLayout v2rayLinear;

  @NonNull
  public final AppCompatRadioButton v2raySelector;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private SelectServiceDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout ciscoLinear,
      @NonNull AppCompatRadioButton ciscoSelector, @NonNull LinearLayout ikev2Linear,
      @NonNull AppCompatRadioButton ikevSelector, @NonNull LinearLayout openLinear,
      @NonNull AppCompatRadioButton openVpnSelector, @NonNull LinearLayout socksLinear,
      @NonNull AppCompatRadioButton socksSelector, @NonNull RelativeLayout title,
      @NonNull LinearLayout trojanLinear, @NonNull AppCompatRadioButton trojanSelector,
      @NonNull LinearLayout v2rayLinear, @NonNull AppCompatRadioButton v2raySelector) {
    this.rootView = rootView;
    this.ciscoLinear = ciscoLinear;
    this.ciscoSelector = ciscoSelector;
    this.ikev2Linear = ikev2Linear;
    this.ikevSelector = ikevSelector;
    this.openLinear = openLinear;
    this.openVpnSelector = openVpnSelector;
    this.socksLinear = socksLinear;
    this.socksSelector = socksSelector;
    this.title = title;
    this.trojanLinear = trojanLinear;
    this.trojanSelector = trojanSelector;
    this.v2rayLinear = v2rayLinear;
    this.v2raySelector = v2raySelector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static SelectServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.select_service_dialog, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServiceDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order, so the error names the first missing id. For example, if
    // cisco_linear is present but cisco_selector is absent, the message names cisco_selector and
    // no later id is checked.
    missingId: {
      id = R.id.cisco_linear;
      LinearLayout ciscoLinear = ViewBindings.findChildViewById(rootView, id);
      if (ciscoLinear == null) {
        break missingId;
      }

      id = R.id.cisco_selector;
      AppCompatRadioButton ciscoSelector = ViewBindings.findChildViewById(rootView, id);
      if (ciscoSelector == null) {
        break missingId;
      }

      id = R.id.ikev2_linear;
      LinearLayout ikev2Linear = ViewBindings.findChildViewById(rootView, id);
      if (ikev2Linear == null) {
        break missingId;
      }

      id = R.id.ikev_selector;
      AppCompatRadioButton ikevSelector = ViewBindings.findChildViewById(rootView, id);
      if (ikevSelector == null) {
        break missingId;
      }

      id = R.id.open_linear;
      LinearLayout openLinear = ViewBindings.findChildViewById(rootView, id);
      if (openLinear == null) {
        break missingId;
      }

      id = R.id.open_vpn_selector;
      AppCompatRadioButton openVpnSelector = ViewBindings.findChildViewById(rootView, id);
      if (openVpnSelector == null) {
        break missingId;
      }

      id = R.id.socks_linear;
      LinearLayout socksLinear = ViewBindings.findChildViewById(rootView, id);
      if (socksLinear == null) {
        break missingId;
      }

      id = R.id.socks_selector;
      AppCompatRadioButton socksSelector = ViewBindings.findChildViewById(rootView, id);
      if (socksSelector == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trojan_linear;
      LinearLayout trojanLinear = ViewBindings.findChildViewById(rootView, id);
      if (trojanLinear == null) {
        break missingId;
      }

      id = R.id.trojan_selector;
      AppCompatRadioButton trojanSelector = ViewBindings.findChildViewById(rootView, id);
      if (trojanSelector == null) {
        break missingId;
      }

      id = R.id.v2ray_linear;
      LinearLayout v2rayLinear = ViewBindings.findChildViewById(rootView, id);
      if (v2rayLinear == null) {
        break missingId;
      }

      id = R.id.v2ray_selector;
      AppCompatRadioButton v2raySelector = ViewBindings.findChildViewById(rootView, id);
      if (v2raySelector == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a CardView fails here
      // with ClassCastException instead of the missing-view error.
      return new SelectServiceDialogBinding((CardView) rootView, ciscoLinear, ciscoSelector,
          ikev2Linear, ikevSelector, openLinear, openVpnSelector, socksLinear, socksSelector, title,
          trojanLinear, trojanSelector, v2rayLinear, v2raySelector);
    }
    // Resolves the numeric id to its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
