/*
 * Holds the views of the alarm settings layout in typed, final fields: a TextView, two
 * SwitchCompat toggles, a plain View, a GlobalTitleBarView and a ButtonComponent. Both inflate
 * methods create the layout and pass its root to bind. bind looks up each view by id in a fixed
 * order and, if all are present, builds the binding through the private constructor; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the FrameLayout that
 * bind was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.setting_alarm; bind returns one only if every child view below is found.
 */
public final class SettingAlarmBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; a layout whose root is another type makes bind
   * throw ClassCastException instead of returning.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPushCardDesc;

  @NonNull
  public final SwitchCompat togglePushAlarm;

  @NonNull
  public final SwitchCompat togglePushAd;

  @NonNull
  public final View vDimAlarmAd;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final ButtonComponent btnPushSsgTalk;

  private SettingAlarmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPushCardDesc, @NonNull SwitchCompat togglePushAlarm, @NonNull SwitchCompat togglePushAd, @NonNull View vDimAlarmAd, @NonNull GlobalTitleBarView vTitleBar, @NonNull ButtonComponent btnPushSsgTalk) {
    this.rootView = rootView;
    this.tvPushCardDesc = tvPushCardDesc;
    this.togglePushAlarm = togglePushAlarm;
    this.togglePushAd = togglePushAd;
    this.vDimAlarmAd = vDimAlarmAd;
    this.vTitleBar = vTitleBar;
    this.btnPushSsgTalk = btnPushSsgTalk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.setting_alarm, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAlarmBinding bind(@NonNull View rootView) {
    // Keeps the id last tried; it is read after the block only when a lookup failed.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvPushCardDesc;
      // The generic lookup searches the views below rootView and casts the result to the declared
      // type.
      TextView tvPushCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCardDesc == null) {
        break missingId;
      }

      id = R.id.togglePushAlarm;
      SwitchCompat togglePushAlarm = ViewBindings.findChildViewById(rootView, id);
      if (togglePushAlarm == null) {
        break missingId;
      }

      id = R.id.togglePushAd;
      SwitchCompat togglePushAd = ViewBindings.findChildViewById(rootView, id);
      if (togglePushAd == null) {
        break missingId;
      }

      id = R.id.vDimAlarmAd;
      // Looked up as a plain View, so a view of any type with this id satisfies it.
      View vDimAlarmAd = ViewBindings.findChildViewById(rootView, id);
      if (vDimAlarmAd == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.btnPushSsgTalk;
      ButtonComponent btnPushSsgTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnPushSsgTalk == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups have succeeded.
      return new SettingAlarmBinding((FrameLayout) rootView, tvPushCardDesc, togglePushAlarm, togglePushAd, vDimAlarmAd, vTitleBar, btnPushSsgTalk);
    }
    // getResourceName gives the "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvPushCardDesc and togglePushAlarm are found but togglePushAd is not, id stays
    // R.id.togglePushAd and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
