/*
 * Holds typed references to the root and thirteen child views of a product item layout, and every
 * one of those views must be present. inflate builds the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws with the
 * name of the first missing view. Callers then read the public final fields; getRoot returns the
 * outer ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

public final class ProdBlurItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdIconView advIcon;

  @NonNull
  public final AutoVideoView avvBanner;

  @NonNull
  public final ConstraintLayout layoutBlurSetUp;

  @NonNull
  public final LinearLayout layoutInfoArea;

  @NonNull
  public final RecyclerView rvProdItem;

  @NonNull
  public final TextView tvMainTitleNm1;

  @NonNull
  public final TextView tvSubTitleNm1;

  @NonNull
  public final BlurView vBlur;

  @NonNull
  public final View vBottomBlurArea;

  @NonNull
  public final View vBottomTextArea;

  @NonNull
  public final View vDim;

  @NonNull
  public final View vOnlyVodBg;

  @NonNull
  public final View vTopTextArea;

  /**
   * Stores the given views without checking them; bind is the path that checks each one for null
   * first.
   */
  public ProdBlurItemBinding(@NonNull ConstraintLayout rootView, @NonNull AdIconView advIcon,
      @NonNull AutoVideoView avvBanner, @NonNull ConstraintLayout layoutBlurSetUp,
      @NonNull LinearLayout layoutInfoArea, @NonNull RecyclerView rvProdItem,
      @NonNull TextView tvMainTitleNm1, @NonNull TextView tvSubTitleNm1, @NonNull BlurView vBlur,
      @NonNull View vBottomBlurArea, @NonNull View vBottomTextArea, @NonNull View vDim,
      @NonNull View vOnlyVodBg, @NonNull View vTopTextArea) {
    this.rootView = rootView;
    this.advIcon = advIcon;
    this.avvBanner = avvBanner;
    this.layoutBlurSetUp = layoutBlurSetUp;
    this.layoutInfoArea = layoutInfoArea;
    this.rvProdItem = rvProdItem;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.vBlur = vBlur;
    this.vBottomBlurArea = vBottomBlurArea;
    this.vBottomTextArea = vBottomTextArea;
    this.vDim = vDim;
    this.vOnlyVodBg = vOnlyVodBg;
    this.vTopTextArea = vTopTextArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdBlurItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached binding: with no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdBlurItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachToParent below decides attachment; when that
    // flag is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutResourceIds.item_t_pm_together_item2_br_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdBlurItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // resource id; the return inside is reached only when all thirteen lookups succeed.
    missingId: {
      id = ViewResourceIds.advIcon;
      // findChildViewById searches inside the root's children, not the root view itself.
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = ViewResourceIds.avvBanner;
      AutoVideoView avvBanner = ViewBindings.findChildViewById(rootView, id);
      if (avvBanner == null) {
        break missingId;
      }

      id = ViewResourceIds.layoutBlurSetUp;
      ConstraintLayout layoutBlurSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurSetUp == null) {
        break missingId;
      }

      id = ViewResourceIds.layoutInfoArea;
      LinearLayout layoutInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoArea == null) {
        break missingId;
      }

      id = ViewResourceIds.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.tvMainTitleNm1;
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = ViewResourceIds.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = ViewResourceIds.vBlur;
      BlurView vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      id = ViewResourceIds.vBottomBlurArea;
      View vBottomBlurArea = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlurArea == null) {
        break missingId;
      }

      id = ViewResourceIds.vBottomTextArea;
      View vBottomTextArea = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTextArea == null) {
        break missingId;
      }

      id = ViewResourceIds.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = ViewResourceIds.vOnlyVodBg;
      View vOnlyVodBg = ViewBindings.findChildViewById(rootView, id);
      if (vOnlyVodBg == null) {
        break missingId;
      }

      id = ViewResourceIds.vTopTextArea;
      View vTopTextArea = ViewBindings.findChildViewById(rootView, id);
      if (vTopTextArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when every child is found.
      return new ProdBlurItemBinding((ConstraintLayout) rootView, advIcon, avvBanner,
          layoutBlurSetUp, layoutInfoArea, rvProdItem, tvMainTitleNm1, tvSubTitleNm1, vBlur,
          vBottomBlurArea, vBottomTextArea, vDim, vOnlyVodBg, vTopTextArea);
    }
    // Reached only after a break; the numeric id is turned into its full resource name, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
