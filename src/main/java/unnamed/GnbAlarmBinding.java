package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.gnb_alarm; bind returns one only if every child view below is found.
 */
public final class GnbAlarmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ncBadge;

  @NonNull
  public final ButtonComponent bcAlarm;

  private GnbAlarmBinding(@NonNull View rootView, @NonNull View ncBadge, @NonNull ButtonComponent bcAlarm) {
    this.rootView = rootView;
    this.ncBadge = ncBadge;
    this.bcAlarm = bcAlarm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbAlarmBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gnb_alarm, parent);
    return bind(parent);
  }

  @NonNull
  public static GnbAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ncBadge;
      View ncBadge = ViewBindings.findChildViewById(rootView, id);
      if (ncBadge == null) {
        break missingId;
      }

      id = R.id.bcAlarm;
      ButtonComponent bcAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bcAlarm == null) {
        break missingId;
      }

      return new GnbAlarmBinding(rootView, ncBadge, bcAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
