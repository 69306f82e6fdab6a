/*
 * Holds typed references to a banner layout's root, image view and title text, looked up once
 * after inflation. Both inflate overloads inflate the layout, optionally attach it, then pass the
 * root to bind. bind resolves each child by id and fails as soon as one is absent.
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

public final class ViewBindingBanner implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvTitle;

  public ViewBindingBanner(@NonNull ConstraintLayout root, @NonNull SimpleDraweeView sdvBanner,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.sdvBanner = sdvBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBindingBanner inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindingBanner inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself rather than the parent, which
    // bind needs. The parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.item_menu_grid_banner_inner, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindingBanner bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labeled block lets any failed lookup jump to the single error path below. Reaching the
    // return means every view was found.
    missingId: {
      id = ViewIds.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewBindingBanner((ConstraintLayout) rootView, sdvBanner, tvTitle);
    }
    // id still holds the failed lookup. For example, if sdvBanner resolves but tvTitle does not,
    // this is the resource name for ViewIds.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
