/*
 * Declares the data-binding type for the pack item header layout and exposes its container
 * LinearLayout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PdOptHeaderPackItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout packItemContainer;

  public PdOptHeaderPackItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout packItemContainer) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.packItemContainer = packItemContainer;
  }

  @NonNull
  public static PdOptHeaderPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdOptHeaderPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdOptHeaderPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so a true value with a non-null root attaches the
    // item to that parent.
    return ViewDataBinding.<PdOptHeaderPackItemBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_header_pack_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdOptHeaderPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item as a standalone root.
    return ViewDataBinding.<PdOptHeaderPackItemBinding>inflateInternal(inflater, LayoutIds.layout_pd_opt_header_pack_item, null, false, component);
  }

  public static PdOptHeaderPackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdOptHeaderPackItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdOptHeaderPackItemBinding)bind(component, view, LayoutIds.layout_pd_opt_header_pack_item);
  }
}
