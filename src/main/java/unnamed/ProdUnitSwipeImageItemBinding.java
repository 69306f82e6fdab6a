/*
 * Holds direct references to the views of the prod_unit_ssg_swipe_image_item layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up every required child by ID in a fixed order and fails on the first one it cannot find.
 * Only a fully resolved set of views reaches the constructor, so once an instance exists every
 * field refers to a view. Callers then read the fields instead of repeating findViewById lookups.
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
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitSwipeImageItemBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barriers, guideline and spaces are looked up and held like any other child. Removing one
   * from the layout makes bind fail even if nothing reads its field.
   */
  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final Barrier brItemInfoArea;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final GiftButton btnGift;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final LabelComponent lcPriceInfoMark;

  @NonNull
  public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sButton;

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
  public final AppCompatTextView tvSsgMbrspLabel;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  public ProdUnitSwipeImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBtn, @NonNull Barrier brItemInfoArea, @NonNull CartButton btnCart,
      @NonNull GiftButton btnGift, @NonNull LikeButton btnLike, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
      @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sButton,
      @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop, @NonNull Space sMiddle,
      @NonNull SimpleDraweeView sdSsgMbrspImg, @NonNull AppCompatTextView tvBrandNm,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvSsgMbrspLabel,
      @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull AppCompatTextView tvSuffixTxt) {
    this.rootView = rootView;
    this.brBtn = brBtn;
    this.brItemInfoArea = brItemInfoArea;
    this.btnCart = btnCart;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.lcPriceInfoMark = lcPriceInfoMark;
    this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.sButton = sButton;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.sMiddle = sMiddle;
    this.sdSsgMbrspImg = sdSsgMbrspImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvSsgMbrspLabel = tvSsgMbrspLabel;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * same as the three-argument form with null and false.
   */
  @NonNull
  public static ProdUnitSwipeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSwipeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind always receives that root. Attaching is then done by hand below. The parent
    // is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.prod_unit_ssg_swipe_image_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and stops at the first missing one. rootView must be
   * a ConstraintLayout: it is cast only when the binding is built, so any other type fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ProdUnitSwipeImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error below. Only the path on which all 24 lookups succeed returns a binding.
    missingId: {
      id = R.id.brBtn;
      // The search covers the views under rootView, not rootView itself. The generic result is
      // cast to the declared type, so a view of the wrong class under this ID fails with
      // ClassCastException rather than with the missing-view error.
      Barrier brBtn = ViewBindings.findChildViewById(rootView, id);
      if (brBtn == null) {
        break missingId;
      }

      id = R.id.brItemInfoArea;
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnGift;
      GiftButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.lcCertifyMark;
      LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = R.id.lcPriceInfoMark;
      LabelComponent lcPriceInfoMark = ViewBindings.findChildViewById(rootView, id);
      if (lcPriceInfoMark == null) {
        break missingId;
      }

      id = R.id.pvDeliveryAndMallInfo;
      ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryAndMallInfo == null) {
        break missingId;
      }

      id = R.id.pvRepMedia;
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sButton;
      Space sButton = ViewBindings.findChildViewById(rootView, id);
      if (sButton == null) {
        break missingId;
      }

      id = R.id.sItemInfoBottom;
      Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = R.id.sItemInfoTop;
      Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = R.id.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = R.id.sdSsgMbrspImg;
      SimpleDraweeView sdSsgMbrspImg = ViewBindings.findChildViewById(rootView, id);
      if (sdSsgMbrspImg == null) {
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

      id = R.id.tvSsgMbrspLabel;
      AppCompatTextView tvSsgMbrspLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgMbrspLabel == null) {
        break missingId;
      }

      id = R.id.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = R.id.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must follow the constructor's
      // parameter order, and for neighbours of the same type, such as the four Spaces or the seven
      // text views, the compiler cannot catch a swap.
      return new ProdUnitSwipeImageItemBinding((ConstraintLayout) rootView, brBtn, brItemInfoArea,
          btnCart, btnGift, btnLike, glRight, lcCertifyMark, lcPriceInfoMark, pvDeliveryAndMallInfo,
          pvRepMedia, pvStar, rvBottomMark, sButton, sItemInfoBottom, sItemInfoTop, sMiddle,
          sdSsgMbrspImg, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSsgMbrspLabel,
          tvStrikeOutPrice, tvSuffixTxt);
    }
    // getResourceName returns the full package:type/entry form, so a missing brBtn gives a message
    // ending in id/brBtn. When several views are absent, the lookup order decides which is named;
    // for example, brBtn is reported before tvSuffixTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of inflate or bind never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
