/*
 * Data-binding holder for a screen with a RecyclerView and a title bar. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the same layout, and both bind overloads go through
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.titlebar.GlobalTitleBarView;

public abstract class AdminProdTestCaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  public AdminProdTestCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTest, GlobalTitleBarView vTitleBar) {
    // The local field count is handed to ViewDataBinding, which sizes its observer tracking for
    // bound variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTest = rvTest;
    this.vTitleBar = vTitleBar;
  }

  @NonNull
  public static AdminProdTestCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdminProdTestCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdminProdTestCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the data-binding library decides
    // attachment; the explicit type argument fixes the result type.
    return ViewDataBinding.<AdminProdTestCaseBinding>inflateInternal(inflater, R.layout.admin_prod_test_case, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdminProdTestCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdminProdTestCaseBinding>inflateInternal(inflater, R.layout.admin_prod_test_case, null, false, component);
  }

  public static AdminProdTestCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdminProdTestCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from admin_prod_test_case, whose layout ID is what bind
    // uses to pick the binding class.
    return (AdminProdTestCaseBinding)bind(component, view, R.layout.admin_prod_test_case);
  }
}
