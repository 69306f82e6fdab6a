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

/**
 * Binding for R.layout.grocery_info_content; bind returns one only if every child view below is
 * found.
 */
public final class GroceryInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGroceryInfoTitle;

  @NonNull
  public final TextView tvGroceryInfoDesc;

  private GroceryInfoContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGroceryInfoTitle, @NonNull TextView tvGroceryInfoDesc) {
    this.rootView = rootView;
    this.tvGroceryInfoTitle = tvGroceryInfoTitle;
    this.tvGroceryInfoDesc = tvGroceryInfoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.grocery_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroceryInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvGroceryInfoTitle;
      TextView tvGroceryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvGroceryInfoDesc;
      TextView tvGroceryInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroceryInfoDesc == null) {
        break missingId;
      }

      return new GroceryInfoContentBinding((ConstraintLayout) rootView, tvGroceryInfoTitle, tvGroceryInfoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
