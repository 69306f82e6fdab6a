/*
 * Holds references to the root ConstraintLayout and thirteen named child views of one inflated
 * item layout, so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * The one-argument form passes a null parent and no attaching, while the three-argument form
 * inflates against the parent and attaches only when asked. bind looks up each required child in a
 * fixed order and either builds the binding or throws, naming the first child it could not find.
 * Every field is final and assigned once in the constructor.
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

public final class FeedBlurBinding implements ViewBinding {
  /**
   * bind casts the view it was given to produce this root, so a layout whose top element is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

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
  public final View vDim;

  @NonNull
  public final View vOnlyVodBg;

  @NonNull
  public final View vPriceInfoArea;

  @NonNull
  public final View vTopTextArea;

  public FeedBlurBinding(@NonNull ConstraintLayout root, @NonNull AdIconView advIcon,
      @NonNull AutoVideoView avvBanner, @NonNull ConstraintLayout layoutBlurSetUp,
      @NonNull LinearLayout layoutInfoArea, @NonNull RecyclerView rvProdItem,
      @NonNull TextView tvMainTitleNm1, @NonNull TextView tvSubTitleNm1, @NonNull BlurView vBlur,
      @NonNull View vBottomBlurArea, @NonNull View vDim, @NonNull View vOnlyVodBg,
      @NonNull View vPriceInfoArea, @NonNull View vTopTextArea) {
    this.root = root;
    this.advIcon = advIcon;
    this.avvBanner = avvBanner;
    this.layoutBlurSetUp = layoutBlurSetUp;
    this.layoutInfoArea = layoutInfoArea;
    this.rvProdItem = rvProdItem;
    this.tvMainTitleNm1 = tvMainTitleNm1;
    this.tvSubTitleNm1 = tvSubTitleNm1;
    this.vBlur = vBlur;
    this.vBottomBlurArea = vBottomBlurArea;
    this.vDim = vDim;
    this.vOnlyVodBg = vOnlyVodBg;
    this.vPriceInfoArea = vPriceInfoArea;
    this.vTopTextArea = vTopTextArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the inflater create layout
    // parameters suited to the parent while returning the layout's own root. Attaching is then
    // done explicitly, so the returned binding always wraps that root rather than the parent.
    View root = inflater.inflate(R.layout.item_t_pm_together_item2_br, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBlurBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the id that
      // failed. For example, if vBlur and vDim are both absent, the block exits at the eighth
      // check with id equal to R.id.vBlur, and vDim is never looked up.
      id = R.id.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = R.id.avvBanner;
      AutoVideoView avvBanner = ViewBindings.findChildViewById(rootView, id);
      if (avvBanner == null) {
        break missingId;
      }

      id = R.id.layoutBlurSetUp;
      ConstraintLayout layoutBlurSetUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurSetUp == null) {
        break missingId;
      }

      id = R.id.layoutInfoArea;
      LinearLayout layoutInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoArea == null) {
        break missingId;
      }

      id = R.id.rvProdItem;
      RecyclerView rvProdItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProdItem == null) {
        break missingId;
      }

      id = R.id.tvMainTitleNm1;
      TextView tvMainTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleNm1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNm1;
      TextView tvSubTitleNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNm1 == null) {
        break missingId;
      }

      id = R.id.vBlur;
      BlurView vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      id = R.id.vBottomBlurArea;
      View vBottomBlurArea = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlurArea == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.vOnlyVodBg;
      View vOnlyVodBg = ViewBindings.findChildViewById(rootView, id);
      if (vOnlyVodBg == null) {
        break missingId;
      }

      id = R.id.vPriceInfoArea;
      View vPriceInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (vPriceInfoArea == null) {
        break missingId;
      }

      id = R.id.vTopTextArea;
      View vTopTextArea = ViewBindings.findChildViewById(rootView, id);
      if (vTopTextArea == null) {
        break missingId;
      }

      return new FeedBlurBinding((ConstraintLayout) rootView, advIcon, avvBanner, layoutBlurSetUp,
          layoutInfoArea, rvProdItem, tvMainTitleNm1, tvSubTitleNm1, vBlur, vBottomBlurArea, vDim,
          vOnlyVodBg, vPriceInfoArea, vTopTextArea);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view, and it throws Resources.NotFoundException for an id with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
