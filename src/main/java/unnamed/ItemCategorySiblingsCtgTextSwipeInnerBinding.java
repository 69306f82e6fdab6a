/*
 * Binds a layout whose root is itself the only bound view, a TextView. bind therefore does no
 * child lookup and only checks and casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Use this class to access view elements by id
 */
public final class ItemCategorySiblingsCtgTextSwipeInnerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCategorySiblingsCtgTextSwipeInnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySiblingsCtgTextSwipeInnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySiblingsCtgTextSwipeInnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attach stays false. The view is added to parent only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_category_siblings_ctg_text_swipe_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySiblingsCtgTextSwipeInnerBinding bind(@NonNull View rootView) {
    // A null root is reported here by name before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategorySiblingsCtgTextSwipeInnerBinding((TextView) rootView);
  }
}
