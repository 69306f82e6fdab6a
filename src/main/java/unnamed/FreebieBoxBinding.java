/*
 * Data-binding class for the freebie box header layout. It holds the layout's name text view and
 * root frame along with two bindable variables: the freebie item and the header view model. The
 * setters are abstract, so a concrete subclass carries out the binding, while the getters only
 * return the stored fields. Every inflate and bind overload resolves to the same layout id, and
 * the non-deprecated ones supply the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebieItem;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderFreebieBox;

public abstract class FreebieBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView frebieItemName;

  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  public PDFreebieItem mItem;

  @Bindable
  public ProdOptHeaderFreebieBox mVm;

  public FreebieBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView frebieItemName, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frebieItemName = frebieItemName;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable PDFreebieItem item);

  @Nullable
  public PDFreebieItem getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable ProdOptHeaderFreebieBox vm);

  @Nullable
  public ProdOptHeaderFreebieBox getVm() {
    return mVm;
  }

  @NonNull
  public static FreebieBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which the deprecated overload below
    // otherwise takes explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreebieBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding so the binding registered for this layout id is created and
    // returned as this type.
    return ViewDataBinding.<FreebieBoxBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_header_freebie_box, root, attachToRoot, component);
  }

  @NonNull
  public static FreebieBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreebieBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreebieBoxBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_header_freebie_box, null, false, component);
  }

  public static FreebieBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreebieBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under this layout id and casts the result to this type.
    return (FreebieBoxBinding)bind(component, view, LayoutIds.layout_pd_opt_header_freebie_box);
  }
}
