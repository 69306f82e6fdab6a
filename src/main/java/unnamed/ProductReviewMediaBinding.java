/*
 * Holds the nine child views of the review media layout under a FrameLayout root, so callers reach
 * them as fields instead of calling findViewById. The inflate overloads create the layout and hand
 * its root to bind, which resolves each id in a fixed order. bind either returns a binding with
 * every field set or throws, so a binding is never half filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.product_review_media; bind returns one only if every child view below is
 * found.
 */
public final class ProductReviewMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clReviewInfo;

  @NonNull
  public final RecyclerView rvReviewThumbnail;

  @NonNull
  public final TextView tvOtherTag;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvPremiumTag;

  @NonNull
  public final View brTag;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final TextView tvSoldOut;

  /**
   * Private, so bind is the only way in, and bind calls this only after all nine lookups
   * succeeded; that is why every field can be marked NonNull.
   */
  private ProductReviewMediaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clReviewInfo, @NonNull RecyclerView rvReviewThumbnail, @NonNull TextView tvOtherTag, @NonNull TextView tvReviewTitle, @NonNull TextView tvReviewText, @NonNull TextView tvPremiumTag, @NonNull View brTag, @NonNull AdIconView vAdIcon, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.clReviewInfo = clReviewInfo;
    this.rvReviewThumbnail = rvReviewThumbnail;
    this.tvOtherTag = tvOtherTag;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewText = tvReviewText;
    this.tvPremiumTag = tvPremiumTag;
    this.brTag = brTag;
    this.vAdIcon = vAdIcon;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are dropped and whichever container later adds it supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_review_media, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clReviewInfo;
      // findChildViewById searches the root's children in order and returns the first match; it
      // never matches the root itself and finds nothing if the root is not a ViewGroup.
      ConstraintLayout clReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReviewInfo == null) {
        break missingId;
      }

      id = R.id.rvReviewThumbnail;
      RecyclerView rvReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewThumbnail == null) {
        break missingId;
      }

      id = R.id.tvOtherTag;
      TextView tvOtherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTag == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewText;
      TextView tvReviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewText == null) {
        break missingId;
      }

      id = R.id.tvPremiumTag;
      TextView tvPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTag == null) {
        break missingId;
      }

      id = R.id.brTag;
      View brTag = ViewBindings.findChildViewById(rootView, id);
      if (brTag == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ProductReviewMediaBinding((FrameLayout) rootView, clReviewInfo, rvReviewThumbnail, tvOtherTag, tvReviewTitle, tvReviewText, tvPremiumTag, brTag, vAdIcon, tvSoldOut);
    }
    // Reached only through a break, with id holding the view that failed. For example, a layout
    // without tvPremiumTag throws after the first five lookups succeed, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
