/*
 * Binds the item_market_layout tree: a list of market items, a "more" text and a title, all under
 * a FrameLayout root. Both inflate methods end in bind. bind searches the root's descendants for
 * rvItemMarkets, tvMore and tvTitle in that order and returns a binding only if all three exist. A
 * missing view raises a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_market_layout; bind returns one only if every child view below is
 * found.
 */
public final class ItemMarketLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItemMarkets;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Unlike tvMore, this field is typed as a plain TextView.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * All four arguments come from bind after its lookups, so none is null.
   */
  private ItemMarketLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvItemMarkets, @NonNull AppCompatTextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItemMarkets = rvItemMarkets;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes get no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_market_layout, parent, false);
    // Adding the view here rather than inflating attached keeps the return value the layout root;
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the failure path after the block can name it.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvItemMarkets;
      RecyclerView rvItemMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMarkets == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemMarketLayoutBinding((FrameLayout) rootView, rvItemMarkets, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
