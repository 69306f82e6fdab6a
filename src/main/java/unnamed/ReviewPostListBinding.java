/*
 * Inflates or wraps the pd_view_review_post_list layout and exposes its LinearLayout root, the
 * ButtonComponent and the RecyclerView as final fields. Both inflate overloads end in bind, which
 * looks up each child by id and returns a binding only when both are found. Otherwise bind throws
 * NullPointerException naming the first id that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding of pd_view_review_post_list: the review list (rvReview) and the "more reviews" button
 * (btnMore) below it.
 */
public final class ReviewPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonComponent btnMore;

  @NonNull
  public final RecyclerView rvReview;

  private ReviewPostListBinding(@NonNull LinearLayout rootView, @NonNull ButtonComponent btnMore,
      @NonNull RecyclerView rvReview) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.rvReview = rvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the layout root itself comes back, while a non-null
    // parent still supplies its layout params. Attaching is then done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pd_view_review_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPostListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block at the first missing view, and the code falls through to
    // the throw with id still holding that view's id. For example, if btnMore is found and
    // rvReview is absent, the message names R.id.rvReview.
    missingId: {
      id = R.id.btnMore;
      ButtonComponent btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rvReview;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      return new ReviewPostListBinding((LinearLayout) rootView, btnMore, rvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
