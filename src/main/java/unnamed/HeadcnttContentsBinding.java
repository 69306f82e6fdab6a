/*
 * Wraps an inflated layout whose root is a ConstraintLayout and gives typed access to its title,
 * image, guidelines, spacer and three nested groups bound through ContentsSetCheckBinding. Both
 * inflate methods build the tree from one layout resource and hand its root to bind. bind looks up
 * each child by ID in field order and binds each group as soon as it is found. It calls the
 * constructor only after every lookup succeeds, so a returned binding has every field filled. If
 * any child is absent, bind throws instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HeadcnttContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineL;

  @NonNull
  public final Guideline guideLineR;

  @NonNull
  public final ContentsSetCheckBinding layoutHeadcnttCntt1;

  @NonNull
  public final ContentsSetCheckBinding layoutHeadcnttCntt2;

  @NonNull
  public final ContentsSetCheckBinding layoutHeadcnttCntt3;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final SimpleDraweeView sdvHeadCnttImg;

  @NonNull
  public final TextView tvHeadCnttTitle;

  /**
   * Only stores references. bind is the path that checks each argument was found, so any other
   * caller must supply non-null views itself.
   */
  public HeadcnttContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineL, @NonNull Guideline guideLineR,
      @NonNull ContentsSetCheckBinding layoutHeadcnttCntt1,
      @NonNull ContentsSetCheckBinding layoutHeadcnttCntt2,
      @NonNull ContentsSetCheckBinding layoutHeadcnttCntt3, @NonNull Space sBottom,
      @NonNull SimpleDraweeView sdvHeadCnttImg, @NonNull TextView tvHeadCnttTitle) {
    this.rootView = rootView;
    this.guideLineL = guideLineL;
    this.guideLineR = guideLineR;
    this.layoutHeadcnttCntt1 = layoutHeadcnttCntt1;
    this.layoutHeadcnttCntt2 = layoutHeadcnttCntt2;
    this.layoutHeadcnttCntt3 = layoutHeadcnttCntt3;
    this.sBottom = sBottom;
    this.sdvHeadCnttImg = sdvHeadCnttImg;
    this.tvHeadCnttTitle = tvHeadCnttTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadcnttContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate layout params from, so the root's
    // layout attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadcnttContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the call return the layout's own root instead of the parent,
    // and bind needs that root. The parent is still passed so that layout params are built for it.
    View root = inflater.inflate(LayoutIds.pd_layout_contents_check_table, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadcnttContentsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.guideLineL;
      Guideline guideLineL = ViewBindings.findChildViewById(rootView, id);
      if (guideLineL == null) {
        break missingId;
      }

      id = ViewIds.guideLineR;
      Guideline guideLineR = ViewBindings.findChildViewById(rootView, id);
      if (guideLineR == null) {
        break missingId;
      }

      id = ViewIds.layout_headcntt_cntt_1;
      View layoutHeadcnttCntt1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt1 == null) {
        break missingId;
      }
      // Each group view is wrapped right after it is found, so the nested binding is ready before
      // the next lookup runs.
      ContentsSetCheckBinding binding_layoutHeadcnttCntt1 = ContentsSetCheckBinding.bind(layoutHeadcnttCntt1);

      id = ViewIds.layout_headcntt_cntt_2;
      View layoutHeadcnttCntt2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt2 == null) {
        break missingId;
      }
      ContentsSetCheckBinding binding_layoutHeadcnttCntt2 = ContentsSetCheckBinding.bind(layoutHeadcnttCntt2);

      id = ViewIds.layout_headcntt_cntt_3;
      View layoutHeadcnttCntt3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadcnttCntt3 == null) {
        break missingId;
      }
      ContentsSetCheckBinding binding_layoutHeadcnttCntt3 = ContentsSetCheckBinding.bind(layoutHeadcnttCntt3);

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sdvHeadCnttImg;
      SimpleDraweeView sdvHeadCnttImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeadCnttImg == null) {
        break missingId;
      }

      id = ViewIds.tvHeadCnttTitle;
      TextView tvHeadCnttTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCnttTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root view that is not a ConstraintLayout fails with a
      // ClassCastException even when every child exists.
      return new HeadcnttContentsBinding((ConstraintLayout) rootView, guideLineL, guideLineR,
          binding_layoutHeadcnttCntt1, binding_layoutHeadcnttCntt2, binding_layoutHeadcnttCntt3,
          sBottom, sdvHeadCnttImg, tvHeadCnttTitle);
    }
    // This is reached only through break, so id still holds the ID of the lookup that came back
    // null. For example, if the title view is absent, the message carries the resource name for
    // ViewIds.tvHeadCnttTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
