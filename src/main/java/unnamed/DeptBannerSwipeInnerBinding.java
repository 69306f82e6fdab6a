/*
 * Binds the three views of the department swipe-banner inner item layout to typed fields. inflate
 * creates the layout and passes its root to bind. bind finds the ad icon, the overlay image and
 * the banner image by id, in that order. It either returns a complete binding or throws, naming
 * the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class DeptBannerSwipeInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdIconView advIcon;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  public DeptBannerSwipeInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdIconView advIcon, @NonNull ImageView ivOverlay, @NonNull SimpleDraweeView sdvBanner) {
    this.rootView = rootView;
    this.advIcon = advIcon;
    this.ivOverlay = ivOverlay;
    this.sdvBanner = sdvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptBannerSwipeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptBannerSwipeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by addView afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_t_dept_banr_swipe_02_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptBannerSwipeInnerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out here to the error path with id still holding that view's id;
    // for example, a missing sdvBanner is reported after advIcon and ivOverlay were found.
    missingId: {
      id = ViewIds.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = ViewIds.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = ViewIds.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new DeptBannerSwipeInnerBinding((ConstraintLayout) rootView, advIcon, ivOverlay,
          sdvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
