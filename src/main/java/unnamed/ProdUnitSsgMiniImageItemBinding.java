/*
 * Holds typed references to the views of a product item layout. These include a media view, brand,
 * name, discount, price and suffix texts, cart, gift and like buttons, barriers, a guideline and
 * spacers. Callers either use inflate, which builds the tree from the layout resource and then
 * binds it, or call bind on a view that is already inflated. bind looks up each child by id in a
 * fixed order and stops at the first absent one, throwing with that id's name. Only when all
 * nineteen are found does it build the holder, so every field is non-null afterwards.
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

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitSsgMiniImageItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a descendant found in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The barriers, the guideline and the Space fields are ConstraintLayout helpers, but they are
   * bound like any other view, and a missing one makes bind fail just the same.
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
  public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final Space sButton;

  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  /**
   * Stores references only and does no lookups, so callers passing views directly must supply the
   * right descendants themselves.
   */
  public ProdUnitSsgMiniImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBtn, @NonNull Barrier brItemInfoArea, @NonNull CartButton btnCart,
      @NonNull GiftButton btnGift, @NonNull LikeButton btnLike, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull Space sBackPanel, @NonNull Space sButton, @NonNull Space sItemInfoBottom,
      @NonNull Space sItemInfoTop, @NonNull AppCompatTextView tvBrandNm,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvSuffixTxt) {
    this.rootView = rootView;
    this.brBtn = brBtn;
    this.brItemInfoArea = brItemInfoArea;
    this.btnCart = btnCart;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.sBackPanel = sBackPanel;
    this.sButton = sButton;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvSuffixTxt = tvSuffixTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as rootView and never null.
    return rootView;
  }

  @NonNull
  public static ProdUnitSsgMiniImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSsgMiniImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; attaching
    // happens separately below.
    View root = inflater.inflate(LayoutIds.prod_unit_ssg_mini_image_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitSsgMiniImageItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each break jumps past the return to the error path, carrying the id
    // set just before the failed lookup.
    missingId: {
      id = ResourceIds.brBtn;
      // findChildViewById searches rootView's descendants, and its generic result is assigned to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of returning null.
      Barrier brBtn = ViewBindings.findChildViewById(rootView, id);
      if (brBtn == null) {
        break missingId;
      }

      id = ResourceIds.brItemInfoArea;
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
        break missingId;
      }

      // Check order matters only for the message: if both btnCart and tvItemNm are absent, the
      // error names btnCart.
      id = ResourceIds.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ResourceIds.btnGift;
      GiftButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = ResourceIds.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ResourceIds.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ResourceIds.lcCertifyMark;
      LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = ResourceIds.pvDeliveryAndMallInfo;
      ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryAndMallInfo == null) {
        break missingId;
      }

      id = ResourceIds.pvRepMedia;
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = ResourceIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      // Space views take up room without drawing, yet they are still required and looked up like
      // the rest.
      id = ResourceIds.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = ResourceIds.sButton;
      Space sButton = ViewBindings.findChildViewById(rootView, id);
      if (sButton == null) {
        break missingId;
      }

      id = ResourceIds.sItemInfoBottom;
      Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = ResourceIds.sItemInfoTop;
      Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = ResourceIds.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = ResourceIds.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ResourceIds.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ResourceIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new ProdUnitSsgMiniImageItemBinding((ConstraintLayout) rootView, brBtn,
          brItemInfoArea, btnCart, btnGift, btnLike, glRight, lcCertifyMark,
          pvDeliveryAndMallInfo, pvRepMedia, rvBottomMark, sBackPanel, sButton, sItemInfoBottom,
          sItemInfoTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSuffixTxt);
    }
    // id still holds the value set before the failed lookup, so getResourceName gives the name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, in line with the binding's non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
