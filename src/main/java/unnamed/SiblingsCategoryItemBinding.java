/*
 * Holds the two views of a sibling category grid item layout, whose root is a FrameLayout. Both
 * inflate overloads create the layout and hand it to bind, which finds each child by id and either
 * returns a full binding or throws naming the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiblingsCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvSiblingNm;

  public SiblingsCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
      @NonNull TextView tvSiblingNm) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvSiblingNm = tvSiblingNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiblingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiblingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout parameters for the root without
    // attaching it; attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.item_category_siblings_ctg_list_grid_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiblingsCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivHot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = ViewIds.tvSiblingNm;
      TextView tvSiblingNm = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingNm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new SiblingsCategoryItemBinding((FrameLayout) rootView, ivHot, tvSiblingNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
