/*
 * Gives typed access to one item_market_item view tree: a RecyclerView, a plain View and two
 * AppCompatTextViews under a FrameLayout root. inflate inflates the layout and, if asked, adds it
 * to the parent, then hands the root to bind. bind looks up rvStat, vRecom, tvMarketNm and tvPrice
 * in that order. On the first view it cannot find, it throws a NullPointerException naming that
 * view. Otherwise it casts the root and stores all five views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_market_item; bind returns one only if every child view below is found.
 */
public final class ItemMarketItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must really be a FrameLayout, or the cast in bind throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStat;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View vRecom;

  @NonNull
  public final AppCompatTextView tvMarketNm;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemMarketItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvStat, @NonNull View vRecom, @NonNull AppCompatTextView tvMarketNm, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.rvStat = rvStat;
    this.vRecom = vRecom;
    this.tvMarketNm = tvMarketNm;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_market_item, parent, false);
    // A true attachToParent with a null parent fails here, because the null parent is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvStat;
      RecyclerView rvStat = ViewBindings.findChildViewById(rootView, id);
      if (rvStat == null) {
        break missingId;
      }

      id = R.id.vRecom;
      View vRecom = ViewBindings.findChildViewById(rootView, id);
      if (vRecom == null) {
        break missingId;
      }

      id = R.id.tvMarketNm;
      AppCompatTextView tvMarketNm = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemMarketItemBinding((FrameLayout) rootView, rvStat, vRecom, tvMarketNm, tvPrice);
    }
    // For example, if rvStat and vRecom are found but tvMarketNm is missing, id still holds
    // R.id.tvMarketNm, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
