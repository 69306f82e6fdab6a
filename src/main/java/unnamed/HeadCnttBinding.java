/*
 * Finds the views of head_cntt, a FrameLayout root holding a ConstraintLayout, an image, a title
 * and three included head_contents blocks, and keeps them in final fields. Both inflate overloads
 * end in bind, which looks the views up in a fixed order and stops at the first one absent. Each
 * included block gets its own HeadContentsBinding, built from the block's root once that root is
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.head_cntt; bind returns one only if every child view below is found.
 */
public final class HeadCnttBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout lyRoot;

  @NonNull
  public final SimpleDraweeView sdvHeadCnttImg;

  @NonNull
  public final TextView tvHeadCnttTitle;

  /**
   * The three blocks share one layout, so each binding is built from a separate subtree and its
   * lookups stay inside that subtree.
   */
  @NonNull
  public final HeadContentsBinding layoutHeadcnttCntt1;

  @NonNull
  public final HeadContentsBinding layoutHeadcnttCntt2;

  @NonNull
  public final HeadContentsBinding layoutHeadcnttCntt3;

  private HeadCnttBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout lyRoot, @NonNull SimpleDraweeView sdvHeadCnttImg, @NonNull TextView tvHeadCnttTitle, @NonNull HeadContentsBinding layoutHeadcnttCntt1, @NonNull HeadContentsBinding layoutHeadcnttCntt2, @NonNull HeadContentsBinding layoutHeadcnttCntt3) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.sdvHeadCnttImg = sdvHeadCnttImg;
    this.tvHeadCnttTitle = tvHeadCnttTitle;
    this.layoutHeadcnttCntt1 = layoutHeadcnttCntt1;
    this.layoutHeadcnttCntt2 = layoutHeadcnttCntt2;
    this.layoutHeadcnttCntt3 = layoutHeadcnttCntt3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCnttBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCnttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.head_cntt, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCnttBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lyRoot;
      ConstraintLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.sdvHeadCnttImg;
      SimpleDraweeView sdvHeadCnttImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeadCnttImg == null) {
        break missingId;
      }

      id = R.id.tvHeadCnttTitle;
      TextView tvHeadCnttTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCnttTitle == null) {
        break missingId;
      }

      id = R.id.layoutHeadcnttCntt1;
      // The include's id is found on the outer root as a plain View; the checks on its children
      // happen inside HeadContentsBinding.bind, and anything that method throws is not caught
      // here.
      View layoutHeadcnttCntt1Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt1Root == null) {
        break missingId;
      }
      HeadContentsBinding layoutHeadcnttCntt1 = HeadContentsBinding.bind(layoutHeadcnttCntt1Root);

      id = R.id.layoutHeadcnttCntt2;
      View layoutHeadcnttCntt2Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt2Root == null) {
        break missingId;
      }
      HeadContentsBinding layoutHeadcnttCntt2 = HeadContentsBinding.bind(layoutHeadcnttCntt2Root);

      id = R.id.layoutHeadcnttCntt3;
      View layoutHeadcnttCntt3Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt3Root == null) {
        break missingId;
      }
      HeadContentsBinding layoutHeadcnttCntt3 = HeadContentsBinding.bind(layoutHeadcnttCntt3Root);

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new HeadCnttBinding((FrameLayout) rootView, lyRoot, sdvHeadCnttImg, tvHeadCnttTitle, layoutHeadcnttCntt1, layoutHeadcnttCntt2, layoutHeadcnttCntt3);
    }
    // getResourceName gives the id's full resource name, so the message names the view rather than
    // only its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
