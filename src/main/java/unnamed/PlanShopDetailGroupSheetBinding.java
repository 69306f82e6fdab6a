/*
 * Wraps the plan shop group sheet layout the same way the group binding wraps its layout: inflate
 * builds R.layout.plan_shop_detail_group_sheet and hands the root to bind, which looks up the
 * close button, move button and list by id. Only when all three exist does bind return a binding;
 * otherwise it throws, so every field of a returned binding is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.plan_shop_detail_group_sheet; bind returns one only if every child view
 * below is found.
 */
public final class PlanShopDetailGroupSheetBinding implements ViewBinding {
  /**
   * The sheet layout's root, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcClose;

  @NonNull
  public final ButtonComponent bcMove;

  @NonNull
  public final RecyclerView rvList;

  private PlanShopDetailGroupSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcClose, @NonNull ButtonComponent bcMove, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bcClose = bcClose;
    this.bcMove = bcMove;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanShopDetailGroupSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanShopDetailGroupSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.plan_shop_detail_group_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, whether or not it was added to parent first.
    return bind(root);
  }

  @NonNull
  public static PlanShopDetailGroupSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcClose;
      ButtonComponent bcClose = ViewBindings.findChildViewById(rootView, id);
      if (bcClose == null) {
        break missingId;
      }

      id = R.id.bcMove;
      ButtonComponent bcMove = ViewBindings.findChildViewById(rootView, id);
      if (bcMove == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the sheet layout's root to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new PlanShopDetailGroupSheetBinding((ConstraintLayout) rootView, bcClose, bcMove, rvList);
    }
    // The id left from the failed lookup is turned into its resource name, for example a missing
    // list gives the rvList entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
