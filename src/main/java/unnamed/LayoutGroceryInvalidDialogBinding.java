/*
 * Binding for the layout_grocery_invalid_dialog layout. The layout has a FrameLayout root, two
 * ButtonComponent buttons, a button panel, a scrolling content panel and an inner content view.
 * inflate builds the tree and delegates to bind. bind checks all five children in a fixed order
 * and wraps them in an instance with final fields. If any child is absent, construction never
 * happens and a NullPointerException carries the missing id's resource name. The buttons and
 * panels are located only by id, so renaming an id in the layout breaks binding at runtime rather
 * than at compile time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class LayoutGroceryInvalidDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnNegative;

  @NonNull
  public final ButtonComponent btnPositive;

  @NonNull
  public final ConstraintLayout lyButtonPanel;

  @NonNull
  public final NestedScrollView lyContentPanel;

  @NonNull
  public final ConstraintLayout lyContentView;

  public LayoutGroceryInvalidDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonComponent btnNegative, @NonNull ButtonComponent btnPositive,
      @NonNull ConstraintLayout lyButtonPanel, @NonNull NestedScrollView lyContentPanel,
      @NonNull ConstraintLayout lyContentView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lyButtonPanel = lyButtonPanel;
    this.lyContentPanel = lyContentPanel;
    this.lyContentView = lyContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroceryInvalidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroceryInvalidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the inflated root itself. The optional attach
    // follows.
    View root = inflater.inflate(LayoutIds.layout_grocery_invalid_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here. The one-argument overload avoids
      // this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroceryInvalidDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labelled block gives one shared failure path. Each failed lookup breaks out with id set
    // to the missing view.
    missingId: {
      // The order of checks decides which id is reported when several are missing. btnNegative is
      // checked first.
      id = ViewIds.btnNegative;
      ButtonComponent btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btnPositive;
      ButtonComponent btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.lyButtonPanel;
      ConstraintLayout lyButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonPanel == null) {
        break missingId;
      }

      id = ViewIds.lyContentPanel;
      NestedScrollView lyContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (lyContentPanel == null) {
        break missingId;
      }

      // The last check. If only lyContentView is missing, the message names it after the four
      // earlier lookups succeeded.
      id = ViewIds.lyContentView;
      ConstraintLayout lyContentView = ViewBindings.findChildViewById(rootView, id);
      if (lyContentView == null) {
        break missingId;
      }

      // All five views were found. The root cast to FrameLayout assumes the layout's root tag.
      return new LayoutGroceryInvalidDialogBinding((FrameLayout) rootView, btnNegative, btnPositive,
          lyButtonPanel, lyContentPanel, lyContentView);
    }
    // Converts the failing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
