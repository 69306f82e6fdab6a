/*
 * Typed view binding whose root is a ConstraintLayout holding a single RecyclerView. Both inflate
 * overloads end in bind, which finds the child by ID and throws NullPointerException naming that
 * ID if it is absent, so a returned binding always has rvMallList set.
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

/**
 * Binding for R.layout.item_obsano_family_mall_list; rvMallList is the only child view it
 * requires.
 */
public final class FamilyMallListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMallList;

  public FamilyMallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMallList) {
    this.rootView = rootView;
    this.rvMallList = rvMallList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params, then added
    // explicitly when requested; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_obsano_family_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMallListBinding bind(@NonNull View rootView) {
    // id keeps the ID being searched, which is the one reported if the block is left by break.
    int id;
    missingId: {
      id = R.id.rvMallList;
      RecyclerView rvMallList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMallList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FamilyMallListBinding((ConstraintLayout) rootView, rvMallList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
