/*
 * Gives typed access to the star rating layout: the point text, the star touch view, the review
 * point and count texts, and the thumbnail view, list and group. inflate builds
 * R.layout.review_star and passes the root to bind. bind checks the seven views in field order and
 * builds the binding only when each is present; otherwise it throws for the first missing id. The
 * root here is a ConstraintLayout rather than a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.review.presentation.view.StarPointTouchView;

/**
 * Binding for R.layout.review_star; bind returns one only if every child view below is found.
 */
public final class ReviewStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vPointText;

  @NonNull
  public final StarPointTouchView vStarpoint;

  @NonNull
  public final TextView tvReviewPoint;

  @NonNull
  public final TextView bcReviewCount;

  /**
   * Declared as a plain View, so whatever view type sits under this id is accepted, and callers
   * get only View methods.
   */
  @NonNull
  public final View vThumbnails;

  @NonNull
  public final RecyclerView rvThumbnails;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so those
   * can be shown or hidden at once.
   */
  @NonNull
  public final Group grThumbnails;

  /**
   * Reached only from bind, after all seven lookups succeeded.
   */
  private ReviewStarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vPointText, @NonNull StarPointTouchView vStarpoint, @NonNull TextView tvReviewPoint, @NonNull TextView bcReviewCount, @NonNull View vThumbnails, @NonNull RecyclerView rvThumbnails, @NonNull Group grThumbnails) {
    this.rootView = rootView;
    this.vPointText = vPointText;
    this.vStarpoint = vStarpoint;
    this.tvReviewPoint = tvReviewPoint;
    this.bcReviewCount = bcReviewCount;
    this.vThumbnails = vThumbnails;
    this.rvThumbnails = rvThumbnails;
    this.grThumbnails = grThumbnails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review_star, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewStarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vPointText;
      // Each lookup's result is cast to its declared type. A view of another class under the id
      // therefore throws ClassCastException rather than the missing-view exception.
      TextView vPointText = ViewBindings.findChildViewById(rootView, id);
      if (vPointText == null) {
        break missingId;
      }

      id = R.id.vStarpoint;
      StarPointTouchView vStarpoint = ViewBindings.findChildViewById(rootView, id);
      if (vStarpoint == null) {
        break missingId;
      }

      id = R.id.tvReviewPoint;
      TextView tvReviewPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPoint == null) {
        break missingId;
      }

      id = R.id.bcReviewCount;
      TextView bcReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (bcReviewCount == null) {
        break missingId;
      }

      id = R.id.vThumbnails;
      View vThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (vThumbnails == null) {
        break missingId;
      }

      id = R.id.rvThumbnails;
      RecyclerView rvThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnails == null) {
        break missingId;
      }

      id = R.id.grThumbnails;
      Group grThumbnails = ViewBindings.findChildViewById(rootView, id);
      if (grThumbnails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot, or this cast throws.
      return new ReviewStarBinding((ConstraintLayout) rootView, vPointText, vStarpoint, tvReviewPoint, bcReviewCount, vThumbnails, rvThumbnails, grThumbnails);
    }
    // For example, if only rvThumbnails is absent, the first six lookups pass, id holds
    // R.id.rvThumbnails, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
