/*
 * Holds the FrameLayout root of the promotion layout with its popup container, promotion image and
 * ad icon views. Callers either inflate the layout, which then binds it, or bind a root that is
 * already inflated. Binding looks up each child by id in a fixed order, stops at the first one
 * missing and reports that view's resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.promotion_layout; bind returns one only if every child view below is found.
 */
public final class PromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPopup;

  @NonNull
  public final SimpleDraweeView ivPromotionImg;

  @NonNull
  public final ImageView ivAdIcon;

  /**
   * Private so that instances come only from bind, after all three lookups have returned a view.
   */
  private PromotionLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clPopup,
      @NonNull SimpleDraweeView ivPromotionImg, @NonNull ImageView ivAdIcon) {
    this.rootView = rootView;
    this.clPopup = clPopup;
    this.ivPromotionImg = ivPromotionImg;
    this.ivAdIcon = ivAdIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.promotion_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that was not found;
    // for example, a missing ivAdIcon leaves id at R.id.ivAdIcon.
    missingId: {
      id = R.id.clPopup;
      ConstraintLayout clPopup = ViewBindings.findChildViewById(rootView, id);
      if (clPopup == null) {
        break missingId;
      }

      id = R.id.ivPromotionImg;
      SimpleDraweeView ivPromotionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionImg == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PromotionLayoutBinding((FrameLayout) rootView, clPopup, ivPromotionImg, ivAdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
