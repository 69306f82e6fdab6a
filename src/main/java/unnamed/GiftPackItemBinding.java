/*
 * Holds references to the root ConstraintLayout and sixteen child views of one inflated layout,
 * including constraint helpers as well as visible content. Both inflate overloads lead to bind,
 * which looks up each child by id in a fixed order. bind either builds the binding or throws,
 * naming the first id it could not find. The three-argument inflate uses the parent only for
 * layout parameters during inflation and attaches the root itself when asked. All fields are final
 * and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.template.presentation.unit.item.giftpackitem.view.TGiftPackItemPackagingView;

/**
 * 선물포장타입 아이템
 */
public final class GiftPackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Barrier, Flow, the four Guidelines and Space are layout helpers rather than visible content.
   * bind still requires each of them by id, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final Flow flPrice;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TGiftPackItemPackagingView pvPackaging;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sRight;

  @NonNull
  public final SimpleDraweeView sdImg;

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
  public final View vDivider;

  public GiftPackItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier brItemInfo,
      @NonNull Flow flPrice, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull TGiftPackItemPackagingView pvPackaging, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull Space sRight, @NonNull SimpleDraweeView sdImg, @NonNull AppCompatTextView tvBrandNm,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvMallNm,
      @NonNull View vDivider) {
    this.root = root;
    this.brItemInfo = brItemInfo;
    this.flPrice = flPrice;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.pvPackaging = pvPackaging;
    this.rvBottomMark = rvBottomMark;
    this.sRight = sRight;
    this.sdImg = sdImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvMallNm = tvMallNm;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout's own root. The parent, when
    // given, still supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_t_gift_pack_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPackItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, it names the view that
      // failed. For example, with glTop absent the block exits at the sixth check with id equal to
      // R.id.glTop, and the ten later lookups are skipped.
      id = R.id.brItemInfo;
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
        break missingId;
      }

      id = R.id.flPrice;
      Flow flPrice = ViewBindings.findChildViewById(rootView, id);
      if (flPrice == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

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

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.pvPackaging;
      TGiftPackItemPackagingView pvPackaging = ViewBindings.findChildViewById(rootView, id);
      if (pvPackaging == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.sRight;
      Space sRight = ViewBindings.findChildViewById(rootView, id);
      if (sRight == null) {
        break missingId;
      }

      id = R.id.sdImg;
      SimpleDraweeView sdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdImg == null) {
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

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; rootView is cast on the assumption that the
      // layout's top element is a ConstraintLayout, otherwise ClassCastException is thrown.
      return new GiftPackItemBinding((ConstraintLayout) rootView, brItemInfo, flPrice, glBottom,
          glLeft, glRight, glTop, pvPackaging, rvBottomMark, sRight, sdImg, tvBrandNm, tvDcRate,
          tvDisplayPrice, tvItemNm, tvMallNm, vDivider);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message
    // identifies the view; an id with no resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
