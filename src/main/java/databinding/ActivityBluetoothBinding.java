/*
 * Holds typed references to every required view in the activity_bluetooth layout, so callers reach
 * them as fields instead of searching the tree. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind can also be called on its own to wrap a tree that already
 * exists. bind looks up each ID in a fixed order and, only when all are present, hands the views
 * to the private constructor, which stores them in final fields. The views stay owned by the tree
 * whose root getRoot returns, and a layout missing any listed ID makes bind throw rather than
 * return a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivityBluetoothBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires; bind stores the very view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and bind calls the constructor
   * only after every lookup returned non-null, so a binding obtained from bind or inflate never
   * holds a null view.
   */
  @NonNull
  public final CustomSwitch dummySwitch;

  @NonNull
  public final ImageView imgOffBluetoothImage;

  @NonNull
  public final ImageView imgRotationalProgressbar;

  @NonNull
  public final LinearLayout llContainerAvailableDevices;

  @NonNull
  public final LinearLayout llContainerPairedDevices;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyItemAvailableLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBluetoothSwitchLayout;

  @NonNull
  public final RelativeLayout rlContainerBluetoothScan;

  @NonNull
  public final RelativeLayout rlEmptyBluetoothView;

  @NonNull
  public final RelativeLayout rlEnabledBluetoothView;

  @NonNull
  public final RelativeLayout rlInfoHeader;

  @NonNull
  public final RelativeLayout rlMyBluetoothDeviceView;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView; that is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvBluetoothAvailableDevices;

  @NonNull
  public final RecyclerView rvBluetoothPairedDevices;

  @NonNull
  public final CustomSwitch swBluetoothEnable;

  @NonNull
  public final CustomSwitch switchMakeDiscoverable;

  @NonNull
  public final CustomTextView tvAvailableDevices;

  @NonNull
  public final CustomTextView tvDeviceName;

  @NonNull
  public final CustomTextView tvDeviceVisibilityStatus;

  @NonNull
  public final CustomTextView tvDiscoverableTime;

  @NonNull
  public final CustomTextView tvEmpty;

  @NonNull
  public final CustomTextView tvNoBluetoothDevicesAvailable;

  @NonNull
  public final CustomTextView tvPairedDevices;

  @NonNull
  public final CustomTextView tvScanButton;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewDividerBlueTooth;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two of them in bind's call would still compile and silently bind the wrong views; the
   * argument order there must match this list.
   */
  private ActivityBluetoothBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSwitch dummySwitch, @NonNull ImageView imgOffBluetoothImage,
      @NonNull ImageView imgRotationalProgressbar,
      @NonNull LinearLayout llContainerAvailableDevices,
      @NonNull LinearLayout llContainerPairedDevices, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmptyItemAvailableLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlBluetoothSwitchLayout,
      @NonNull RelativeLayout rlContainerBluetoothScan,
      @NonNull RelativeLayout rlEmptyBluetoothView,
      @NonNull RelativeLayout rlEnabledBluetoothView, @NonNull RelativeLayout rlInfoHeader,
      @NonNull RelativeLayout rlMyBluetoothDeviceView,
      @NonNull RecyclerView rvBluetoothAvailableDevices,
      @NonNull RecyclerView rvBluetoothPairedDevices, @NonNull CustomSwitch swBluetoothEnable,
      @NonNull CustomSwitch switchMakeDiscoverable,
      @NonNull CustomTextView tvAvailableDevices, @NonNull CustomTextView tvDeviceName,
      @NonNull CustomTextView tvDeviceVisibilityStatus,
      @NonNull CustomTextView tvDiscoverableTime, @NonNull CustomTextView tvEmpty,
      @NonNull CustomTextView tvNoBluetoothDevicesAvailable,
      @NonNull CustomTextView tvPairedDevices, @NonNull CustomTextView tvScanButton,
      @NonNull View viewDividerBlueTooth) {
    this.rootView = rootView;
    this.dummySwitch = dummySwitch;
    this.imgOffBluetoothImage = imgOffBluetoothImage;
    this.imgRotationalProgressbar = imgRotationalProgressbar;
    this.llContainerAvailableDevices = llContainerAvailableDevices;
    this.llContainerPairedDevices = llContainerPairedDevices;
    this.llEmpty = llEmpty;
    this.llEmptyItemAvailableLayout = llEmptyItemAvailableLayout;
    this.nestedScrollView = nestedScrollView;
    this.rlBluetoothSwitchLayout = rlBluetoothSwitchLayout;
    this.rlContainerBluetoothScan = rlContainerBluetoothScan;
    this.rlEmptyBluetoothView = rlEmptyBluetoothView;
    this.rlEnabledBluetoothView = rlEnabledBluetoothView;
    this.rlInfoHeader = rlInfoHeader;
    this.rlMyBluetoothDeviceView = rlMyBluetoothDeviceView;
    this.rvBluetoothAvailableDevices = rvBluetoothAvailableDevices;
    this.rvBluetoothPairedDevices = rvBluetoothPairedDevices;
    this.swBluetoothEnable = swBluetoothEnable;
    this.switchMakeDiscoverable = switchMakeDiscoverable;
    this.tvAvailableDevices = tvAvailableDevices;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceVisibilityStatus = tvDeviceVisibilityStatus;
    this.tvDiscoverableTime = tvDiscoverableTime;
    this.tvEmpty = tvEmpty;
    this.tvNoBluetoothDevicesAvailable = tvNoBluetoothDevicesAvailable;
    this.tvPairedDevices = tvPairedDevices;
    this.tvScanButton = tvScanButton;
    this.viewDividerBlueTooth = viewDividerBlueTooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received; the static type is RelativeLayout because bind casts
    // the root to that class.
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no ViewGroup to create LayoutParams from, so the root's
    // layout_width and layout_height XML attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than
    // parent, while a non-null parent still gives the root LayoutParams of the parent's type; bind
    // must receive that root.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    // Attachment happens here instead; a true flag with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing tree, not only one from inflate, provided rootView is a RelativeLayout
   * and each ID below is found under it; the binding refers to the tree's own views, so both share
   * them.
   */
  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID that
      // failed; if several views are absent, only the first in this order is reported.
      id = R.id.dummySwitch;
      // The generic result is checked against the declared type at this assignment, so a view that
      // has this ID but another class throws ClassCastException here rather than breaking out.
      CustomSwitch dummySwitch = ViewBindings.findChildViewById(rootView, id);
      if (dummySwitch == null) {
        break missingId;
      }

      id = R.id.imgOffBluetoothImage;
      ImageView imgOffBluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (imgOffBluetoothImage == null) {
        break missingId;
      }

      id = R.id.imgRotationalProgressbar;
      ImageView imgRotationalProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imgRotationalProgressbar == null) {
        break missingId;
      }

      id = R.id.llContainerAvailableDevices;
      LinearLayout llContainerAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (llContainerAvailableDevices == null) {
        break missingId;
      }

      id = R.id.llContainerPairedDevices;
      LinearLayout llContainerPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPairedDevices == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyItemAvailableLayout;
      LinearLayout llEmptyItemAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyItemAvailableLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlBluetoothSwitchLayout;
      RelativeLayout rlBluetoothSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBluetoothSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rlContainerBluetoothScan;
      RelativeLayout rlContainerBluetoothScan = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerBluetoothScan == null) {
        break missingId;
      }

      id = R.id.rlEmptyBluetoothView;
      RelativeLayout rlEmptyBluetoothView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyBluetoothView == null) {
        break missingId;
      }

      // The resource ID is spelled rlEnabledbluetoothView, with a lowercase b, while the field is
      // rlEnabledBluetoothView; a change to the layout ID has to match this spelling.
      id = R.id.rlEnabledbluetoothView;
      RelativeLayout rlEnabledBluetoothView = ViewBindings.findChildViewById(rootView, id);
      if (rlEnabledBluetoothView == null) {
        break missingId;
      }

      id = R.id.rlInfoHeader;
      RelativeLayout rlInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoHeader == null) {
        break missingId;
      }

      id = R.id.rlMyBluetoothDeviceView;
      RelativeLayout rlMyBluetoothDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (rlMyBluetoothDeviceView == null) {
        break missingId;
      }

      id = R.id.rvBluetoothAvailableDevices;
      RecyclerView rvBluetoothAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothAvailableDevices == null) {
        break missingId;
      }

      id = R.id.rvBluetoothPairedDevices;
      RecyclerView rvBluetoothPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothPairedDevices == null) {
        break missingId;
      }

      id = R.id.swBluetoothEnable;
      CustomSwitch swBluetoothEnable = ViewBindings.findChildViewById(rootView, id);
      if (swBluetoothEnable == null) {
        break missingId;
      }

      id = R.id.switchMakeDiscoverable;
      CustomSwitch switchMakeDiscoverable = ViewBindings.findChildViewById(rootView, id);
      if (switchMakeDiscoverable == null) {
        break missingId;
      }

      id = R.id.tvAvailableDevices;
      CustomTextView tvAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDevices == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      CustomTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceVisibilityStatus;
      CustomTextView tvDeviceVisibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVisibilityStatus == null) {
        break missingId;
      }

      id = R.id.tvDiscoverableTime;
      CustomTextView tvDiscoverableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverableTime == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      CustomTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNoBluetoothDevicesAvailable;
      CustomTextView tvNoBluetoothDevicesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBluetoothDevicesAvailable == null) {
        break missingId;
      }

      id = R.id.tvPairedDevices;
      CustomTextView tvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedDevices == null) {
        break missingId;
      }

      id = R.id.tvScanButton;
      CustomTextView tvScanButton = ViewBindings.findChildViewById(rootView, id);
      if (tvScanButton == null) {
        break missingId;
      }

      // Every view is required, so a missing divider fails the whole bind just as a missing list
      // would.
      id = R.id.viewDividerBlueTooth;
      View viewDividerBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBlueTooth == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root cast comes last, so a tree whose root
      // is not a RelativeLayout throws ClassCastException even when every child was found.
      return new ActivityBluetoothBinding((RelativeLayout) rootView, dummySwitch,
          imgOffBluetoothImage, imgRotationalProgressbar, llContainerAvailableDevices,
          llContainerPairedDevices, llEmpty, llEmptyItemAvailableLayout, nestedScrollView,
          rlBluetoothSwitchLayout, rlContainerBluetoothScan, rlEmptyBluetoothView,
          rlEnabledBluetoothView, rlInfoHeader, rlMyBluetoothDeviceView, rvBluetoothAvailableDevices,
          rvBluetoothPairedDevices, swBluetoothEnable, switchMakeDiscoverable, tvAvailableDevices,
          tvDeviceName, tvDeviceVisibilityStatus, tvDiscoverableTime, tvEmpty,
          tvNoBluetoothDevicesAvailable, tvPairedDevices, tvScanButton, viewDividerBlueTooth);
    }
    // getResourceName turns the int ID into its package:type/entry name, so for a missing scan
    // button the message ends in id/tvScanButton instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding a layout variant that lacks any of these IDs get this failure at bind time
    // instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
