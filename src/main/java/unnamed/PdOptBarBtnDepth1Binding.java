/*
 * Declares the data-binding class for the option-bar button row. It keeps final references to the
 * app bar, the alarm, buy, cart, clip and gift buttons, their icons and titles, and a bindable vm
 * of type PDOptBarBtnDepth1Layout. A concrete subclass supplies setVm. This class stores the views
 * and routes each bind and inflate overload to ViewDataBinding with the layout id
 * layout_pd_opt_bar_btn_depth1. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout;
import com.minolio.feature.product.unit.view.like.LikeButton;

public abstract class PdOptBarBtnDepth1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final FrameLayout btnAlarm;

  @NonNull
  public final FrameLayout btnBuy;

  @NonNull
  public final FrameLayout btnCart;

  @NonNull
  public final RelativeLayout btnClip;

  @NonNull
  public final RelativeLayout btnGift;

  @NonNull
  public final LikeButton imageClip;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSsgPay;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvCartTitle;

  @NonNull
  public final TextView tvGiftTitle;

  @Bindable
  public PDOptBarBtnDepth1Layout vm;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and each view
   * argument is stored exactly as given.
   */
  public PdOptBarBtnDepth1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, FrameLayout btnAlarm, FrameLayout btnBuy, FrameLayout btnCart,
      RelativeLayout btnClip, RelativeLayout btnGift, LikeButton imageClip, ImageView ivGift,
      ImageView ivSsgPay, LinearLayout layoutBuy, TextView tvAlarmTitle, TextView tvBuyTitle,
      TextView tvCartTitle, TextView tvGiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAlarm = btnAlarm;
    this.btnBuy = btnBuy;
    this.btnCart = btnCart;
    this.btnClip = btnClip;
    this.btnGift = btnGift;
    this.imageClip = imageClip;
    this.ivGift = ivGift;
    this.ivSsgPay = ivSsgPay;
    this.layoutBuy = layoutBuy;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvBuyTitle = tvBuyTitle;
    this.tvCartTitle = tvCartTitle;
    this.tvGiftTitle = tvGiftTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new vm is stored and applied to the views. The
   * parameter may be null.
   */
  public abstract void setVm(@Nullable PDOptBarBtnDepth1Layout vm);

  @Nullable
  public PDOptBarBtnDepth1Layout getVm() {
    return vm;
  }

  public static PdOptBarBtnDepth1Binding bind(@NonNull View view) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdOptBarBtnDepth1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id. For the cast to hold, the view
    // must be the root of layout_pd_opt_bar_btn_depth1.
    return (PdOptBarBtnDepth1Binding)bind(component, view, LayoutIds.layout_pd_opt_bar_btn_depth1);
  }

  @NonNull
  public static PdOptBarBtnDepth1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdOptBarBtnDepth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdOptBarBtnDepth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the method below. inflateInternal inflates
    // this layout and returns its binding, attaching it to root only when attachToRoot is true.
    return (PdOptBarBtnDepth1Binding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_bar_btn_depth1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdOptBarBtnDepth1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the method above, but with no parent and no attachment, so the inflated root gets no
    // parent layout params.
    return (PdOptBarBtnDepth1Binding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_bar_btn_depth1, null, false, component);
  }
}
