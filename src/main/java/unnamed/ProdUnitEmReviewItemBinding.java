/*
 * Binds the views of the review item layout to typed fields. Either inflate method builds the view
 * tree and hands the root to bind. bind looks up every required child by id in a fixed order and
 * passes them all to the constructor. The first child it can't find stops the lookup and is
 * reported by resource name in a NullPointerException, so a binding exists only when all fourteen
 * children were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView;

public final class ProdUnitEmReviewItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root has another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final Barrier brReviewInfo;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  @NonNull
  public final ProdUnitEmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitReviewNewThumbnailView rvReviewNewThumbnail;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvProductNm;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final ExpandableCartButton vExpCart;

  public ProdUnitEmReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brItemInfo, @NonNull Barrier brReviewInfo,
      @NonNull ProdUnitDeliveryView pvDeliveryInfo, @NonNull ProdUnitEmMediaView pvRepMedia,
      @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitReviewNewThumbnailView rvReviewNewThumbnail, @NonNull Space sMiddle,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvProductNm, @NonNull TextView tvReviewContent,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull ExpandableCartButton vExpCart) {
    this.rootView = rootView;
    this.brItemInfo = brItemInfo;
    this.brReviewInfo = brReviewInfo;
    this.pvDeliveryInfo = pvDeliveryInfo;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvReviewNewThumbnail = rvReviewNewThumbnail;
    this.sMiddle = sMiddle;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvProductNm = tvProductNm;
    this.tvReviewContent = tvReviewContent;
    this.tvSuffixTxt = tvSuffixTxt;
    this.vExpCart = vExpCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's layout
   * attributes from the layout file are not applied until a container sets its own.
   */
  @NonNull
  public static ProdUnitEmReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitEmReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here so that inflate returns the layout root itself rather than the
    // parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.prod_unit_em_review_item, parent, false);
    // A true attachToParent with a null parent would fail on the next line, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitEmReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still set to the lookup that failed; the only normal
    // exit is the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      id = ViewIds.brItemInfo;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type, so a view with the right id but a
      // different class fails with ClassCastException instead.
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
        break missingId;
      }

      id = ViewIds.brReviewInfo;
      Barrier brReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (brReviewInfo == null) {
        break missingId;
      }

      id = ViewIds.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      id = ViewIds.pvRepMedia;
      ProdUnitEmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only one view is reported per failure: if pvStar is
      // absent, the four lookups above succeed, id is left as ViewIds.pvStar, and later views are
      // never checked.
      id = ViewIds.pvStar;
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = ViewIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ViewIds.rvReviewNewThumbnail;
      ProdUnitReviewNewThumbnailView rvReviewNewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewNewThumbnail == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ViewIds.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ViewIds.tvProductNm;
      AppCompatTextView tvProductNm = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNm == null) {
        break missingId;
      }

      id = ViewIds.tvReviewContent;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      id = ViewIds.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      // All fourteen children were found by this point, so the constructor receives no nulls.
      return new ProdUnitEmReviewItemBinding((ConstraintLayout) rootView, brItemInfo, brReviewInfo,
          pvDeliveryInfo, pvRepMedia, pvStar, rvBottomMark, rvReviewNewThumbnail, sMiddle,
          tvDcRate, tvDisplayPrice, tvProductNm, tvReviewContent, tvSuffixTxt, vExpCart);
    }
    // getResourceName gives the package, type and entry of the id, so the message shows which view
    // is missing; an id the resources don't know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
