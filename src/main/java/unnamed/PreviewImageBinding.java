/*
 * Ties the views of the preview_image layout to typed fields: the inflate overloads build the
 * layout and hand its root to bind, which looks up the four child views in turn and builds the
 * binding only when all are present, or throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.preview_image; bind returns one only if every child view below is found.
 */
public final class PreviewImageBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so a root that is not a FrameLayout fails with a
   * ClassCastException once every child was found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vVideoPlayBtn;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vDelete;

  @NonNull
  public final SimpleDraweeView sdvImgThumnail;

  private PreviewImageBinding(@NonNull FrameLayout rootView, @NonNull View vVideoPlayBtn, @NonNull View vEdit, @NonNull View vDelete, @NonNull SimpleDraweeView sdvImgThumnail) {
    this.rootView = rootView;
    this.vVideoPlayBtn = vVideoPlayBtn;
    this.vEdit = vEdit;
    this.vDelete = vDelete;
    this.sdvImgThumnail = sdvImgThumnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.preview_image, parent, false);
    // attachToParent true needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vVideoPlayBtn;
      // findChildViewById searches below the root, so the ids need not be direct children.
      View vVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.vEdit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.vDelete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.sdvImgThumnail;
      SimpleDraweeView sdvImgThumnail = ViewBindings.findChildViewById(rootView, id);
      if (sdvImgThumnail == null) {
        break missingId;
      }

      return new PreviewImageBinding((FrameLayout) rootView, vVideoPlayBtn, vEdit, vDelete, sdvImgThumnail);
    }
    // getResourceName gives the full name, such as package:id/vEdit, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
