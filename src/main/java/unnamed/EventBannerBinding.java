/*
 * View binding for a layout whose root view is itself the SimpleDraweeView banner; inflate creates
 * the view and bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class EventBannerBinding implements ViewBinding {

  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView sdBanr;

  public EventBannerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView sdBanr) {
    this.rootView = rootView;
    this.sdBanr = sdBanr;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching is done in the next
    // step, so bind always receives the inflated view rather than the parent.
    View root = inflater.inflate(LayoutIds.pd_view_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so binding a view that is not a SimpleDraweeView throws
    // ClassCastException; rootView and sdBanr end up as the same object.
    SimpleDraweeView sdBanr = (SimpleDraweeView) rootView;

    return new EventBannerBinding((SimpleDraweeView) rootView, sdBanr);
  }
}
