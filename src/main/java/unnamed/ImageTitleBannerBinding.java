/*
 * View binding for a ConstraintLayout layout with a title group, a Fresco image, two text views
 * and an ad icon. inflate creates the tree from the layout resource and passes its root to bind.
 * bind resolves the five children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its ID. The binding keeps direct references, so callers reach
 * each view without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class ImageTitleBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group gpTitle;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AdIconView vAdIcon;

  /**
   * Takes views already found; it checks nothing, so bind is the usual way to build one.
   */
  public ImageTitleBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpTitle,
      @NonNull SimpleDraweeView sdImage, @NonNull AppCompatTextView tvMainTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AdIconView vAdIcon) {
    this.root = rootView;
    this.gpTitle = gpTitle;
    this.sdImage = sdImage;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.vAdIcon = vAdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTitleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTitleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that fit that
    // parent type.
    View root = inflater.inflate(LayoutIds.item_t_image_title_banner_em, parent, false);
    // Attaching is done by hand, so bind always gets the layout root and never the parent; true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTitleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = ViewIds.gpTitle;
      // The type comes from the assignment; a view of another class under this ID throws
      // ClassCastException here rather than returning null.
      Group gpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpTitle == null) {
        break missingId;
      }

      id = ViewIds.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      // Root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ImageTitleBannerBinding((ConstraintLayout) rootView, gpTitle, sdImage, tvMainTitle,
          tvSubTitle, vAdIcon);
    }
    // Turns the numeric ID into its resource name so the message names the view, in lookup order
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
