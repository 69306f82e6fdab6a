/*
 * Holds typed references to the child views of the prod_unit_em_basic_image_item layout, whose
 * root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or call bind on a view inflated elsewhere. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing
 * with that ID's resource name. If every lookup succeeds, bind passes all the found views to the
 * constructor. All fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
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
import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView;
import com.tool.component.LabelComponent;

/**
 * Implements ViewBinding so getRoot exposes the layout root; the non-null child fields depend on
 * bind refusing to build an instance when any lookup fails.
 */
public final class ProdUnitEmBasicImageItemBinding implements ViewBinding {
  /**
   * The inflated layout itself, cast from the View handed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Barrier and Guideline are ConstraintLayout helpers rather than visible content, yet they are
   * still required, so a layout without them makes bind throw.
   */
  @NonNull
  public final Barrier brItemInfoArea;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final LabelComponent lcPriceInfoMark;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  @NonNull
  public final ProdUnitEmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  /**
   * Space views draw nothing, but their absence also aborts bind like any other required child.
   */
  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final SimpleDraweeView sdSsgMbrspImg;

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
  public final AppCompatTextView tvSsgMbrspLabel;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  @NonNull
  public final ExpandableCartButton vExpCart;

  /**
   * Performs no lookup or validation and stores the views exactly as given; in the shown code,
   * bind is its only caller.
   */
  public ProdUnitEmBasicImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brItemInfoArea, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
      @NonNull ProdUnitDeliveryView pvDeliveryInfo, @NonNull ProdUnitEmMediaView pvRepMedia,
      @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop, @NonNull Space sMiddle,
      @NonNull SimpleDraweeView sdSsgMbrspImg, @NonNull AppCompatTextView tvBrandNm,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvReleasePrice,
      @NonNull AppCompatTextView tvSsgMbrspLabel, @NonNull AppCompatTextView tvStrikeOutPrice,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull AppCompatTextView tvUnitPrice,
      @NonNull ExpandableCartButton vExpCart) {
    this.root = rootView;
    this.brItemInfoArea = brItemInfoArea;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.lcPriceInfoMark = lcPriceInfoMark;
    this.pvDeliveryInfo = pvDeliveryInfo;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.sMiddle = sMiddle;
    this.sdSsgMbrspImg = sdSsgMbrspImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvReleasePrice = tvReleasePrice;
    this.tvSsgMbrspLabel = tvSsgMbrspLabel;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvUnitPrice = tvUnitPrice;
    this.vExpCart = vExpCart;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ProdUnitEmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitEmBasicImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false and attaches by hand afterward, because
    // LayoutInflater.inflate would otherwise return the parent instead of the inflated layout.
    View root = inflater.inflate(LayoutIds.prod_unit_em_basic_image_item, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the child lookups with callers that inflate the view elsewhere and bind it directly.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every listed child ID; otherwise either
   * the cast below or the missing-ID path throws.
   */
  @NonNull
  public static ProdUnitEmBasicImageItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure code after the block can still see
    // which ID was being looked up.
    int id;
    // The labeled block acts as one failure exit: each break skips the return and falls through to
    // the exception, with id still set to the ID that failed.
    missingId: {
      // Example: if brItemInfoArea is found but glRight is not, id holds ViewIds.glRight when the
      // break runs, so the message names glRight's resource.
      id = ViewIds.brItemInfoArea;
      // findChildViewById returns null when no child of rootView has the ID, and its generic
      // result is cast to the type of the receiving variable.
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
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

      id = ViewIds.sdSsgMbrspImg;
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

      // Last lookup; when several IDs are missing, the order of the lookups decides which one is
      // reported, since only the first failure is.
      id = ViewIds.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ProdUnitEmBasicImageItemBinding((ConstraintLayout) rootView, brItemInfoArea,
          glRight, lcCertifyMark, lcPriceInfoMark, pvDeliveryInfo, pvRepMedia, pvStar, rvBottomMark,
          sItemInfoBottom, sItemInfoTop, sMiddle, sdSsgMbrspImg, tvBrandNm, tvDcRate,
          tvDisplayPrice, tvItemNm, tvReleasePrice, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt,
          tvUnitPrice, vExpCart);
    }
    // getResourceName maps the failed ID to its resource name, and throws
    // Resources.NotFoundException if rootView's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers of bind and inflate as a NullPointerException that
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
