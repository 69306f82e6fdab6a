/*
 * Binds a FrameLayout root that holds one TextView. inflate builds the layout from
 * LayoutIds.item_brand_store_category_menu_sub_inner and passes it to bind, which looks up the
 * text view by id and wraps both views, failing if that view is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use this class to access view elements by id
 */
public final class ItemBrandStoreCategoryMenuSubInnerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuNm;

  public ItemBrandStoreCategoryMenuSubInnerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMenuNm) {
    this.rootView = rootView;
    this.tvMenuNm = tvMenuNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandStoreCategoryMenuSubInnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandStoreCategoryMenuSubInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent
    // without adding the view. The view is added just below, and only when asked.
    View root = inflater.inflate(LayoutIds.item_brand_store_category_menu_sub_inner, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandStoreCategoryMenuSubInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvMenuNm;
      TextView tvMenuNm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNm == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new ItemBrandStoreCategoryMenuSubInnerBinding((FrameLayout) rootView, tvMenuNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
