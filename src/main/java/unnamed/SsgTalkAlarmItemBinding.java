package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.switchcompat.SwitchCustomWidth;

/**
 * Binding for R.layout.ssg_talk_alarm_item; bind returns one only if every child view below is
 * found.
 */
public final class SsgTalkAlarmItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCustomWidth swPushAlarm;

  private SsgTalkAlarmItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchCustomWidth swPushAlarm) {
    this.rootView = rootView;
    this.swPushAlarm = swPushAlarm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsgTalkAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsgTalkAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.ssg_talk_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsgTalkAlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.swPushAlarm;
      SwitchCustomWidth swPushAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swPushAlarm == null) {
        break missingId;
      }

      return new SsgTalkAlarmItemBinding((FrameLayout) rootView, swPushAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
