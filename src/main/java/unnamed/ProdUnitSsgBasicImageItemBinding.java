/*
 * Holds direct references to the 27 views found under the ConstraintLayout root of the
 * prod_unit_ssg_basic_image_item layout. Callers either inflate the layout through inflate, which
 * then calls bind, or hand an already inflated root to bind. bind looks up each required id in a
 * fixed order and builds the instance only when every lookup succeeds. The first missing id aborts
 * binding with a NullPointerException that names that resource. After construction every field is
 * final and non-null, so callers read views directly without calling findViewById.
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
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitSsgBasicImageItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the given view to ConstraintLayout to fill
   * this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier and Guideline fields hold ConstraintLayout helper views. They are looked up and
   * required like any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final Barrier brItemInfoArea;

  /**
   * The button and component fields use project-specific view classes. The generic lookup result
   * is cast to these types at assignment, so an id reused on a different view class fails there
   * with ClassCastException.
   */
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
  public final ProdUnitColorChipView rvColorChip;

  /**
   * The four Space fields are required too. bind fails if any of them is absent, even though a
   * Space draws nothing.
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
   * The only image view here is a Fresco SimpleDraweeView. It is bound the same way as the text
   * views.
   */
  @NonNull
  public final SimpleDraweeView sdSsgMbrspImg;

  /**
   * The nine AppCompatTextView fields follow. bind looks them up last, in this declaration order.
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
   * Stores the views as given, without checks. bind is the normal caller and passes them in
   * field-declaration order. Adding a view therefore means changing the field list, this signature
   * and the call in bind together.
   */
  public ProdUnitSsgBasicImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBtn, @NonNull Barrier brItemInfoArea, @NonNull CartButton btnCart,
      @NonNull GiftButton btnGift, @NonNull LikeButton btnLike, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
      @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull ProdUnitColorChipView rvColorChip,
      @NonNull Space sButton, @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
      @NonNull Space sMiddle, @NonNull SimpleDraweeView sdSsgMbrspImg,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvReleasePrice, @NonNull AppCompatTextView tvSsgMbrspLabel,
      @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull AppCompatTextView tvSuffixTxt,
      @NonNull AppCompatTextView tvUnitPrice) {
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
    this.rvColorChip = rvColorChip;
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
    return rootView;
  }

  @NonNull
  public static ProdUnitSsgBasicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSsgBasicImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The parent is still
    // used to build the root's layout params. Attaching is done separately below, so the inflated
    // root itself, not the parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.prod_unit_ssg_basic_image_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitSsgBasicImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while success reaches
    // the return inside the block. id always holds the id of the lookup just tried, so the error
    // names exactly the first view that is missing.
    missingId: {
      id = R.id.brBtn;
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

      // Example: if btnGift and tvUnitPrice are both absent, binding stops here with R.id.btnGift
      // in id, and tvUnitPrice is never searched.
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

      // The component views are looked up in the same order as the fields are declared. Reordering
      // these steps changes only which missing id is reported first, not the result on success.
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

      id = R.id.rvColorChip;
      ProdUnitColorChipView rvColorChip = ViewBindings.findChildViewById(rootView, id);
      if (rvColorChip == null) {
        break missingId;
      }

      // From here the Space lookups run. A missing Space aborts binding just as a missing button
      // does.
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

      // The image view is checked before the text views. Its absence is reported even if text
      // views are also missing.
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

      // Last lookup. Getting past this check means all 27 views were found.
      id = R.id.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast of rootView is reached only after every lookup succeeds. A root that is not a
      // ConstraintLayout but has every id present throws ClassCastException here rather than the
      // missing-id error.
      return new ProdUnitSsgBasicImageItemBinding((ConstraintLayout) rootView, brBtn,
          brItemInfoArea, btnCart, btnGift, btnLike, glRight, lcCertifyMark, lcPriceInfoMark,
          pvDeliveryAndMallInfo, pvRepMedia, pvStar, rvBottomMark, rvColorChip, sButton,
          sItemInfoBottom, sItemInfoTop, sMiddle, sdSsgMbrspImg, tvBrandNm, tvDcRate, tvDisplayPrice,
          tvItemNm, tvReleasePrice, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt, tvUnitPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked NullPointerException, callers need no try block, and a layout
    // mismatch surfaces as a crash when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
