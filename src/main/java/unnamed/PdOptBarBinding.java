/*
 * Holds typed references to the views of the layout_pd_opt_bar layout for Android data binding,
 * built on ViewDataBinding. Callers get an instance by inflating the layout with an inflate
 * overload or by wrapping an already inflated view with bind. Each overload without a component
 * argument forwards to a deprecated one, passing DataBindingUtil's default component. The fields
 * mix nested binding objects, custom option-bar controls and plain Android containers, and the
 * constructor sets each of them once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth2Layout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackItemControl;
import com.tool.appbar.view.AppBarViewAchvBar;

public abstract class PdOptBarBinding extends ViewDataBinding {
  /**
   * Marked non-null like every field here, so code reading these references does not null-check
   * them after construction.
   */
  @NonNull
  public final PDOptBarBtnDepth1Layout btnDepth1;

  @NonNull
  public final PDOptBarBtnDepth2Layout btnDepth2;

  /**
   * Nested binding objects such as this one expose the views of their own layout through their own
   * fields.
   */
  @NonNull
  public final Depth2GiftNoticeBinding clDepth2GiftNotice;

  @NonNull
  public final CloseButtonBinding layoutCloseBtn;

  @NonNull
  public final AlternativeInfoBinding layoutDepth1AlternativeInfo;

  @NonNull
  public final LayoutPdOptBarDepth1PromotionBinding layoutDepth1PromotionInfo;

  @NonNull
  public final Depth1SameItemInfoLayout layoutDepth1SameItemInfo;

  @NonNull
  public final ProdOptHeaderPackItemControl layoutDepth2PackItemControl;

  @NonNull
  public final PackageItemBinding layoutDepth2PackageItem;

  @NonNull
  public final Depth2PromotionBinding layoutDepth2Promotion;

  @NonNull
  public final SumBarBinding layoutDepth2Sum;

  @NonNull
  public final AppBarFloatingBinding layoutFloating;

  @NonNull
  public final LinearLayout layoutKeyboardArea;

  @NonNull
  public final LinearLayout layoutOptContents;

  @NonNull
  public final LinearLayout layoutOptFooter;

  @NonNull
  public final LinearLayout layoutOptHeader;

  /**
   * The field types are fixed by the layout, so changing a view's class in the XML requires the
   * matching field type to change too.
   */
  @NonNull
  public final ConstraintLayout layoutOptnLayer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvOptSelected;

  @NonNull
  public final Space sDivider;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final NestedScrollView svOptContents;

  @NonNull
  public final SwipeBackLayout swipeContainer;

  @NonNull
  public final AppBarViewAchvBar vAchvBar;

  @NonNull
  public final View vTouchDetector;

  @NonNull
  public final View viewAlternativeBlank;

  @NonNull
  public final View viewSameBlank;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged,
   * then stores each view reference in the matching final field.
   */
  public PdOptBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDOptBarBtnDepth1Layout btnDepth1, PDOptBarBtnDepth2Layout btnDepth2,
      Depth2GiftNoticeBinding clDepth2GiftNotice, CloseButtonBinding layoutCloseBtn,
      AlternativeInfoBinding layoutDepth1AlternativeInfo,
      LayoutPdOptBarDepth1PromotionBinding layoutDepth1PromotionInfo,
      Depth1SameItemInfoLayout layoutDepth1SameItemInfo,
      ProdOptHeaderPackItemControl layoutDepth2PackItemControl,
      PackageItemBinding layoutDepth2PackageItem, Depth2PromotionBinding layoutDepth2Promotion,
      SumBarBinding layoutDepth2Sum, AppBarFloatingBinding layoutFloating,
      LinearLayout layoutKeyboardArea, LinearLayout layoutOptContents, LinearLayout layoutOptFooter,
      LinearLayout layoutOptHeader, ConstraintLayout layoutOptnLayer, RelativeLayout rootLayout,
      RecyclerView rvOptSelected, Space sDivider, View spaceMargin, NestedScrollView svOptContents,
      SwipeBackLayout swipeContainer, AppBarViewAchvBar vAchvBar, View vTouchDetector,
      View viewAlternativeBlank, View viewSameBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDepth1 = btnDepth1;
    this.btnDepth2 = btnDepth2;
    this.clDepth2GiftNotice = clDepth2GiftNotice;
    this.layoutCloseBtn = layoutCloseBtn;
    this.layoutDepth1AlternativeInfo = layoutDepth1AlternativeInfo;
    this.layoutDepth1PromotionInfo = layoutDepth1PromotionInfo;
    this.layoutDepth1SameItemInfo = layoutDepth1SameItemInfo;
    this.layoutDepth2PackItemControl = layoutDepth2PackItemControl;
    this.layoutDepth2PackageItem = layoutDepth2PackageItem;
    this.layoutDepth2Promotion = layoutDepth2Promotion;
    this.layoutDepth2Sum = layoutDepth2Sum;
    this.layoutFloating = layoutFloating;
    this.layoutKeyboardArea = layoutKeyboardArea;
    this.layoutOptContents = layoutOptContents;
    this.layoutOptFooter = layoutOptFooter;
    this.layoutOptHeader = layoutOptHeader;
    this.layoutOptnLayer = layoutOptnLayer;
    this.rootLayout = rootLayout;
    this.rvOptSelected = rvOptSelected;
    this.sDivider = sDivider;
    this.spaceMargin = spaceMargin;
    this.svOptContents = svOptContents;
    this.swipeContainer = swipeContainer;
    this.vAchvBar = vAchvBar;
    this.vTouchDetector = vTouchDetector;
    this.viewAlternativeBlank = viewAlternativeBlank;
    this.viewSameBlank = viewSameBlank;
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * binding component.
   */
  public static PdOptBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdOptBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdOptBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks the binding up by the layout_pd_opt_bar id, and the result is cast
    // down to this type.
    return (PdOptBarBinding)ViewDataBinding.bind(component, view, LayoutIds.layout_pd_opt_bar);
  }

  @Deprecated
  @NonNull
  public static PdOptBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal attaches the new tree to root; with a null root
    // nothing is attached, and no parent layout params apply.
    return (PdOptBarBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PdOptBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdOptBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, so the new tree is left detached
    // and gets no layout params from a parent.
    return (PdOptBarBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_pd_opt_bar, null, false, component);
  }
}
