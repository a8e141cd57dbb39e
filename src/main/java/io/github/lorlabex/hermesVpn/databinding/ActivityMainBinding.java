/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout,
 * so callers reach each control through a field instead of looking it up by ID. The static inflate
 * methods build the view tree from R.layout.activity_main and pass its root to bind. bind looks up
 * each required child by ID in a fixed order. It stops at the first one it cannot find and throws.
 * Otherwise it hands all found views to the private constructor, so a binding only exists when
 * every field is non-null, and getRoot returns the root those views were found under.
 */
package io.github.lorlabex.hermesVpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import io.github.lorlabex.hermesVpn.R;

/**
 * Every field is final and set once by the private constructor, and instances come only from
 * inflate or bind, so a caller holding a binding can use any field without a null check.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores it by casting the View it was given,
   * so it is the same object as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id entry, with
   * the Java type bind asked for; underscore IDs map to camel-case names, so R.id.connect_progress
   * fills connectProgress.
   */
  @NonNull
  public final Switch allowLanSwitch;

  @NonNull
  public final Switch clashSwitch;

  @NonNull
  public final ConstraintLayout cn1;

  @NonNull
  public final ConstraintLayout cn2;

  @NonNull
  public final ConstraintLayout cn3;

  @NonNull
  public final ProgressBar connectProgress;

  @NonNull
  public final ImageView connectedBtn;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final LinearLayout containerServerProtocolSelection;

  @NonNull
  public final RelativeLayout containerTopHomeFrg;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final ConstraintLayout designConnect;

  @NonNull
  public final ConstraintLayout designConnected;

  @NonNull
  public final ImageView disconnectBtn;

  @NonNull
  public final RelativeLayout disconnectToggle;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadSpeed;

  /**
   * Not a child lookup: bind fills this by casting the root itself, so drawerLayout and getRoot()
   * return the same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout expireContainer;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expireHolder;

  @NonNull
  public final TextView howTimeRemained;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView410;

  @NonNull
  public final ImageView imgAlertsHomeFrg;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under
   * R.id.imgPowerButtonView must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgPowerButtonView;

  @NonNull
  public final ImageView imgServerIcon;

  @NonNull
  public final ImageView imgServiceIcon;

  @NonNull
  public final AppCompatImageView imgTopBackConnectionStateHomeFrg;

  /**
   * The Switch fields are typed android.widget.Switch, so the layout must use that widget or a
   * subclass of it; AppCompat's SwitchCompat does not extend it and would fail the cast in bind.
   */
  @NonNull
  public final Switch ipv6Switch;

  @NonNull
  public final ImageView menu;

  /**
   * Typed as the Material Components NavigationView, so the view under R.id.nav_view must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * The EditText fields use IDs spelled exactly like the field, such as R.id.passwordText, while
   * several TextView fields come from underscore IDs.
   */
  @NonNull
  public final EditText passwordText;

  @NonNull
  public final TextView protocolTxt;

  @NonNull
  public final EditText remoteAddrText;

  @NonNull
  public final EditText remotePortText;

  @NonNull
  public final EditText remoteServerRemarkText;

  @NonNull
  public final EditText remoteServerSNIText;

  /**
   * A ScrollView somewhere inside the drawer, separate from the root; bind finds it by
   * R.id.rootScrollView like any other child.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout serverContainer;

  @NonNull
  public final TextView serverHolder;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final ImageView serverImage;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final TextView serviceHolder;

  @NonNull
  public final ImageView serviceIcon;

  /**
   * Typed Button, so any Button subclass in the layout, including AppCompat or Material button
   * classes, still binds here.
   */
  @NonNull
  public final Button startStopButton;

  @NonNull
  public final TextView timeDuration;

  /**
   * Bound to R.id.time_durationn, an ID separate from R.id.time_duration used for timeDuration;
   * both lookups must succeed for bind to return.
   */
  @NonNull
  public final TextView timeDurationn;

  @NonNull
  public final RelativeLayout timerContainer;

  @NonNull
  public final TextView timerHolder;

  @NonNull
  public final TextView txtNewAlertsHomeFrg;

  @NonNull
  public final TextView txtNotifyExpireAccSoon;

  @NonNull
  public final TextView upload;

  @NonNull
  public final TextView uploadSpeed;

  @NonNull
  public final TextView username;

  /**
   * Last field in the order bind checks, so its ID is the last one that can appear in the
   * missing-view message.
   */
  @NonNull
  public final Switch verifySwitch;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Switch allowLanSwitch,
      @NonNull Switch clashSwitch, @NonNull ConstraintLayout cn1, @NonNull ConstraintLayout cn2,
      @NonNull ConstraintLayout cn3, @NonNull ProgressBar connectProgress,
      @NonNull ImageView connectedBtn, @NonNull TextView connectionStatus,
      @NonNull LinearLayout containerServerProtocolSelection,
      @NonNull RelativeLayout containerTopHomeFrg, @NonNull RelativeLayout content,
      @NonNull RelativeLayout content2, @NonNull ConstraintLayout designConnect,
      @NonNull ConstraintLayout designConnected, @NonNull ImageView disconnectBtn,
      @NonNull RelativeLayout disconnectToggle, @NonNull TextView download,
      @NonNull TextView downloadSpeed, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout expireContainer, @NonNull TextView expireDate,
      @NonNull TextView expireHolder, @NonNull TextView howTimeRemained,
      @NonNull ImageView imageView3, @NonNull ImageView imageView31, @NonNull ImageView imageView4,
      @NonNull ImageView imageView410, @NonNull ImageView imgAlertsHomeFrg,
      @NonNull AppCompatImageView imgPowerButtonView, @NonNull ImageView imgServerIcon,
      @NonNull ImageView imgServiceIcon,
      @NonNull AppCompatImageView imgTopBackConnectionStateHomeFrg, @NonNull Switch ipv6Switch,
      @NonNull ImageView menu, @NonNull NavigationView navView,
      @NonNull EditText passwordText, @NonNull TextView protocolTxt,
      @NonNull EditText remoteAddrText, @NonNull EditText remotePortText,
      @NonNull EditText remoteServerRemarkText, @NonNull EditText remoteServerSNIText,
      @NonNull ScrollView rootScrollView, @NonNull ConstraintLayout serverContainer,
      @NonNull TextView serverHolder, @NonNull ImageView serverIcon,
      @NonNull ImageView serverImage, @NonNull TextView serverIp,
      @NonNull ConstraintLayout serviceContainer, @NonNull TextView serviceHolder,
      @NonNull ImageView serviceIcon, @NonNull Button startStopButton,
      @NonNull TextView timeDuration, @NonNull TextView timeDurationn,
      @NonNull RelativeLayout timerContainer, @NonNull TextView timerHolder,
      @NonNull TextView txtNewAlertsHomeFrg, @NonNull TextView txtNotifyExpireAccSoon,
      @NonNull TextView upload, @NonNull TextView uploadSpeed, @NonNull TextView username,
      @NonNull Switch verifySwitch) {
    // rootView and drawerLayout both receive the root from bind, once as the cast argument and
    // once as the local made from the same cast.
    this.rootView = rootView;
    this.allowLanSwitch = allowLanSwitch;
    this.clashSwitch = clashSwitch;
    this.cn1 = cn1;
    this.cn2 = cn2;
    this.cn3 = cn3;
    this.connectProgress = connectProgress;
    this.connectedBtn = connectedBtn;
    this.connectionStatus = connectionStatus;
    this.containerServerProtocolSelection = containerServerProtocolSelection;
    this.containerTopHomeFrg = containerTopHomeFrg;
    this.content = content;
    this.content2 = content2;
    this.designConnect = designConnect;
    this.designConnected = designConnected;
    this.disconnectBtn = disconnectBtn;
    this.disconnectToggle = disconnectToggle;
    this.download = download;
    this.downloadSpeed = downloadSpeed;
    this.drawerLayout = drawerLayout;
    this.expireContainer = expireContainer;
    this.expireDate = expireDate;
    this.expireHolder = expireHolder;
    this.howTimeRemained = howTimeRemained;
    this.imageView3 = imageView3;
    this.imageView31 = imageView31;
    this.imageView4 = imageView4;
    this.imageView410 = imageView410;
    this.imgAlertsHomeFrg = imgAlertsHomeFrg;
    this.imgPowerButtonView = imgPowerButtonView;
    this.imgServerIcon = imgServerIcon;
    this.imgServiceIcon = imgServiceIcon;
    this.imgTopBackConnectionStateHomeFrg = imgTopBackConnectionStateHomeFrg;
    this.ipv6Switch = ipv6Switch;
    this.menu = menu;
    this.navView = navView;
    this.passwordText = passwordText;
    this.protocolTxt = protocolTxt;
    this.remoteAddrText = remoteAddrText;
    this.remotePortText = remotePortText;
    this.remoteServerRemarkText = remoteServerRemarkText;
    this.remoteServerSNIText = remoteServerSNIText;
    this.rootScrollView = rootScrollView;
    this.serverContainer = serverContainer;
    this.serverHolder = serverHolder;
    this.serverIcon = serverIcon;
    this.serverImage = serverImage;
    this.serverIp = serverIp;
    this.serviceContainer = serviceContainer;
    this.serviceHolder = serviceHolder;
    this.serviceIcon = serviceIcon;
    this.startStopButton = startStopButton;
    this.timeDuration = timeDuration;
    this.timeDurationn = timeDurationn;
    this.timerContainer = timerContainer;
    this.timerHolder = timerHolder;
    this.txtNewAlertsHomeFrg = txtNewAlertsHomeFrg;
    this.txtNotifyExpireAccSoon = txtNotifyExpireAccSoon;
    this.upload = upload;
    this.uploadSpeed = uploadSpeed;
    this.username = username;
    this.verifySwitch = verifySwitch;
  }

  /**
   * Returns the root passed to bind. The DrawerLayout return type narrows ViewBinding's View
   * result, so callers can use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Layout parameters on the root then come only from the
   * layout file, and the caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. Passing parent
    // still lets the inflater build layout parameters for that parent type. Because of the false
    // flag, the inflater returns the inflated root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens here, after inflation, by adding the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing view, so when attachToParent is true, a failing inflate has
    // already added the root to parent before the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any View whose tree holds the activity_main views, not only one made by inflate. Each
   * lookup searches the descendants of rootView by ID, and rootView itself must be a DrawerLayout
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path at the end when a view is missing.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the return, and reaches the code
    // after the block with id still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup so a break reports the lookup that failed. Checks run in
      // this fixed order, so when several views are missing only the first one is named, here
      // starting with R.id.allowLanSwitch.
      id = R.id.allowLanSwitch;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with the right ID but an unrelated class throws ClassCastException here
      // instead of breaking to the error path.
      Switch allowLanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowLanSwitch == null) {
        break missingId;
      }

      id = R.id.clashSwitch;
      Switch clashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clashSwitch == null) {
        break missingId;
      }

      id = R.id.cn1;
      ConstraintLayout cn1 = ViewBindings.findChildViewById(rootView, id);
      if (cn1 == null) {
        break missingId;
      }

      id = R.id.cn2;
      ConstraintLayout cn2 = ViewBindings.findChildViewById(rootView, id);
      if (cn2 == null) {
        break missingId;
      }

      id = R.id.cn3;
      ConstraintLayout cn3 = ViewBindings.findChildViewById(rootView, id);
      if (cn3 == null) {
        break missingId;
      }

      id = R.id.connect_progress;
      ProgressBar connectProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectProgress == null) {
        break missingId;
      }

      id = R.id.connected_btn;
      ImageView connectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectedBtn == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.containerServerProtocolSelection;
      LinearLayout containerServerProtocolSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerServerProtocolSelection == null) {
        break missingId;
      }

      id = R.id.containerTopHomeFrg;
      RelativeLayout containerTopHomeFrg = ViewBindings.findChildViewById(rootView, id);
      if (containerTopHomeFrg == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.design_connect;
      ConstraintLayout designConnect = ViewBindings.findChildViewById(rootView, id);
      if (designConnect == null) {
        break missingId;
      }

      id = R.id.design_connected;
      ConstraintLayout designConnected = ViewBindings.findChildViewById(rootView, id);
      if (designConnected == null) {
        break missingId;
      }

      id = R.id.disconnect_btn;
      ImageView disconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.disconnect_toggle;
      RelativeLayout disconnectToggle = ViewBindings.findChildViewById(rootView, id);
      if (disconnectToggle == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a DrawerLayout throws
      // ClassCastException here, and only after the lookups above have all succeeded, so missing
      // views earlier in the order are reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expire_container;
      RelativeLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireContainer == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_holder;
      TextView expireHolder = ViewBindings.findChildViewById(rootView, id);
      if (expireHolder == null) {
        break missingId;
      }

      id = R.id.how_time_remained;
      TextView howTimeRemained = ViewBindings.findChildViewById(rootView, id);
      if (howTimeRemained == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView410;
      ImageView imageView410 = ViewBindings.findChildViewById(rootView, id);
      if (imageView410 == null) {
        break missingId;
      }

      id = R.id.imgAlertsHomeFrg;
      ImageView imgAlertsHomeFrg = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertsHomeFrg == null) {
        break missingId;
      }

      id = R.id.imgPowerButtonView;
      AppCompatImageView imgPowerButtonView = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerButtonView == null) {
        break missingId;
      }

      id = R.id.imgServerIcon;
      ImageView imgServerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServerIcon == null) {
        break missingId;
      }

      id = R.id.imgServiceIcon;
      ImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceIcon == null) {
        break missingId;
      }

      id = R.id.imgTopBackConnectionStateHomeFrg;
      AppCompatImageView imgTopBackConnectionStateHomeFrg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBackConnectionStateHomeFrg == null) {
        break missingId;
      }

      id = R.id.ipv6Switch;
      Switch ipv6Switch = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Switch == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.passwordText;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.protocol_txt;
      TextView protocolTxt = ViewBindings.findChildViewById(rootView, id);
      if (protocolTxt == null) {
        break missingId;
      }

      id = R.id.remoteAddrText;
      EditText remoteAddrText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAddrText == null) {
        break missingId;
      }

      id = R.id.remotePortText;
      EditText remotePortText = ViewBindings.findChildViewById(rootView, id);
      if (remotePortText == null) {
        break missingId;
      }

      id = R.id.remoteServerRemarkText;
      EditText remoteServerRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (remoteServerRemarkText == null) {
        break missingId;
      }

      id = R.id.remoteServerSNIText;
      EditText remoteServerSNIText = ViewBindings.findChildViewById(rootView, id);
      if (remoteServerSNIText == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.server_container;
      ConstraintLayout serverContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverContainer == null) {
        break missingId;
      }

      id = R.id.server_holder;
      TextView serverHolder = ViewBindings.findChildViewById(rootView, id);
      if (serverHolder == null) {
        break missingId;
      }

      id = R.id.serverIcon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.server_image;
      ImageView serverImage = ViewBindings.findChildViewById(rootView, id);
      if (serverImage == null) {
        break missingId;
      }

      id = R.id.server_ip;
      TextView serverIp = ViewBindings.findChildViewById(rootView, id);
      if (serverIp == null) {
        break missingId;
      }

      id = R.id.service_container;
      ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.service_holder;
      TextView serviceHolder = ViewBindings.findChildViewById(rootView, id);
      if (serviceHolder == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.startStopButton;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.time_duration;
      TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.time_durationn;
      TextView timeDurationn = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationn == null) {
        break missingId;
      }

      id = R.id.timer_container;
      RelativeLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_holder;
      TextView timerHolder = ViewBindings.findChildViewById(rootView, id);
      if (timerHolder == null) {
        break missingId;
      }

      id = R.id.txtNewAlertsHomeFrg;
      TextView txtNewAlertsHomeFrg = ViewBindings.findChildViewById(rootView, id);
      if (txtNewAlertsHomeFrg == null) {
        break missingId;
      }

      id = R.id.txtNotifyExpireAccSoon;
      TextView txtNotifyExpireAccSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyExpireAccSoon == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // R.id.upload_Speed keeps its capital S, yet maps to uploadSpeed just as R.id.download_speed
      // maps to downloadSpeed; renaming the ID in the layout means changing it here too.
      id = R.id.upload_Speed;
      TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Final lookup; getting past this check means every child lookup in the block succeeded and
      // the constructor call below runs.
      id = R.id.verifySwitch;
      Switch verifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (verifySwitch == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root goes in
      // twice, cast once for rootView and again through the drawerLayout local. The arguments
      // follow the constructor's parameter order, which is also the order the lookups ran in.
      return new ActivityMainBinding((DrawerLayout) rootView, allowLanSwitch, clashSwitch, cn1,
          cn2, cn3, connectProgress, connectedBtn, connectionStatus, containerServerProtocolSelection,
          containerTopHomeFrg, content, content2, designConnect, designConnected, disconnectBtn,
          disconnectToggle, download, downloadSpeed, drawerLayout, expireContainer, expireDate,
          expireHolder, howTimeRemained, imageView3, imageView31, imageView4, imageView410,
          imgAlertsHomeFrg, imgPowerButtonView, imgServerIcon, imgServiceIcon,
          imgTopBackConnectionStateHomeFrg, ipv6Switch, menu, navView, passwordText, protocolTxt,
          remoteAddrText, remotePortText, remoteServerRemarkText, remoteServerSNIText,
          rootScrollView, serverContainer, serverHolder, serverIcon, serverImage, serverIp,
          serviceContainer, serviceHolder, serviceIcon, startStopButton, timeDuration,
          timeDurationn, timerContainer, timerHolder, txtNewAlertsHomeFrg, txtNotifyExpireAccSoon,
          upload, uploadSpeed, username, verifySwitch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, so the message names the view by its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with that name appended. Neither
    // inflate method catches it, so it reaches callers of inflate as well as direct callers of
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
