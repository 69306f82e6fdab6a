/*
 * View binding for a box layout with an arrow image plus name and description text views. inflate
 * creates the layout detached and passes it to bind. bind fetches ivArrow, tvDesc and tvName in
 * that order and throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShoppingBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Fields are assigned once here. bind is the normal caller and has already checked every view
   * for null.
   */
  public ShoppingBoxBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingBoxBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ShoppingBoxBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated against it, even though the root
    // is not attached yet.
    View root = layoutInflater.inflate(LayoutIds.layout_pd_opt_hope_shpp_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingBoxBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break the missing view's resource name can be
    // read from it.
    int id;
    missingId: {
      id = ViewIds.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails the cast here.
      return new ShoppingBoxBinding((ConstraintLayout) rootView, ivArrow, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
