/*
 * Data-binding holder for the view_memo_bottom_button layout. It has fields for two
 * ConstraintLayouts, icon and text views, three app-bar views, and the AppBarFloatingBinding of an
 * included layout. The class is abstract, and instances come from ViewDataBinding.inflateInternal
 * or bind, both keyed by R.layout.view_memo_bottom_button. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.appbar.view.AppBarViewAchvBar;
import com.tool.appbar.view.AppBarViewBack;
import com.tool.appbar.view.AppBarViewTop;

public abstract class ViewMemoBottomButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Unlike the plain view fields, this is a binding object of its own, so the included layout's
   * views are reached through it.
   */
  @NonNull
  public final AppBarFloatingBinding layoutFloating;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppBarViewAchvBar vAchvBar;

  @NonNull
  public final AppBarViewBack viewBackBtn;

  @NonNull
  public final AppBarViewTop viewTopBtn;

  public ViewMemoBottomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomBtn, ConstraintLayout clRoot, ImageView ivPlus, ImageView ivSearch,
      AppBarFloatingBinding layoutFloating, TextView tvCount, TextView tvName,
      AppBarViewAchvBar vAchvBar, AppBarViewBack viewBackBtn, AppBarViewTop viewTopBtn) {
    // The superclass receives the component, root and local field count. The view fields are only
    // stored here, and this constructor checks none of them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomBtn = clBottomBtn;
    this.clRoot = clRoot;
    this.ivPlus = ivPlus;
    this.ivSearch = ivSearch;
    this.layoutFloating = layoutFloating;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vAchvBar = vAchvBar;
    this.viewBackBtn = viewBackBtn;
    this.viewTopBtn = viewTopBtn;
  }

  @NonNull
  public static ViewMemoBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMemoBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMemoBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMemoBottomButtonBinding>inflateInternal(inflater, R.layout.view_memo_bottom_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMemoBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMemoBottomButtonBinding>inflateInternal(inflater, R.layout.view_memo_bottom_button, null, false, component);
  }

  public static ViewMemoBottomButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMemoBottomButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result to this type.
    return (ViewMemoBottomButtonBinding)bind(component, view, R.layout.view_memo_bottom_button);
  }
}
