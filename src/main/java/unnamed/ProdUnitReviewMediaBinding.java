/*
 * Holds typed references to the views of the prod_unit_review_media layout, a FrameLayout root
 * with nine required children. inflate builds the view tree and passes its root to bind. bind
 * looks the children up by id in a fixed order and throws a NullPointerException naming the first
 * absent id instead of returning a partial binding. The fields are final and set once, so a
 * binding always points at the tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.prod_unit_review_media; bind returns one only if every child view below is
 * found.
 */
public final class ProdUnitReviewMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type, which bind obtains by casting the view it was
   * given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clReviewInfo;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final ProdUnitReviewNewThumbnailView rvReviewThumbnail;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvPremiumTag;

  @NonNull
  public final TextView tvOtherTag;

  @NonNull
  public final Barrier brTag;

  /**
   * Private, so the only way to get an instance is through bind after all nine lookups succeed.
   */
  private ProdUnitReviewMediaBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clReviewInfo, @NonNull AdIconView vAdIcon, @NonNull TextView tvSoldOut, @NonNull ProdUnitReviewNewThumbnailView rvReviewThumbnail, @NonNull TextView tvReviewTitle, @NonNull TextView tvReviewText, @NonNull TextView tvPremiumTag, @NonNull TextView tvOtherTag, @NonNull Barrier brTag) {
    this.rootView = rootView;
    this.clReviewInfo = clReviewInfo;
    this.vAdIcon = vAdIcon;
    this.tvSoldOut = tvSoldOut;
    this.rvReviewThumbnail = rvReviewThumbnail;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewText = tvReviewText;
    this.tvPremiumTag = tvPremiumTag;
    this.tvOtherTag = tvOtherTag;
    this.brTag = brTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitReviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitReviewMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_unit_review_media, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitReviewMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clReviewInfo;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null if rootView is not a ViewGroup, so such a root stops at this first lookup.
      ConstraintLayout clReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReviewInfo == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      // The generic return is cast to the variable's type on assignment, so a view with this id
      // but another class throws ClassCastException here rather than breaking out.
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.rvReviewThumbnail;
      ProdUnitReviewNewThumbnailView rvReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewThumbnail == null) {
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

      id = R.id.tvOtherTag;
      TextView tvOtherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTag == null) {
        break missingId;
      }

      id = R.id.brTag;
      Barrier brTag = ViewBindings.findChildViewById(rootView, id);
      if (brTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ProdUnitReviewMediaBinding((FrameLayout) rootView, clReviewInfo, vAdIcon, tvSoldOut, rvReviewThumbnail, tvReviewTitle, tvReviewText, tvPremiumTag, tvOtherTag, brTag);
    }
    // Reached only through break; getResourceName turns the id into its full resource name, e.g.
    // one ending in id/tvSoldOut when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
