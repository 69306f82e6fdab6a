/*
 * Binds a title header: a ConstraintLayout root with a ButtonComponent, a title TextView and a
 * divider that is itself bound through DividerBinding. inflate creates pd_layout_review_title and
 * passes it to bind. bind resolves the three children in order and throws with the name of the
 * first missing id. The divider view is wrapped in its own binding rather than kept as a plain
 * View.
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

import com.tool.component.ButtonComponent;

public final class ReviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonComponent bcItemMarketReview;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the divider, so the divider's own views are reached through it.
   */
  @NonNull
  public final DividerBinding vLine;

  public ReviewTitleBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonComponent bcItemMarketReview, @NonNull TextView tvTitle,
      @NonNull DividerBinding vLine) {
    this.root = root;
    this.bcItemMarketReview = bcItemMarketReview;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating unattached, so attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.pd_layout_review_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.bcItemMarketReview;
      ButtonComponent bcItemMarketReview = ViewBindings.findChildViewById(rootView, id);
      if (bcItemMarketReview == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // Runs only after the null check, so DividerBinding.bind always receives the found view and
      // never null.
      DividerBinding binding_vLine = DividerBinding.bind(vLine);

      return new ReviewTitleBinding((ConstraintLayout) rootView, bcItemMarketReview, tvTitle,
          binding_vLine);
    }
    // id is the last id tried. For example, it is ViewIds.vLine when the button and title were
    // found but the divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
