/*
 * Wraps category_banner_tab_item, whose root is itself the ButtonComponent, so bind does no child
 * lookup and getRoot returns the button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.category_banner_tab_item, one tab of the category banner's tab strip: a
 * single ButtonComponent, so the root is all it holds.
 */
public final class CategoryBannerTabItemBinding implements ViewBinding {
  @NonNull
  private final ButtonComponent rootView;

  private CategoryBannerTabItemBinding(@NonNull ButtonComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ButtonComponent getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here; pass null with attachToParent false for a detached
   * tab.
   */
  @NonNull
  public static CategoryBannerTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_banner_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBannerTabItemBinding bind(@NonNull View rootView) {
    // A null root throws here, despite the annotation, instead of producing a binding that holds a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ButtonComponent throws ClassCastException here.
    return new CategoryBannerTabItemBinding((ButtonComponent) rootView);
  }
}
