/*
 * Holds direct references to the fourteen child views of a review stack item layout plus its
 * ConstraintLayout root, so callers read fields instead of repeating id lookups. inflate turns the
 * layout into a view tree and hands it to bind, which looks up each child by id in a fixed order
 * and builds the binding only if all are found. A missing child makes bind throw
 * NullPointerException naming that child's resource. This means a binding built through bind never
 * has a null field, and every field is final and set once in the constructor.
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

public final class ProdUnitEmReviewStackItemBinding implements ViewBinding {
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

  public ProdUnitEmReviewStackItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ProdUnitEmReviewStackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, since there
    // is no container to generate them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitEmReviewStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the view is added exactly once, by addView below; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(LayoutIds.prod_unit_em_review_stack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitEmReviewStackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code, with id
    // still holding the id that failed; only when all fourteen lookups succeed does control reach
    // the return inside the block.
    missingId: {
      // Lookups run in field order, so if both brItemInfo and pvStar were missing, the first break
      // fires at brItemInfo and the message names only that one.
      id = ViewIds.brItemInfo;
      // A null result means no view with this id was found under rootView, which the check below
      // turns into a break.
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new ProdUnitEmReviewStackItemBinding((ConstraintLayout) rootView, brItemInfo,
          brReviewInfo, pvDeliveryInfo, pvRepMedia, pvStar, rvBottomMark, rvReviewNewThumbnail,
          sMiddle, tvDcRate, tvDisplayPrice, tvProductNm, tvReviewContent, tvSuffixTxt, vExpCart);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
