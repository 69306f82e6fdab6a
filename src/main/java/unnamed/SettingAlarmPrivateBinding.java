/*
 * Binds the views of the item_setting_alarm_private layout to typed final fields through
 * ViewBinding. Each inflate overload builds the view tree and hands it to bind. bind finds each
 * child by id and returns a filled instance, or throws naming the first missing view. The root
 * ConstraintLayout is stored twice, once as rootView and once as clPushAlarm.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.switchcompat.SwitchCustomWidth;

public final class SettingAlarmPrivateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcLink;

  @NonNull
  public final Barrier brSwitch;

  @NonNull
  public final ConstraintLayout clPushAlarm;

  @NonNull
  public final SwitchCustomWidth swPushAlarm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public SettingAlarmPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcLink, @NonNull Barrier brSwitch,
      @NonNull ConstraintLayout clPushAlarm, @NonNull SwitchCustomWidth swPushAlarm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bcLink = bcLink;
    this.brSwitch = brSwitch;
    this.clPushAlarm = clPushAlarm;
    this.swPushAlarm = swPushAlarm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAlarmPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the inflated tree detached and avoids calling
    // addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAlarmPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent's layout params are applied without
    // attaching; attaching is left to the explicit step below.
    View root = inflater.inflate(LayoutIds.item_setting_alarm_private, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAlarmPrivateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id, which the error path
    // after the block then reports.
    missingId: {
      id = ViewIds.bcLink;
      ButtonComponent bcLink = ViewBindings.findChildViewById(rootView, id);
      if (bcLink == null) {
        break missingId;
      }

      id = ViewIds.brSwitch;
      Barrier brSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brSwitch == null) {
        break missingId;
      }

      // Not looked up by id: clPushAlarm is the root view itself, so it needs no missing-view
      // check and refers to the same object as rootView.
      ConstraintLayout clPushAlarm = (ConstraintLayout) rootView;

      id = ViewIds.swPushAlarm;
      SwitchCustomWidth swPushAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swPushAlarm == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the first and fourth arguments are the same root, cast to ConstraintLayout; a root of
      // another type throws ClassCastException.
      return new SettingAlarmPrivateBinding((ConstraintLayout) rootView, bcLink, brSwitch,
          clPushAlarm, swPushAlarm, tvContent, tvTitle);
    }
    // Reached only through a break, so id holds the first missing view's id, which getResourceName
    // renders as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
