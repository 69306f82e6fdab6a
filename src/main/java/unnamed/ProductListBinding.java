/*
 * Binds a layout whose root view is itself the product RecyclerView, so both fields hold the same
 * view; inflate creates that view and hands it to bind, which casts it without any child lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView rvProduct;

  public ProductListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvProduct) {
    this.root = rootView;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the branch below so addView runs only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_t_stack_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root itself is cast, so a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rvProduct = (RecyclerView) rootView;

    return new ProductListBinding((RecyclerView) rootView, rvProduct);
  }
}
