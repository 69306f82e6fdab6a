/*
 * Gives typed access to the three required children of a layout whose root is a FrameLayout: an
 * ImageView, a MapperView and a SimpleDraweeView. Instances come from bind, either directly on an
 * existing view or through the inflate overloads, which inflate the layout and pass its root to
 * bind. bind checks the children in declaration order and throws with the resource name of the
 * first one not found, so a partly built binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.common.itemmapper.MapperView;

public final class MapperImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMapperOpen;

  @NonNull
  public final MapperView mvMapper;

  @NonNull
  public final SimpleDraweeView sdImage;

  public MapperImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMapperOpen,
      @NonNull MapperView mvMapper, @NonNull SimpleDraweeView sdImage) {
    this.rootView = rootView;
    this.ivMapperOpen = ivMapperOpen;
    this.mvMapper = mvMapper;
    this.sdImage = sdImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapperImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapperImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below by addView, so attach
    // and non-attach calls both bind the inflated root the same way. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pd_view_rm_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapperImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If ivMapperOpen is found but mvMapper is not, id still holds R.id.mvMapper when control
    // leaves the block, and the message names that view.
    missingId: {
      id = R.id.ivMapperOpen;
      ImageView ivMapperOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMapperOpen == null) {
        break missingId;
      }

      id = R.id.mvMapper;
      MapperView mvMapper = ViewBindings.findChildViewById(rootView, id);
      if (mvMapper == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MapperImageBinding((FrameLayout) rootView, ivMapperOpen, mvMapper, sdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
