/*
 * Binds a play/pause control and a show-all button that are inflated directly into a caller's
 * parent. inflate attaches the layout to parent and binds against parent, so getRoot returns that
 * parent. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;
import com.tool.component.ButtonComponent;

public final class RollingBannerControlBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RollingPlayPauseView bcPlayPause;

  @NonNull
  public final ButtonComponent bcShowAll;

  public RollingBannerControlBinding(@NonNull View rootView,
      @NonNull RollingPlayPauseView bcPlayPause, @NonNull ButtonComponent bcShowAll) {
    this.rootView = rootView;
    this.bcPlayPause = bcPlayPause;
    this.bcShowAll = bcShowAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with a named exception, since this layout is always attached when
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_t_video_rolling_banner_control_em, parent);
    return bind(parent);
  }

  @NonNull
  public static RollingBannerControlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // bcPlayPause is checked before bcShowAll, so if both are missing the message names
    // bcPlayPause's resource.
    missingId: {
      id = ViewIds.bcPlayPause;
      RollingPlayPauseView bcPlayPause = (RollingPlayPauseView) ViewBindings.findChildViewById(rootView, id);
      if (bcPlayPause == null) {
        break missingId;
      }

      id = ViewIds.bcShowAll;
      ButtonComponent bcShowAll = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (bcShowAll == null) {
        break missingId;
      }

      // rootView is the view passed to bind, not a view created from the layout.
      return new RollingBannerControlBinding(rootView, bcPlayPause, bcShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
