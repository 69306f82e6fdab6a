/*
 * View binding for a layout whose ConstraintLayout root contains a nested ConstraintLayout, an ad
 * icon, two SimpleDraweeView images and a title text view. inflate creates the tree and passes its
 * root to bind, which looks up the five children by id one after another and returns a binding
 * only when every lookup succeeds; otherwise it throws with the missing view's resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class TextBannerItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Separate from root: this is a child found by its own id, not the layout's top view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AdIconView ivAd;

  @NonNull
  public final SimpleDraweeView ivArrow;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvTitle;

  public TextBannerItemBinding2(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clRoot, @NonNull AdIconView ivAd,
      @NonNull SimpleDraweeView ivArrow, @NonNull SimpleDraweeView ivIcon,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.clRoot = clRoot;
    this.ivAd = ivAd;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextBannerItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params only, and added by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_t_text_banner_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, when a lookup returns null and breaks out, it still
    // names that view. For example, a missing ivArrow stops the search there and leaves ivIcon and
    // tvTitle unchecked.
    missingId: {
      id = ViewIds.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ViewIds.ivAd;
      AdIconView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = ViewIds.ivArrow;
      SimpleDraweeView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another type throws ClassCastException.
      return new TextBannerItemBinding2((ConstraintLayout) rootView, clRoot, ivAd, ivArrow, ivIcon,
          tvTitle);
    }
    // Only reached through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
