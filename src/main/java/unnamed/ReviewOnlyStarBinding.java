package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.review.presentation.view.StarPointTouchView;

/**
 * Binding for R.layout.list_item_review_firstpage_star; bind returns one only if every child view below is found.
 */
public final class ReviewOnlyStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StarPointTouchView vStarpoint;

  private ReviewOnlyStarBinding(@NonNull FrameLayout rootView, @NonNull StarPointTouchView vStarpoint) {
    this.rootView = rootView;
    this.vStarpoint = vStarpoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOnlyStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewOnlyStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_firstpage_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOnlyStarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vStarpoint;
      StarPointTouchView vStarpoint = ViewBindings.findChildViewById(rootView, id);
      if (vStarpoint == null) {
        break missingId;
      }

      return new ReviewOnlyStarBinding((FrameLayout) rootView, vStarpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
