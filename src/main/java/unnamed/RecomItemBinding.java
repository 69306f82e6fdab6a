/*
 * View binding for a layout with a FrameLayout root holding a RecyclerView, three
 * AppCompatTextViews and one plain View. The inflate methods inflate pd_layout_itemmarket_item and
 * hand its root to bind. bind looks the five children up by id in field order and stops at the
 * first one missing. It then throws a NullPointerException carrying that id's resource name. If
 * all five are found, it builds the binding, casting the root to FrameLayout.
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

public final class RecomItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvStat;

  @NonNull
  public final AppCompatTextView tvMarketNm;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvWon;

  @NonNull
  public final View vRecom;

  /**
   * Does no checks of its own; bind is the path that guarantees every view is non-null.
   */
  public RecomItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvStat,
      @NonNull AppCompatTextView tvMarketNm, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvWon, @NonNull View vRecom) {
    this.root = rootView;
    this.rvStat = rvStat;
    this.tvMarketNm = tvMarketNm;
    this.tvPrice = tvPrice;
    this.tvWon = tvWon;
    this.vRecom = vRecom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind is given the layout's root and
    // not the parent.
    View root = inflater.inflate(LayoutIds.pd_layout_itemmarket_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early keeps the failing id in id for the message below.
    missingId: {
      id = ViewIds.rvStat;
      RecyclerView rvStat = ViewBindings.findChildViewById(rootView, id);
      if (rvStat == null) {
        break missingId;
      }

      id = ViewIds.tvMarketNm;
      AppCompatTextView tvMarketNm = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNm == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvWon;
      AppCompatTextView tvWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
        break missingId;
      }

      id = ViewIds.vRecom;
      View vRecom = ViewBindings.findChildViewById(rootView, id);
      if (vRecom == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new RecomItemBinding((FrameLayout) rootView, rvStat, tvMarketNm, tvPrice, tvWon,
          vRecom);
    }
    // getResourceName renders the numeric id as package:type/entry. It throws
    // Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
