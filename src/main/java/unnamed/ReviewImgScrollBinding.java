/*
 * View binding for a layout whose root view is itself a RecyclerView, so rootView and rvReview
 * hold the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ReviewImgScrollBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvReview;

  public ReviewImgScrollBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvReview) {
    this.rootView = rootView;
    this.rvReview = rvReview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImgScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImgScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params while attachToRoot stays false; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutResourceIds.item_t_review_img_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImgScrollBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is cast, so a root that is not a RecyclerView
    // throws ClassCastException.
    RecyclerView rvReview = (RecyclerView) rootView;

    return new ReviewImgScrollBinding((RecyclerView) rootView, rvReview);
  }
}
