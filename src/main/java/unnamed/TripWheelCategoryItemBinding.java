/*
 * Binds the views of the trip wheel category list item layout to typed fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by
 * ID, then builds the binding. The first child it cannot find ends the lookup and is reported as a
 * NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class TripWheelCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategory;

  @NonNull
  public final ImageView ivPopularity;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final ConstraintLayout layoutImg;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvTitle;

  public TripWheelCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCategory, @NonNull ImageView ivPopularity,
      @NonNull ImageView ivWheel, @NonNull ConstraintLayout layoutImg,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivPopularity = ivPopularity;
    this.ivWheel = ivWheel;
    this.layoutImg = layoutImg;
    this.layoutRoot = layoutRoot;
    this.tvCenterTitle = tvCenterTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripWheelCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripWheelCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterward if asked to, so parent must be
    // non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.list_item_trip_wheel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripWheelCategoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through to report its resource name.
    int id;
    // Each break leaves id set to the child that was not found, and only a full pass reaches the
    // return.
    missingId: {
      id = R.id.iv_category;
      SimpleDraweeView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_popularity;
      ImageView ivPopularity = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      // The root serves as layoutRoot, and the cast throws ClassCastException if the root is some
      // other view type.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TripWheelCategoryItemBinding((ConstraintLayout) rootView, ivCategory,
          ivPopularity, ivWheel, layoutImg, layoutRoot, tvCenterTitle, tvTitle);
    }
    // For example, if iv_wheel is absent, id still holds R.id.iv_wheel, so that view's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
