/*
 * View binding for a category item layout. inflate builds the layout, optionally attaches it to
 * the parent, then passes it to bind. bind looks up the text view and underline view by id and
 * wraps them with the root, or fails naming the first missing id.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View vUnderLine;

  public CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; attaching happens
    // through addView below.
    View root = inflater.inflate(LayoutIds.item_t_pm_together_link_tab, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found.
    missingId: {
      id = ViewIds.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = ViewIds.vUnderLine;
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // The root is cast without checking; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CategoryItemBinding((ConstraintLayout) rootView, tvCategoryName, vUnderLine);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
