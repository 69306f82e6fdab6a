/*
 * Holds typed references to the views of the grocery info layout: a title, fold and report
 * buttons, a list, guidelines, dividers and a blur background. The inflate overloads inflate that
 * layout and pass the root to bind. bind looks up each child by ID and fails fast with the missing
 * view's resource name. Callers then read the public final fields instead of calling findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class GroceryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcFold;

  @NonNull
  public final ButtonComponent bcReport;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final RecyclerView rvGroceryInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBlurBg;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerInfoTop;

  /**
   * Only stores the given views; bind is the usual way to build one, because it checks that every
   * child exists first.
   */
  public GroceryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcFold,
      @NonNull ButtonComponent bcReport, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull RecyclerView rvGroceryInfo, @NonNull TextView tvTitle, @NonNull View vBlurBg,
      @NonNull View vDivider, @NonNull View vDividerInfoTop) {
    this.rootView = rootView;
    this.bcFold = bcFold;
    this.bcReport = bcReport;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rvGroceryInfo = rvGroceryInfo;
    this.tvTitle = tvTitle;
    this.vBlurBg = vBlurBg;
    this.vDivider = vDivider;
    this.vDividerInfoTop = vDividerInfoTop;
  }

  /**
   * The root returned here is the same ConstraintLayout that bind cast from the inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout params from a
   * container.
   */
  @NonNull
  public static GroceryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroceryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view yet, so
    // the attach step below adds the root itself.
    View root = inflater.inflate(LayoutIds.pd_layout_grocery_info, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, and throws ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static GroceryInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can name it. For example, if bcFold is found but
    // bcReport is absent, id equals ViewIds.bcReport on exit.
    missingId: {
      id = ViewIds.bcFold;
      ButtonComponent bcFold = ViewBindings.findChildViewById(rootView, id);
      if (bcFold == null) {
        break missingId;
      }

      id = ViewIds.bcReport;
      ButtonComponent bcReport = ViewBindings.findChildViewById(rootView, id);
      if (bcReport == null) {
        break missingId;
      }

      id = ViewIds.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.rvGroceryInfo;
      RecyclerView rvGroceryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGroceryInfo == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vBlurBg;
      View vBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (vBlurBg == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.vDividerInfoTop;
      View vDividerInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerInfoTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so the block never falls through on success.
      return new GroceryInfoBinding((ConstraintLayout) rootView, bcFold, bcReport, glLeft, glRight,
          rvGroceryInfo, tvTitle, vBlurBg, vDivider, vDividerInfoTop);
    }
    // Turns the failing numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
