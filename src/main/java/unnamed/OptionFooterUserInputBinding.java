/*
 * Data-binding class for the option footer user-input layout: it exposes the edit text, clear
 * icon, keyboard area view and root ConstraintLayout, and holds two bindable variables, a
 * UserInputOptionBox view model and a PDItemOrdOptnList item. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with this layout's ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList;
import com.minolio.feature.product.detail.presentation.optionbar.common.view.input.UserInputOptionBox;
import com.tool.edittext.SsgEditText;

public abstract class OptionFooterUserInputBinding extends ViewDataBinding {
  
  @NonNull
  public final SsgEditText etInput;
  
  @NonNull
  public final ImageView ivClear;
  
  @NonNull
  public final View layoutKeyboardArea;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @Bindable
  public UserInputOptionBox mVm;
  
  @Bindable
  public PDItemOrdOptnList mItem;
  
  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the four views
   * are stored as given.
   */
  public OptionFooterUserInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SsgEditText etInput, ImageView ivClear, View layoutKeyboardArea,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.layoutKeyboardArea = layoutKeyboardArea;
    this.rootLayout = rootLayout;
  }
  
  /**
   * Abstract: the subclass decides how the value is stored and applied to the views, while getVm
   * only returns whatever is in mVm.
   */
  public abstract void setVm(@Nullable UserInputOptionBox vm);
  
  /**
   * Same split as setVm: the subclass handles the item, and getItem returns mItem as stored.
   */
  public abstract void setItem(@Nullable PDItemOrdOptnList item);
  
  @Nullable
  public UserInputOptionBox getVm() {
    return mVm;
  }
  
  @Nullable
  public PDItemOrdOptnList getItem() {
    return mItem;
  }
  
  @NonNull
  public static OptionFooterUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static OptionFooterUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static OptionFooterUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false means the result is neither attached nor given parent layout params.
    return ViewDataBinding.<OptionFooterUserInputBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_footer_user_input_box, null, false, bindingComponent);
  }
  
  @Deprecated
  @NonNull
  public static OptionFooterUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<OptionFooterUserInputBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_footer_user_input_box, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Unlike the inflate overloads this carries no non-null annotation on its result.
   */
  public static OptionFooterUserInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static OptionFooterUserInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type, so the view must come from this layout.
    return (OptionFooterUserInputBinding)bind(bindingComponent, view, LayoutIds.layout_pd_opt_footer_user_input_box);
  }
}
