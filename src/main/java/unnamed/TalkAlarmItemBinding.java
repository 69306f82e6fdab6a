/*
 * Binds a settings row made of a ConstraintLayout root, a Barrier, a SwitchCustomWidth and two
 * TextViews. inflate creates item_setting_alarm_ssg_talk and passes it to bind. bind finds the
 * children in order and throws with the first missing id. clSsgTalkAlarm is never looked up,
 * because it is the root itself.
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

public final class TalkAlarmItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier brSwitch;

  /**
   * The same object as root, since bind assigns rootView to both fields.
   */
  @NonNull
  public final ConstraintLayout clSsgTalkAlarm;

  @NonNull
  public final SwitchCustomWidth swPushAlarm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public TalkAlarmItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier brSwitch,
      @NonNull ConstraintLayout clSsgTalkAlarm, @NonNull SwitchCustomWidth swPushAlarm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.brSwitch = brSwitch;
    this.clSsgTalkAlarm = clSsgTalkAlarm;
    this.swPushAlarm = swPushAlarm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TalkAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_setting_alarm_ssg_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkAlarmItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The Barrier must be present as a child, and a missing barrier fails binding just like a
      // missing visible view.
      id = ViewIds.brSwitch;
      Barrier brSwitch = ViewBindings.findChildViewById(rootView, id);
      if (brSwitch == null) {
        break missingId;
      }

      // The root view doubles as clSsgTalkAlarm, so this step does no id lookup and does not touch
      // id.
      ConstraintLayout clSsgTalkAlarm = (ConstraintLayout) rootView;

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

      return new TalkAlarmItemBinding((ConstraintLayout) rootView, brSwitch, clSsgTalkAlarm,
          swPushAlarm, tvContent, tvTitle);
    }
    // id is the last id tried. For example, it is ViewIds.tvContent when brSwitch and swPushAlarm
    // were found but tvContent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
