/*
 * Holds typed references to the root and fourteen child views of one review-item layout, so
 * callers reach them without repeated lookups. inflate builds the view tree from the layout
 * resource, may add it to a parent, and then passes the root to bind. bind looks up each child by
 * id in a fixed order. It either builds the holder or throws, naming the first id it could not
 * find. All references are final, so one instance serves for the life of its view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.media.ProdUnitReviewMediaView;

public final class ProdUnitSmReviewItemBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before
   * construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ProdUnitReviewMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMark;

  @NonNull
  public final Space sItemInfo;

  @NonNull
  public final Space sTop;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvMallNm;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  /**
   * Stores the given references as they are. bind is the path that finds each one first and
   * reaches this only when every lookup succeeded.
   */
  public ProdUnitSmReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ProdUnitReviewMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitTopBenefitView rvTopMark, @NonNull Space sItemInfo, @NonNull Space sTop,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvMallNm, @NonNull AppCompatTextView tvSuffixTxt) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvTopMark = rvTopMark;
    this.sItemInfo = sItemInfo;
    this.sTop = sTop;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvMallNm = tvMallNm;
    this.tvSuffixTxt = tvSuffixTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitSmReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent. Passing parent still lets that root take layout params suited to it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.prod_unit_sm_review_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitSmReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null breaks out while id still holds the id just
    // sought, so the code after the block can name the missing view. Success returns from inside
    // the block.
    missingId: {
      // Lookups search the views under rootView and run in this order. For example, if both
      // glRight and tvItemNm are absent, the message names glRight, because the search stops at
      // the first miss.
      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.pvRepMedia;
      ProdUnitReviewMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = R.id.pvStar;
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.rvTopMark;
      ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMark == null) {
        break missingId;
      }

      id = R.id.sItemInfo;
      Space sItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfo == null) {
        break missingId;
      }

      id = R.id.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvMallNm;
      AppCompatTextView tvMallNm = ViewBindings.findChildViewById(rootView, id);
      if (tvMallNm == null) {
        break missingId;
      }

      id = R.id.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      return new ProdUnitSmReviewItemBinding((ConstraintLayout) rootView, glLeft, glRight,
          pvRepMedia, pvStar, rvBottomMark, rvTopMark, sItemInfo, sTop, tvBrandNm, tvDcRate,
          tvDisplayPrice, tvItemNm, tvMallNm, tvSuffixTxt);
    }
    // Reached only by a break. Turns the numeric id into its full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
