/*
 * Gives a typed reference to the one child, llCounts, of the item_t_number_of_sales layout under a
 * FrameLayout root; inflate passes the inflated root to bind, which looks it up and builds the
 * instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_t_number_of_sales; bind returns one only if llCounts is found.
 */
public final class ItemTNumberOfSalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCounts;

  private ItemTNumberOfSalesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llCounts) {
    this.rootView = rootView;
    this.llCounts = llCounts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTNumberOfSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTNumberOfSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_t_number_of_sales, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTNumberOfSalesBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: a failed lookup throws at once, naming
    // llCounts by its package:id/llCounts resource name.
    int id = R.id.llCounts;
    LinearLayout llCounts = ViewBindings.findChildViewById(rootView, id);
    if (llCounts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast is the last check; a root of another type throws ClassCastException
    // here.
    return new ItemTNumberOfSalesBinding((FrameLayout) rootView, llCounts);
  }
}
