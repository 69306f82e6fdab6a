/*
 * Holds typed references to the alert dialog's title, scrollable message, three buttons, two
 * panels and two dividers. inflate builds the layout from LayoutIds.dialog and calls bind, which
 * looks up all ten children by ViewIds constants in a fixed order. The first absent child ends the
 * search and is named in a NullPointerException. rootView and the constructor are public, so code
 * can also create an instance from views it already has, without any of bind's lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Typed view references for the alert dialog layout (layout/dialog.xml); every field is set once,
 * in bind.
 */
public final class DialogBinding implements ViewBinding {
  /**
   * Public and final, so callers may read the root directly; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final ButtonComponent btnNegative;
  @NonNull
  public final ButtonComponent btnNeutral;
  @NonNull
  public final ButtonComponent btnPositive;
  @NonNull
  public final ConstraintLayout lyButtonPanel;
  @NonNull
  public final FrameLayout lyContentPanel;
  @NonNull
  public final NestedScrollView svMessage;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvTitle;
  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBtnDivider;
  @NonNull
  public final View vTopDivider;
  /**
   * Stores the views as given, with no lookup or null check of its own; bind is the path that
   * verifies each one exists.
   */
  public DialogBinding(@NonNull LinearLayout rootView, @NonNull ButtonComponent btnNegative, @NonNull ButtonComponent btnNeutral, @NonNull ButtonComponent btnPositive, @NonNull ConstraintLayout lyButtonPanel, @NonNull FrameLayout lyContentPanel, @NonNull NestedScrollView svMessage, @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View vBtnDivider, @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.lyButtonPanel = lyButtonPanel;
    this.lyContentPanel = lyContentPanel;
    this.svMessage = svMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btnNegative;
      // A view with this id that is not a ButtonComponent throws ClassCastException on assignment
      // rather than being reported as missing.
      ButtonComponent btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btnNeutral;
      ButtonComponent btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = ViewIds.btnPositive;
      ButtonComponent btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.lyButtonPanel;
      // For the same reason, lyButtonPanel and lyContentPanel must be their declared container
      // classes or subclasses of them.
      ConstraintLayout lyButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonPanel == null) {
        break missingId;
      }

      id = ViewIds.lyContentPanel;
      FrameLayout lyContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (lyContentPanel == null) {
        break missingId;
      }

      id = ViewIds.svMessage;
      NestedScrollView svMessage = ViewBindings.findChildViewById(rootView, id);
      if (svMessage == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      id = ViewIds.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogBinding((LinearLayout) rootView, btnNegative, btnNeutral, btnPositive, lyButtonPanel, lyContentPanel, svMessage, tvMessage, tvTitle, vBtnDivider, vTopDivider);
    }
    // Example: if all views up to tvTitle are found but vBtnDivider is not, id still holds
    // ViewIds.vBtnDivider, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
