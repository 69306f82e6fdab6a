/*
 * Binds an inner card layout, whose root must be a ConstraintLayout, to its single AutoVideoView
 * child. The binding comes either from inflating the layout or from wrapping an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.view.AutoVideoView;

public final class VideoCardInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvMedia;

  public VideoCardInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoVideoView avvMedia) {
    this.rootView = rootView;
    this.avvMedia = avvMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the parent's layout params; the view
    // is added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutResourceIds.item_t_ssg_tv_card_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the view is missing, the code after the block can
      // put its resource name in the NullPointerException.
      id = ViewResourceIds.avvMedia;
      AutoVideoView avvMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvMedia == null) {
        break missingId;
      }

      return new VideoCardInnerBinding((ConstraintLayout) rootView, avvMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
