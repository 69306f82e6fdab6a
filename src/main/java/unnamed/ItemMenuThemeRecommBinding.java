/*
 * Binds the views of one inflated list-item layout to typed fields: a ConstraintLayout root, a
 * Fresco banner image and two text views. Both inflate methods create the layout and pass it to
 * bind. bind looks up each child by ID in a fixed order and either builds the holder or throws
 * naming the first ID it could not find.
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

public final class ItemMenuThemeRecommBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  public ItemMenuThemeRecommBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.sdvBanner = sdvBanner;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuThemeRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuThemeRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind receives the layout's own root;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_menu_theme_recomm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuThemeRecommBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break out of this labeled block leaves id
    // naming exactly the view that was absent.
    missingId: {
      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemMenuThemeRecommBinding((ConstraintLayout) rootView, sdvBanner, tvMainTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the banner is absent, the message carries the full resource name of
    // R.id.sdvBanner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
