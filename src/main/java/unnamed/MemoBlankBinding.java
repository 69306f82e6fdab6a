/*
 * Declares the data-binding type for the item_memo_blank layout and exposes its LinearLayout.
 * Every inflate and bind overload reaches the data-binding runtime with that one layout ID.
 * Overloads without a component argument substitute DataBindingUtil's default component.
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

public abstract class MemoBlankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and llRoot is stored once.
   */
  public MemoBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  @NonNull
  public static MemoBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attach set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemoBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemoBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The runtime inflates the layout and creates its binding for this layout ID, typed here as
    // MemoBlankBinding.
    return ViewDataBinding.<MemoBlankBinding>inflateInternal(inflater, LayoutIds.item_memo_blank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MemoBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoBlankBinding>inflateInternal(inflater, LayoutIds.item_memo_blank, root, attachToRoot, component);
  }

  public static MemoBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemoBlankBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result for the layout ID is cast to this type.
    return (MemoBlankBinding)bind(component, view, LayoutIds.item_memo_blank);
  }
}
