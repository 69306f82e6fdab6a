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
 * Binding for R.layout.push_alarm_item; bind returns one only if every child view below is found.
 */
public final class PushAlarmItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCustomWidth swPushAlarm;

  @NonNull
  public final View vDimAlarmAd;

  private PushAlarmItemBinding(@NonNull FrameLayout rootView, @NonNull SwitchCustomWidth swPushAlarm, @NonNull View vDimAlarmAd) {
    this.rootView = rootView;
    this.swPushAlarm = swPushAlarm;
    this.vDimAlarmAd = vDimAlarmAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushAlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.push_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.swPushAlarm;
      SwitchCustomWidth swPushAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swPushAlarm == null) {
        break missingId;
      }

      id = R.id.vDimAlarmAd;
      View vDimAlarmAd = ViewBindings.findChildViewById(rootView, id);
      if (vDimAlarmAd == null) {
        break missingId;
      }

      return new PushAlarmItemBinding((FrameLayout) rootView, swPushAlarm, vDimAlarmAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
