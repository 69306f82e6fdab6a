/*
 * Gives data-binding access to the views of the prod_unit_sm_contents_item layout: a subclass
 * passes the views it found to the constructor, which keeps each in a public final field. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal, and both bind overloads end
 * in ViewDataBinding.bind, each with the same layout id, so the concrete binding object is chosen
 * inside the data-binding library, not here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;

/**
 * Binding for prod_unit_sm_contents_item; ProdUnitSmBinding is the implementation that the base
 * module's DataBinderMapperImpl creates for that layout.
 */
public abstract class ProdUnitBindingBase extends ViewDataBinding {
  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final GiftButton btnGift;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  public ProdUnitBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brBtn, CartButton btnCart, GiftButton btnGift, LikeButton btnLike,
      ProdUnitSmMediaView pvRepMedia, ProdUnitBottomBenefitView rvBottomMark, Space sMiddle,
      AppCompatTextView tvDcRate, AppCompatTextView tvDesc, AppCompatTextView tvDisplayPrice,
      AppCompatTextView tvStrikeOutPrice, AppCompatTextView tvSuffixTxt, AppCompatTextView tvTitle,
      View vDivider) {
    // ViewDataBinding must be constructed first; the binding component and local field count go to
    // it unchanged, and the view references are stored only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.brBtn = brBtn;
    this.btnCart = btnCart;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.sMiddle = sMiddle;
    this.tvDcRate = tvDcRate;
    this.tvDesc = tvDesc;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ProdUnitBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this behaves like the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProdUnitBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProdUnitBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged; the explicit type argument lets the
    // returned binding be typed as this class.
    return ViewDataBinding.<ProdUnitBindingBase>inflateInternal(inflater, LayoutIds.prod_unit_sm_contents_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProdUnitBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with root null and attachToRoot false, so the result is never attached.
    return ViewDataBinding.<ProdUnitBindingBase>inflateInternal(inflater, LayoutIds.prod_unit_sm_contents_item, null, false, component);
  }

  public static ProdUnitBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdUnitBindingBase bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding looked up for this layout id, so the result
    // is cast down to this type.
    return (ProdUnitBindingBase)bind(component, view, LayoutIds.prod_unit_sm_contents_item);
  }
}
