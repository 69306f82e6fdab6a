package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.prod_review_fresh_noti_content; bind returns one only if every child view
 * below is found.
 */
public final class ProdReviewFreshNotiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotiBtnLeft;

  @NonNull
  public final TextView tvNotiBtnRight;

  private ProdReviewFreshNotiContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotiBtnLeft, @NonNull TextView tvNotiBtnRight) {
    this.rootView = rootView;
    this.tvNotiBtnLeft = tvNotiBtnLeft;
    this.tvNotiBtnRight = tvNotiBtnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdReviewFreshNotiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdReviewFreshNotiContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_review_fresh_noti_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdReviewFreshNotiContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvNotiBtnLeft;
      TextView tvNotiBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiBtnLeft == null) {
        break missingId;
      }

      id = R.id.tvNotiBtnRight;
      TextView tvNotiBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiBtnRight == null) {
        break missingId;
      }

      return new ProdReviewFreshNotiContentBinding((LinearLayout) rootView, tvNotiBtnLeft, tvNotiBtnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
