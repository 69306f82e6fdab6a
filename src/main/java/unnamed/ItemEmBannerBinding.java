/*
 * Wraps R.layout.item_em_banner as a binding. inflate builds the tree unattached and passes it to
 * bind. bind finds the container, ad icon, arrow, icon image and title under the root, in that
 * order, and keeps them in public final fields next to the FrameLayout root. The first failed
 * lookup stops bind, so a binding never holds only some of the five views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.item_em_banner; bind returns one only if every child view below is found.
 */
public final class ItemEmBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clRoot is found among the root's descendants, not on the root itself.
   * ViewBindings.findChildViewById searches only the children, so the FrameLayout root must not be
   * the view that carries R.id.clRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AdIconView ivAd;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A Fresco drawee view. The view at R.id.ivIcon must be a SimpleDraweeView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemEmBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull AdIconView ivAd, @NonNull ImageView ivArrow, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAd = ivAd;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_em_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Example: if both ivAd and tvTitle are absent, bind stops here with id set to R.id.ivAd.
      // The message then names ivAd, and the later lookups never run.
      id = R.id.ivAd;
      AdIconView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEmBannerBinding((FrameLayout) rootView, clRoot, ivAd, ivArrow, ivIcon, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the package:id/entry form, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
