/*
 * View binding for a settings row holding a title, a content text, a custom-width switch and a
 * barrier inside a ConstraintLayout root. inflate builds the layout and passes it to bind, which
 * looks up each required child by id. bind returns a binding holding all of them, or throws naming
 * the first id it cannot find.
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

import com.tool.switchcompat.SwitchCustomWidth;

public final class ItemSettingAlarmPushBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemSettingAlarmPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brSwitch, @NonNull ConstraintLayout clPushAlarm,
      @NonNull SwitchCustomWidth swPushAlarm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ItemSettingAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the row itself rather than the
    // parent; the row is added to the parent afterwards only if requested.
    View root = inflater.inflate(LayoutIds.item_setting_alarm_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAlarmPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break the code below the block
    // can name exactly the view that was missing.
    missingId: {
      id = ViewIds.brSwitch;
      Barrier brSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brSwitch == null) {
        break missingId;
      }
      // The root itself serves as clPushAlarm, so it needs no lookup and cannot be missing.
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

      return new ItemSettingAlarmPushBinding((ConstraintLayout) rootView, brSwitch, clPushAlarm,
          swPushAlarm, tvContent, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message identifies the view, such as the
    // title text, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
