/*
 * Data-binding holder for the admin_search_module_test_fragment layout, keeping final references
 * to a search button, four text fields, two GlobalSpinner pickers, a back image and a title
 * container. Callers get an instance by inflating the layout through an inflate overload or by
 * wrapping an already inflated view with bind, and every path keys on
 * LayoutIds.admin_search_module_test_fragment. The type is abstract, so a concrete subclass passes
 * the resolved views through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.spinner.GlobalSpinner;

public abstract class AdminSearchModuleTestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cbSearch;

  @NonNull
  public final EditText edtOption01;

  @NonNull
  public final EditText edtOption02;

  @NonNull
  public final EditText edtOption03;

  @NonNull
  public final EditText edtOption04;

  @NonNull
  public final GlobalSpinner gsModuleType;

  @NonNull
  public final GlobalSpinner gsStoreType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Views arrive already resolved, _localFieldCount goes to ViewDataBinding unchanged, and each
   * field is assigned exactly once.
   */
  public AdminSearchModuleTestFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cbSearch, EditText edtOption01, EditText edtOption02,
      EditText edtOption03, EditText edtOption04, GlobalSpinner gsModuleType,
      GlobalSpinner gsStoreType, ImageView ivBack, FrameLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSearch = cbSearch;
    this.edtOption01 = edtOption01;
    this.edtOption02 = edtOption02;
    this.edtOption03 = edtOption03;
    this.edtOption04 = edtOption04;
    this.gsModuleType = gsModuleType;
    this.gsStoreType = gsStoreType;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static AdminSearchModuleTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the resulting root is not attached to
    // any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdminSearchModuleTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdminSearchModuleTestFragmentBinding>inflateInternal(inflater, LayoutIds.admin_search_module_test_fragment, null, false, component);
  }

  @NonNull
  public static AdminSearchModuleTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdminSearchModuleTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root; otherwise root at
    // most supplies layout params.
    return ViewDataBinding.<AdminSearchModuleTestFragmentBinding>inflateInternal(inflater, LayoutIds.admin_search_module_test_fragment, root, attachToRoot, component);
  }

  public static AdminSearchModuleTestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdminSearchModuleTestFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, because bind looks up the binding by this
    // layout id.
    return (AdminSearchModuleTestFragmentBinding)bind(component, view, LayoutIds.admin_search_module_test_fragment);
  }
}
