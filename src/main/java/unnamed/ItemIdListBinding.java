/*
 * Binds one list-item layout to a root ConstraintLayout, two text views and a bottom-bar view.
 * inflate builds the layout and hands its root to bind. bind looks up the three children by ID
 * and, rather than return a partial binding, throws with the name of the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIdListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View vBottomBar;

  /**
   * Stores the views unchecked; only bind verifies that they exist before calling this.
   */
  public ItemIdListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemId,
      @NonNull TextView tvSubTitle, @NonNull View vBottomBar) {
    this.root = rootView;
    this.tvItemId = tvItemId;
    this.tvSubTitle = tvSubTitle;
    this.vBottomBar = vBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view rather than parent, and that
    // view is passed to bind. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.item_prod_itm_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the ID of the first one missing.
    int id;
    // If tv_sub_title is missing, id still holds ViewIds.tv_sub_title at the break, and
    // v_bottom_bar is never searched.
    missingId: {
      id = ViewIds.tv_item_id;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_bar;
      View vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all three lookups succeed.
      return new ItemIdListBinding((ConstraintLayout) rootView, tvItemId, tvSubTitle, vBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
