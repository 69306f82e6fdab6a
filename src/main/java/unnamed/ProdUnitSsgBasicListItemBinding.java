/*
 * Holds typed references to every child of the prod_unit_ssg_basic_list_item layout, whose root is
 * a ConstraintLayout. The children are layout helpers (barriers, a guideline, spacers), cart, gift
 * and like buttons, label, media, star and benefit views, an image view, and text views for brand,
 * name and several prices. The inflate overloads inflate that layout, attach it if asked, and pass
 * it to bind, and bind can also take a view inflated elsewhere. bind looks up all 28 children
 * under the root and throws, naming the first missing ID, so a constructed binding never holds a
 * null field.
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

public final class ProdUnitSsgBasicListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the edge of the views it references. These
   * four fields therefore carry layout positions rather than content.
   */
  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final Barrier brInfo;

  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final Barrier brItemInfoArea;

  /**
   * The cart, gift and like buttons are only held here; this class sets no listeners or state on
   * them.
   */
  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final GiftButton btnGift;

  @NonNull
  public final LikeButton btnLike;

  /**
   * A Guideline is an invisible ConstraintLayout anchor. It is still a required lookup in bind, so
   * removing it from the layout makes bind throw.
   */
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

  /**
   * The four Space fields are empty spacer views that draw nothing, yet each counts as a required
   * child in bind.
   */
  @NonNull
  public final Space sButton;

  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final Space sMiddle;

  /**
   * SimpleDraweeView is Fresco's image view; nothing is loaded into it by this class.
   */
  @NonNull
  public final SimpleDraweeView sdSsgMbrspImg;

  /**
   * The AppCompatTextView fields follow the same order as the constructor parameters and the
   * lookups in bind.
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
  public final AppCompatTextView tvSsgMbrspLabel;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  /**
   * Takes the root and all 28 children in field order. The argument order in bind must match this
   * one exactly. Many parameters share a type, so swapping two of them would compile but wire the
   * wrong views.
   */
  public ProdUnitSsgBasicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBtn, @NonNull Barrier brInfo, @NonNull Barrier brItemInfo,
      @NonNull Barrier brItemInfoArea, @NonNull CartButton btnCart, @NonNull GiftButton btnGift,
      @NonNull LikeButton btnLike, @NonNull Guideline glRight, @NonNull LabelComponent lcCertifyMark,
      @NonNull LabelComponent lcPriceInfoMark,
      @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sButton,
      @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop, @NonNull Space sMiddle,
      @NonNull SimpleDraweeView sdSsgMbrspImg, @NonNull AppCompatTextView tvBrandNm,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvReleasePrice,
      @NonNull AppCompatTextView tvSsgMbrspLabel, @NonNull AppCompatTextView tvStrikeOutPrice,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.brBtn = brBtn;
    this.brInfo = brInfo;
    this.brItemInfo = brItemInfo;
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
    this.tvReleasePrice = tvReleasePrice;
    this.tvSsgMbrspLabel = tvSsgMbrspLabel;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction; ViewBinding callers use it as the view to display.
    return rootView;
  }

  @NonNull
  public static ProdUnitSsgBasicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become layout params. They stay unused
    // until the caller attaches the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSsgBasicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.prod_unit_ssg_basic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same lookups as a view passed in from outside.
    return bind(root);
  }

  @NonNull
  public static ProdUnitSsgBasicListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump to the error code below while id still holds
    // the ID that failed. Only reaching the end of the block returns a binding.
    missingId: {
      // Lookup order decides which ID is reported. If both brBtn and tvUnitPrice were missing, the
      // message names brBtn because it is checked first.
      id = R.id.brBtn;
      Barrier brBtn = ViewBindings.findChildViewById(rootView, id);
      if (brBtn == null) {
        break missingId;
      }

      id = R.id.brInfo;
      Barrier brInfo = ViewBindings.findChildViewById(rootView, id);
      if (brInfo == null) {
        break missingId;
      }

      id = R.id.brItemInfo;
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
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

      // The two label fields share a type, so only the ID tells them apart. A view found under
      // this ID but of another type throws ClassCastException on this assignment, before the null
      // check.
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

      id = R.id.tvReleasePrice;
      AppCompatTextView tvReleasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasePrice == null) {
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

      id = R.id.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reaching here means all 28 lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ProdUnitSsgBasicListItemBinding((ConstraintLayout) rootView, brBtn, brInfo,
          brItemInfo, brItemInfoArea, btnCart, btnGift, btnLike, glRight, lcCertifyMark,
          lcPriceInfoMark, pvDeliveryAndMallInfo, pvRepMedia, pvStar, rvBottomMark, sButton,
          sItemInfoBottom, sItemInfoTop, sMiddle, sdSsgMbrspImg, tvBrandNm, tvDcRate,
          tvDisplayPrice, tvItemNm, tvReleasePrice, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt,
          tvUnitPrice);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // points to the exact child missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
