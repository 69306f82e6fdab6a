/*
 * Holds typed references to the views of the full-screen photo layout: a FrameLayout root, a tip
 * TextView and a ZoomableDraweeView. Both inflate overloads build the layout and pass it to bind.
 * bind looks up each child by id and either returns the binding or fails with the name of the
 * first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableDraweeView;

public final class FullscreenPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ZoomableDraweeView zdPhoto;

  public FullscreenPhotoBinding(@NonNull FrameLayout root, @NonNull TextView tvTip,
      @NonNull ZoomableDraweeView zdPhoto) {
    this.root = root;
    this.tvTip = tvTip;
    this.zdPhoto = zdPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the view is added
    // in the next step. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pd_view_fullscreen_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.zdPhoto;
      ZoomableDraweeView zdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (zdPhoto == null) {
        break missingId;
      }

      // rootView itself is cast to FrameLayout, so bind must be given this layout's root view, not
      // one of its children.
      return new FullscreenPhotoBinding((FrameLayout) rootView, tvTip, zdPhoto);
    }
    // id still holds the last id tried. For example, if tvTip was found but zdPhoto was not, id is
    // ViewIds.zdPhoto and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
