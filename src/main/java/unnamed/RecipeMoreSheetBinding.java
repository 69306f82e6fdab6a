/*
 * Wraps the inflated recipe_more_sheet view and hands out its root and five child views as typed
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind looks the
 * children up by id in a fixed order, then either builds the binding or throws. The fields are
 * final and are set once by the private constructor, so a binding stays tied to the view tree it
 * was bound from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.recipe_more_sheet; bind returns one only if every child view below is
 * found.
 */
public final class RecipeMoreSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvProm;

  @NonNull
  public final ButtonComponent bcPutAll;

  /**
   * Reached from bind alone, after all five lookups have returned non-null views.
   */
  private RecipeMoreSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvProduct, @NonNull TextView tvProm, @NonNull ButtonComponent bcPutAll) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvProduct = rvProduct;
    this.tvProm = tvProm;
    this.bcPutAll = bcPutAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeMoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeMoreSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.recipe_more_sheet, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it; the
    // root is added with the params the inflater produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeMoreSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run tvTitle, ivClose, rvProduct, tvProm, then bcPutAll. If both rvProduct and
      // bcPutAll are absent, the message names rvProduct.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvProm;
      TextView tvProm = ViewBindings.findChildViewById(rootView, id);
      if (tvProm == null) {
        break missingId;
      }

      id = R.id.bcPutAll;
      ButtonComponent bcPutAll = ViewBindings.findChildViewById(rootView, id);
      if (bcPutAll == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecipeMoreSheetBinding((ConstraintLayout) rootView, tvTitle, ivClose, rvProduct, tvProm, bcPutAll);
    }
    // Only a break reaches this line, so id holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
