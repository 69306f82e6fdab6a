/*
 * Binds the item_frequently_filter_grocery layout to typed final fields: its ConstraintLayout root
 * and four child views. inflate builds the view tree, attaches it to a parent only on request, and
 * passes the root to bind. bind looks up each child by ID and constructs the binding only when all
 * four are found; otherwise it throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.CheckBoxComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.sticky.StickyLayout;

public final class ItemFrequentlyFilterGroceryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxComponent cbOnSale;

  @NonNull
  public final GlobalSpinner gsSortFilter;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final View vTop;

  public ItemFrequentlyFilterGroceryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxComponent cbOnSale, @NonNull GlobalSpinner gsSortFilter,
      @NonNull StickyLayout lySticky, @NonNull View vTop) {
    this.rootView = rootView;
    this.cbOnSale = cbOnSale;
    this.gsSortFilter = gsSortFilter;
    this.lySticky = lySticky;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyFilterGroceryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyFilterGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it, while
    // attachment is left to the addView step below.
    View root = inflater.inflate(LayoutIds.item_frequently_filter_grocery, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyFilterGroceryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run cbOnSale, gsSortFilter, lySticky, vTop, so if both cbOnSale and vTop are
      // missing only cbOnSale is reported.
      id = ViewIds.cbOnSale;
      CheckBoxComponent cbOnSale = ViewBindings.findChildViewById(rootView, id);
      if (cbOnSale == null) {
        break missingId;
      }

      id = ViewIds.gsSortFilter;
      GlobalSpinner gsSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (gsSortFilter == null) {
        break missingId;
      }

      id = ViewIds.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = ViewIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemFrequentlyFilterGroceryBinding((ConstraintLayout) rootView, cbOnSale,
          gsSortFilter, lySticky, vTop);
    }
    // id is always valid here because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
