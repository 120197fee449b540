/*
 * Gives typed access to the views of the activity_sound layout, whose root is a ScrollView.
 * inflate builds the tree and passes its root to bind. bind looks up thirteen children by ID in a
 * fixed order, stops at the first one missing, and only then casts the root and builds the
 * binding. The result holds four dividers, a LinearLayout, four CustomSeekBar controls and four
 * CustomTextView titles in final fields, so a binding reflects the tree it was made from and must
 * be rebuilt if that tree is replaced.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSeekBar;
import net.quaritor.settingsmanager.common.customview.CustomTextView;

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The four divider fields are plain View references; bind checks only that each ID resolves, not
   * the view's class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout systemVolumeLayout;

  /**
   * Each seek bar field pairs by name with a title field below, e.g. mediaSeekBar with
   * mediaTitleText; the binding stores references and sets no values on them.
   */
  @NonNull
  public final CustomSeekBar mediaSeekBar;

  @NonNull
  public final CustomSeekBar notificationsSeekBar;

  @NonNull
  public final CustomSeekBar ringtoneSeekBar;

  @NonNull
  public final CustomSeekBar systemSeekBar;

  @NonNull
  public final CustomTextView mediaTitleText;

  @NonNull
  public final CustomTextView notificationTitleText;

  @NonNull
  public final CustomTextView ringtoneTitleText;

  @NonNull
  public final CustomTextView systemTitleText;

  private ActivitySoundBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull LinearLayout systemVolumeLayout, @NonNull CustomSeekBar mediaSeekBar,
      @NonNull CustomSeekBar notificationsSeekBar, @NonNull CustomSeekBar ringtoneSeekBar,
      @NonNull CustomSeekBar systemSeekBar, @NonNull CustomTextView mediaTitleText,
      @NonNull CustomTextView notificationTitleText, @NonNull CustomTextView ringtoneTitleText,
      @NonNull CustomTextView systemTitleText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.systemVolumeLayout = systemVolumeLayout;
    this.mediaSeekBar = mediaSeekBar;
    this.notificationsSeekBar = notificationsSeekBar;
    this.ringtoneSeekBar = ringtoneSeekBar;
    this.systemSeekBar = systemSeekBar;
    this.mediaTitleText = mediaTitleText;
    this.notificationTitleText = notificationTitleText;
    this.ringtoneTitleText = ringtoneTitleText;
    this.systemTitleText = systemTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_sound against the optional parent and returns the bound views. With
   * attachToParent true, the root is afterwards added to parent as its last child.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View the ScrollView root, which bind needs; passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The order of these checks decides which ID the exception names: if divider1 and
      // seekBarMedia are both absent, the message reports divider1.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.lLayoutSystemVolume;
      LinearLayout systemVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemVolumeLayout == null) {
        break missingId;
      }

      id = R.id.seekBarMedia;
      // findChildViewById is generic, so a view with this ID that is not a CustomSeekBar fails
      // with ClassCastException at this assignment rather than producing the missing-view message.
      CustomSeekBar mediaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarNotifications;
      CustomSeekBar notificationsSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarRingtone;
      CustomSeekBar ringtoneSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarSystem;
      CustomSeekBar systemSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (systemSeekBar == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      CustomTextView mediaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitleText == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      CustomTextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      // The field is ringtoneTitleText but the ID is tvRingtone, without Title; the other three
      // titles keep Title in their IDs.
      id = R.id.tvRingtone;
      CustomTextView ringtoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTitleText == null) {
        break missingId;
      }

      id = R.id.tvSystemTitle;
      CustomTextView systemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleText == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a root that is not a ScrollView.
      return new ActivitySoundBinding((ScrollView) rootView, divider1, divider2, divider3, divider4,
          systemVolumeLayout, mediaSeekBar, notificationsSeekBar, ringtoneSeekBar, systemSeekBar,
          mediaTitleText, notificationTitleText, ringtoneTitleText, systemTitleText);
    }
    // getResourceName gives the full package:type/entry name of the ID last assigned, which is the
    // first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
