/*
 * Abstract data-binding class for the prod_unit_ssg_contents_item layout. It keeps one final
 * reference per view of a product card: title, price and discount texts, media view, cart, gift
 * and like buttons, delivery and benefit views, a barrier and a spacer. The static bind and
 * inflate methods pass that layout resource to ViewDataBinding's bind or inflateInternal and cast
 * the result. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;

public abstract class ProdUnitSsgContentsItemBinding extends ViewDataBinding {

  @NonNull
  public final Barrier brBtn;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final GiftButton btnGift;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a concrete subclass can call this, since the class is abstract. Each view argument is
   * stored as given, and _localFieldCount goes to the superclass with the component and root.
   */
  public ProdUnitSsgContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier brBtn, CartButton btnCart, GiftButton btnGift,
      LikeButton btnLike, ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      ProdUnitSsgMediaView pvRepMedia, ProdUnitBottomBenefitView rvBottomMark, Space sMiddle,
      AppCompatTextView tvDcRate, AppCompatTextView tvDisplayPrice,
      AppCompatTextView tvStrikeOutPrice, AppCompatTextView tvSuffixTxt,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brBtn = brBtn;
    this.btnCart = btnCart;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.sMiddle = sMiddle;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing view tree instead of inflating one, looking it up against this layout's
   * resource id.
   */
  public static ProdUnitSsgContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProdUnitSsgContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies the parent layout parameters and attachToRoot
    // decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdUnitSsgContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding returned for this layout id being an instance of this class.
    return (ProdUnitSsgContentsItemBinding)bind(component, view, R.layout.prod_unit_ssg_contents_item);
  }

  @Deprecated
  @NonNull
  public static ProdUnitSsgContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProdUnitSsgContentsItemBinding)inflateInternal(inflater, R.layout.prod_unit_ssg_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProdUnitSsgContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached inflate below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProdUnitSsgContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached and without parent
    // layout parameters, so the caller must add it to a hierarchy.
    return (ProdUnitSsgContentsItemBinding)inflateInternal(inflater, R.layout.prod_unit_ssg_contents_item, null, false, component);
  }
}
