/*
 * View binding for the frequently_category layout: a FrameLayout root holding a RecyclerView, the
 * vDim view and two ConstraintLayouts. Both inflate overloads end in bind, which looks each child
 * up by id in a fixed order and builds the binding only when all four are present; otherwise it
 * throws. Callers then reach the children through the public final fields and the root through
 * getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.frequently_category; bind returns one only if every child view below is
 * found.
 */
public final class FrequentlyCategoryBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the given view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDispCtgList;

  @NonNull
  public final View vDim;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  private FrequentlyCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDispCtgList, @NonNull View vDim, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitleContainer) {
    this.rootView = rootView;
    this.rvDispCtgList = rvDispCtgList;
    this.vDim = vDim;
    this.clRoot = clRoot;
    this.clTitleContainer = clTitleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.frequently_category, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvDispCtgList;
      // findChildViewById searches the children of rootView, not rootView itself.
      RecyclerView rvDispCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvDispCtgList == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new FrequentlyCategoryBinding((FrameLayout) rootView, rvDispCtgList, vDim, clRoot, clTitleContainer);
    }
    // getResourceName gives the id in package:type/name form, so the message names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
