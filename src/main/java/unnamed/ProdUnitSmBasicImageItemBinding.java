/*
 * Binds the 28 child views of one product-item layout, plus its ConstraintLayout root, to typed
 * final fields. Either inflate overload produces the root view and passes it to bind, and bind can
 * also be called on a root inflated elsewhere. bind searches for each child by id in a fixed order
 * and sets the id before every search. It builds the binding only when every search succeeds. The
 * first failed search throws a NullPointerException naming that view, and the later views are
 * never looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.tool.component.CheckBoxComponent;
import com.tool.component.LabelComponent;

public final class ProdUnitSmBasicImageItemBinding implements ViewBinding {
  /**
   * Holds the layout root. When bind builds the binding, this is the view passed to it, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier, like the two Guideline fields below, is a ConstraintLayout helper that positions
   * other children. bind still requires it by id, just as it does a visible view.
   */
  @NonNull
  public final Barrier brItemInfoArea;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final CheckBoxComponent cbCheck;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final LabelComponent lcPriceInfoMark;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitColorChipView rvColorChip;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMark;

  /**
   * The five Space fields draw nothing but take part in layout, and a missing one fails bind just
   * as a missing text view does.
   */
  @NonNull
  public final Space sItemInfo;

  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final Space sTop;

  @NonNull
  public final SimpleDraweeView sdSsgMbrspImg;

  /**
   * All ten text fields are AppCompatTextView. The lookup in bind is generic, so a child with one
   * of these ids but another class fails at the assignment with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvReleasePrice;

  @NonNull
  public final AppCompatTextView tvSmMallNm;

  @NonNull
  public final AppCompatTextView tvSsgMbrspLabel;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * Stores the views as given, without checks. Only bind ensures that each one was actually found.
   */
  public ProdUnitSmBasicImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brItemInfoArea, @NonNull LikeButton btnLike, @NonNull CheckBoxComponent cbCheck,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull LabelComponent lcCertifyMark,
      @NonNull LabelComponent lcPriceInfoMark, @NonNull ProdUnitSmMediaView pvRepMedia,
      @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitColorChipView rvColorChip, @NonNull ProdUnitTopBenefitView rvTopMark,
      @NonNull Space sItemInfo, @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
      @NonNull Space sMiddle, @NonNull Space sTop, @NonNull SimpleDraweeView sdSsgMbrspImg,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvReleasePrice, @NonNull AppCompatTextView tvSmMallNm,
      @NonNull AppCompatTextView tvSsgMbrspLabel, @NonNull AppCompatTextView tvStrikeOutPrice,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.brItemInfoArea = brItemInfoArea;
    this.btnLike = btnLike;
    this.cbCheck = cbCheck;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.lcPriceInfoMark = lcPriceInfoMark;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvColorChip = rvColorChip;
    this.rvTopMark = rvTopMark;
    this.sItemInfo = sItemInfo;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.sMiddle = sMiddle;
    this.sTop = sTop;
    this.sdSsgMbrspImg = sdSsgMbrspImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvReleasePrice = tvReleasePrice;
    this.tvSmMallNm = tvSmMallNm;
    this.tvSsgMbrspLabel = tvSsgMbrspLabel;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitSmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null for the parent and false for attaching, so the root is inflated on its own and
    // its layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so the root's layout
    // params come from it. Attaching is done separately below, so bind gets the inflated root and
    // not the parent.
    View root = inflater.inflate(LayoutIds.prod_unit_sm_basic_image_item, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitSmBasicImageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The id is written before each lookup so that, after any break, it holds exactly the id of
      // the view that was not found.
      id = ViewIds.brItemInfoArea;
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
        break missingId;
      }

      id = ViewIds.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ViewIds.cbCheck;
      CheckBoxComponent cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = ViewIds.glLeft;
      // The two guidelines are looked up like any other child, and their place in this sequence
      // decides which missing id is reported first.
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.lcCertifyMark;
      LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = ViewIds.lcPriceInfoMark;
      LabelComponent lcPriceInfoMark = ViewBindings.findChildViewById(rootView, id);
      if (lcPriceInfoMark == null) {
        break missingId;
      }

      id = ViewIds.pvRepMedia;
      // Example: if both pvRepMedia and tvUnitPrice are absent, the break happens here and the
      // message names only pvRepMedia, because the remaining lookups never run.
      ProdUnitSmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.rvColorChip;
      ProdUnitColorChipView rvColorChip = ViewBindings.findChildViewById(rootView, id);
      if (rvColorChip == null) {
        break missingId;
      }

      id = ViewIds.rvTopMark;
      ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMark == null) {
        break missingId;
      }

      id = ViewIds.sItemInfo;
      Space sItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfo == null) {
        break missingId;
      }

      id = ViewIds.sItemInfoBottom;
      Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = ViewIds.sItemInfoTop;
      Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.sdSsgMbrspImg;
      // Every later lookup follows the same pattern, so adding a view means setting id, searching,
      // and breaking on null in that order.
      SimpleDraweeView sdSsgMbrspImg = ViewBindings.findChildViewById(rootView, id);
      if (sdSsgMbrspImg == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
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

      id = ViewIds.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvReleasePrice;
      AppCompatTextView tvReleasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasePrice == null) {
        break missingId;
      }

      id = ViewIds.tvSmMallNm;
      AppCompatTextView tvSmMallNm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMallNm == null) {
        break missingId;
      }

      id = ViewIds.tvSsgMbrspLabel;
      AppCompatTextView tvSsgMbrspLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgMbrspLabel == null) {
        break missingId;
      }

      id = ViewIds.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      id = ViewIds.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ProdUnitSmBasicImageItemBinding((ConstraintLayout) rootView, brItemInfoArea,
          btnLike, cbCheck, glLeft, glRight, lcCertifyMark, lcPriceInfoMark, pvRepMedia, pvStar,
          rvBottomMark, rvColorChip, rvTopMark, sItemInfo, sItemInfoBottom, sItemInfoTop, sMiddle,
          sTop, sdSsgMbrspImg, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvReleasePrice,
          tvSmMallNm, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt, tvUnitPrice);
    }
    // Reached only through a break, so id still holds the failing view's id. getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
