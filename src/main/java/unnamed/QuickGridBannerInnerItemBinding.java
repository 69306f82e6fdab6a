/*
 * Connects the quick grid banner inner item layout to typed view fields: inflate builds the view
 * tree and hands its root to bind, which looks up the image, title and label children in that
 * order and wraps them with the root in one holder. Callers then reach the child views through the
 * public final fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.quick_grid_banner_inner_item; bind returns one only if every child view
 * below is found.
 */
public final class QuickGridBannerInnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private QuickGridBannerInnerItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvTitle, @NonNull ImageView ivLabel) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvTitle = tvTitle;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickGridBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickGridBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.quick_grid_banner_inner_item, parent, false);
    // With attachToParent true the parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickGridBannerInnerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type ends in a
      // ClassCastException here.
      return new QuickGridBannerInnerItemBinding((FrameLayout) rootView, sdvImage, tvTitle, ivLabel);
    }
    // getResourceName turns the failing id into its full resource name, so when only the title is
    // absent the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
