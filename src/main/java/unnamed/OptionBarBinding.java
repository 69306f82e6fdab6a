/*
 * Declares the base binding of the deal option bar layout, holding one public final reference per
 * bound view or included binding. The constructor fills those fields from views the subclass has
 * already resolved, so the fields stay fixed for the binding's life. Each static inflate and bind
 * overload ends in ViewDataBinding's own inflate or bind call with layout_deal_opt_bar. The
 * overloads without a component use the data binding default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.DealOptBarBtnDepth1Layout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth2Layout;
import com.tool.appbar.view.AppBarViewAchvBar;

/**
 * Binding for layout_deal_opt_bar; OptionBarBindingImpl is the implementation that the base
 * module's DataBinderMapperImpl creates for that layout. The four included layouts come as their
 * own bindings.
 */
public abstract class OptionBarBinding extends ViewDataBinding {
  @NonNull
  public final DealOptBarBtnDepth1Layout btnDepth1;

  @NonNull
  public final PDOptBarBtnDepth2Layout btnDepth2;

  @NonNull
  public final CloseButtonBinding layoutCloseBtn;

  @NonNull
  public final Depth2SearchBinding layoutDepth2Search;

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

  @NonNull
  public final ConstraintLayout layoutOptnLayer;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvOptSelected;

  @NonNull
  public final View spaceMargin;

  @NonNull
  public final NestedScrollView svOptContents;

  @NonNull
  public final AppBarViewAchvBar vAchvBar;

  @NonNull
  public final View vTouchDetector;

  /**
   * The subclass looks up every view of the layout before calling this constructor.
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field slots by
   * it. Each view argument is stored in the field of the same name, in declaration order.
   */
  public OptionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DealOptBarBtnDepth1Layout btnDepth1, PDOptBarBtnDepth2Layout btnDepth2,
      CloseButtonBinding layoutCloseBtn, Depth2SearchBinding layoutDepth2Search,
      SumBarBinding layoutDepth2Sum, AppBarFloatingBinding layoutFloating,
      LinearLayout layoutKeyboardArea, LinearLayout layoutOptContents, LinearLayout layoutOptFooter,
      LinearLayout layoutOptHeader, ConstraintLayout layoutOptnLayer, RelativeLayout rootLayout,
      RecyclerView rvOptSelected, View spaceMargin, NestedScrollView svOptContents,
      AppBarViewAchvBar vAchvBar, View vTouchDetector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDepth1 = btnDepth1;
    this.btnDepth2 = btnDepth2;
    this.layoutCloseBtn = layoutCloseBtn;
    this.layoutDepth2Search = layoutDepth2Search;
    this.layoutDepth2Sum = layoutDepth2Sum;
    this.layoutFloating = layoutFloating;
    this.layoutKeyboardArea = layoutKeyboardArea;
    this.layoutOptContents = layoutOptContents;
    this.layoutOptFooter = layoutOptFooter;
    this.layoutOptHeader = layoutOptHeader;
    this.layoutOptnLayer = layoutOptnLayer;
    this.rootLayout = rootLayout;
    this.rvOptSelected = rvOptSelected;
    this.spaceMargin = spaceMargin;
    this.svOptContents = svOptContents;
    this.vAchvBar = vAchvBar;
    this.vTouchDetector = vTouchDetector;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the returned root view itself.
   */
  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_deal_opt_bar, binds the result and returns it typed as this
    // class. A null component is passed on as is.
    return ViewDataBinding.<OptionBarBinding>inflateInternal(inflater, LayoutIds.layout_deal_opt_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<OptionBarBinding>inflateInternal(inflater, LayoutIds.layout_deal_opt_bar, null, false, component);
  }

  /**
   * Binds a view that is already inflated from layout_deal_opt_bar, using the default component.
   */
  public static OptionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, and the cast holds because the binding made for that id is an
    // instance of this class.
    return (OptionBarBinding)bind(component, view, LayoutIds.layout_deal_opt_bar);
  }
}
