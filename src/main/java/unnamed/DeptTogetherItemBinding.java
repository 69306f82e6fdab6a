/*
 * Binds a layout whose root is a ConstraintLayout to its single required image child, exposing
 * both as final fields. Callers either use an inflate overload, which inflates the layout and ends
 * in bind, or call bind on a view inflated elsewhere; bind looks the child up by id and throws if
 * it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DeptTogetherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvProdImg;

  public DeptTogetherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvProdImg) {
    this.rootView = rootView;
    this.sdvProdImg = sdvProdImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptTogetherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptTogetherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent, so bind
    // always receives this layout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_t_dept_together_item_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptTogetherItemBinding bind(@NonNull View rootView) {
    // Reports the resource name when the child view is missing.
    int id;
    missingId: {
      id = R.id.sdvProdImg;
      SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvProdImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeptTogetherItemBinding((ConstraintLayout) rootView, sdvProdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
