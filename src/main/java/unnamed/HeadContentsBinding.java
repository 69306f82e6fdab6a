/*
 * Binds a layout with two text views to typed fields. inflate builds the view tree, and bind then
 * looks up each child by ID; if a child is absent, it fails with that ID's resource name.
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

public final class HeadContentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHeadCnttCntt;

  @NonNull
  public final TextView tvHeadCnttSubTitle;

  public HeadContentsBinding(@NonNull ConstraintLayout root, @NonNull TextView tvHeadCnttCntt,
      @NonNull TextView tvHeadCnttSubTitle) {
    this.root = root;
    this.tvHeadCnttCntt = tvHeadCnttCntt;
    this.tvHeadCnttSubTitle = tvHeadCnttSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadContentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static HeadContentsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = layoutInflater.inflate(LayoutIds.pd_view_contents_set_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadContentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view. For example, a
    // missing subtitle leaves id = ViewIds.tvHeadCnttSubTitle.
    missingId: {
      id = ViewIds.tvHeadCnttCntt;
      TextView tvHeadCnttCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCnttCntt == null) {
        break missingId;
      }

      id = ViewIds.tvHeadCnttSubTitle;
      TextView tvHeadCnttSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCnttSubTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or the cast throws.
      return new HeadContentsBinding((ConstraintLayout) rootView, tvHeadCnttCntt,
          tvHeadCnttSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
