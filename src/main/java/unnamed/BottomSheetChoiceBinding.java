/*
 * Wraps the inflated bottom-sheet choice layout, whose root is a ConstraintLayout, and holds a
 * typed reference to its one radio button component. Both inflate methods end in bind, which is
 * also the entry point for a root view that already exists.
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

import com.tool.component.RadioButtonComponent;

public final class BottomSheetChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButtonComponent rbButton;

  public BottomSheetChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButtonComponent rbButton) {
    this.rootView = rootView;
    this.rbButton = rbButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the parent only supplies layout parameters
    // and the returned root is the inflated view itself; attaching is done by the explicit addView
    // that follows.
    View root = inflater.inflate(LayoutIds.admin_item_bottom_sheet_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block with id still set to the failed lookup, so
    // the exception names that view.
    missingId: {
      id = ViewIds.rbButton;
      RadioButtonComponent rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetChoiceBinding((ConstraintLayout) rootView, rbButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
