/*
 * Binds a row layout holding a badge image, a SimpleDraweeView icon, three text views and a plain
 * view to typed final fields. Either inflate overload hands the new root to bind. bind resolves
 * each child by ID in a fixed order and throws naming the first one not found, so a binding
 * returned by bind has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTSubTabDeliveryInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewBadge;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvSubTitle01;

  @NonNull
  public final TextView tvSubTitle02;

  @NonNull
  public final View vTop;

  public ItemTSubTabDeliveryInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewBadge, @NonNull SimpleDraweeView sdvIcon,
      @NonNull TextView tvMainTitle01, @NonNull TextView tvSubTitle01,
      @NonNull TextView tvSubTitle02, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivNewBadge = ivNewBadge;
    this.sdvIcon = sdvIcon;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvSubTitle01 = tvSubTitle01;
    this.tvSubTitle02 = tvSubTitle02;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTSubTabDeliveryInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTSubTabDeliveryInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned and handed to bind; parent only
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.item_t_sub_tab_delivery_inner, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTSubTabDeliveryInnerBinding bind(@NonNull View rootView) {
    int id;
    // On failure id still holds the lookup that found nothing; for instance, a missing
    // tvSubTitle01 stops the search after three successful lookups and reports that ID.
    missingId: {
      id = ViewIds.ivNewBadge;
      ImageView ivNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBadge == null) {
        break missingId;
      }

      id = ViewIds.sdvIcon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle01;
      TextView tvMainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle01;
      TextView tvSubTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle01 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle02;
      TextView tvSubTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle02 == null) {
        break missingId;
      }

      id = ViewIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemTSubTabDeliveryInnerBinding((ConstraintLayout) rootView, ivNewBadge, sdvIcon,
          tvMainTitle01, tvSubTitle01, tvSubTitle02, vTop);
    }
    // A missing view ends in a NullPointerException carrying its resource name, never in a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
