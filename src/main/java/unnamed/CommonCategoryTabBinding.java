/*
 * Holds typed references to the views of the category tab layout. inflate expands the layout and
 * passes its root to bind. bind looks up the recycler, the two images and the constraint layout by
 * id and throws if one is absent. bind casts the root to FrameLayout, so the layout's root view
 * must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.common_category_tab; bind returns one only if every child view below is
 * found.
 */
public final class CommonCategoryTabBinding implements ViewBinding {
  /**
   * This is the view getRoot returns, and the public fields are descendants found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGradation;

  private CommonCategoryTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCategory, @NonNull ImageView ivMore, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGradation) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.ivMore = ivMore;
    this.clRoot = clRoot;
    this.ivGradation = ivGradation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.common_category_tab, parent, false);
    // A true attachToParent requires a non-null parent, because parent is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCategoryTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvCategory;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivGradation;
      ImageView ivGradation = ViewBindings.findChildViewById(rootView, id);
      if (ivGradation == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast then throws
      // ClassCastException if rootView is not a FrameLayout.
      return new CommonCategoryTabBinding((FrameLayout) rootView, rvCategory, ivMore, clRoot, ivGradation);
    }
    // This is reached only through break. getResourceName turns the recorded id into its
    // package:type/name form for the message, for example the name of R.id.ivMore when that image
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
