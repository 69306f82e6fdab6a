/*
 * Holds typed references to the views of the admin_prod_debug_setting layout: a LinearLayout root,
 * one ImageView and five TextViews. inflate creates the layout and hands its root to bind, which
 * finds each child by its ViewIds constant. bind builds the binding only when all six exist, and
 * otherwise throws with the name of the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdminProdDebugSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTestCaseOptBar;

  @NonNull
  public final TextView tvTestCaseProd;

  @NonNull
  public final TextView tvTestCaseProdByArea;

  @NonNull
  public final TextView tvTestCaseProdReview;

  @NonNull
  public final TextView tvTestFullCase;

  /**
   * Stores the views as given without checks; bind is the path that verifies each one exists
   * first.
   */
  public AdminProdDebugSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTestCaseOptBar, @NonNull TextView tvTestCaseProd,
      @NonNull TextView tvTestCaseProdByArea, @NonNull TextView tvTestCaseProdReview,
      @NonNull TextView tvTestFullCase) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTestCaseOptBar = tvTestCaseOptBar;
    this.tvTestCaseProd = tvTestCaseProd;
    this.tvTestCaseProdByArea = tvTestCaseProdByArea;
    this.tvTestCaseProdReview = tvTestCaseProdReview;
    this.tvTestFullCase = tvTestFullCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminProdDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent-derived layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminProdDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout rather than parent, which bind needs,
    // while parent still supplies the layout params. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.admin_prod_debug_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminProdDebugSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.tvTestCaseOptBar;
      TextView tvTestCaseOptBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCaseOptBar == null) {
        break missingId;
      }

      id = ViewIds.tvTestCaseProd;
      TextView tvTestCaseProd = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCaseProd == null) {
        break missingId;
      }

      id = ViewIds.tvTestCaseProdByArea;
      TextView tvTestCaseProdByArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCaseProdByArea == null) {
        break missingId;
      }

      id = ViewIds.tvTestCaseProdReview;
      TextView tvTestCaseProdReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCaseProdReview == null) {
        break missingId;
      }

      id = ViewIds.tvTestFullCase;
      TextView tvTestFullCase = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFullCase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AdminProdDebugSettingBinding((LinearLayout) rootView, ivBack, tvTestCaseOptBar,
          tvTestCaseProd, tvTestCaseProdByArea, tvTestCaseProdReview, tvTestFullCase);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // ivBack and tvTestCaseOptBar were found but tvTestCaseProd was not, the message names
    // tvTestCaseProd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
