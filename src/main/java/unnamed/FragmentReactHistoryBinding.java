/*
 * Binds the views of one layout to typed fields. The inflate methods build the view tree with a
 * LayoutInflater and pass its root to bind, which looks up nine required child views by id and
 * throws if any is absent. The resulting object holds those views plus the root, which getRoot
 * returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code fragment_react_history}.
 */
public final class FragmentReactHistoryBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filter by action.
   */
  @NonNull
  public final TextView btnActionFilter;

  /**
   * Filter by type.
   */
  @NonNull
  public final TextView btnTypeFilter;

  /**
   * Back button.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Clear button.
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * Refresh.
   */
  @NonNull
  public final ImageView ivRefresh;

  /**
   * Filter bar.
   */
  @NonNull
  public final LinearLayout lyFilterbar;

  /**
   * Title bar.
   */
  @NonNull
  public final ConstraintLayout lyTitlebar;

  /**
   * Looked up under the id recycler_view, unlike the other fields, whose names match their ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotal;

  public FragmentReactHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnActionFilter, @NonNull TextView btnTypeFilter,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout lyFilterbar, @NonNull ConstraintLayout lyTitlebar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTotal) {
    this.rootLayout = rootLayout;
    this.btnActionFilter = btnActionFilter;
    this.btnTypeFilter = btnTypeFilter;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivRefresh = ivRefresh;
    this.lyFilterbar = lyFilterbar;
    this.lyTitlebar = lyTitlebar;
    this.recyclerView = recyclerView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the view is
   * left detached.
   */
  @NonNull
  public static FragmentReactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so inflate returns the inflated layout itself rather
    // than the parent; the parent is still passed so layout params can be generated, and attaching
    // happens on the next lines.
    View root = inflater.inflate(LayoutIds.fragment_react_history, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must itself be a ConstraintLayout, since it is cast when the binding is built;
   * any other type causes a ClassCastException.
   */
  @NonNull
  public static FragmentReactHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = ViewIds.btnActionFilter;
      TextView btnActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionFilter == null) {
        break missingId;
      }

      id = ViewIds.btnTypeFilter;
      TextView btnTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeFilter == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = ViewIds.lyFilterbar;
      LinearLayout lyFilterbar = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterbar == null) {
        break missingId;
      }

      id = ViewIds.lyTitlebar;
      ConstraintLayout lyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (lyTitlebar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentReactHistoryBinding((ConstraintLayout) rootView, btnActionFilter,
          btnTypeFilter, ivBack, ivClear, ivRefresh, lyFilterbar, lyTitlebar,
          recyclerView, tvTotal);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
