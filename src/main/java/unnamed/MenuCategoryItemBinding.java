/*
 * View binding for a menu category cell: it holds the root FrameLayout, a category text, a banner
 * image, a background image, an overlay view and a category image. Inflating always goes through
 * the three-argument overload and then bind. bind checks the children in the order tvCategory,
 * sdvBanner, ivBg, vOverlay, sdvCategory and throws for the first one it does not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.menu_category_item; bind returns one only if every child view below is
 * found.
 */
public final class MenuCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vOverlay;

  @NonNull
  public final SimpleDraweeView sdvCategory;

  /**
   * Private; bind calls it only once every child lookup has returned non-null.
   */
  private MenuCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvCategory, @NonNull SimpleDraweeView sdvBanner, @NonNull ImageView ivBg, @NonNull View vOverlay, @NonNull SimpleDraweeView sdvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.sdvBanner = sdvBanner;
    this.ivBg = ivBg;
    this.vOverlay = vOverlay;
    this.sdvCategory = sdvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.menu_category_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCategoryItemBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can report which lookup broke out.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // If sdvBanner is absent, the exception names sdvBanner even when ivBg or later views are
      // also absent, because lookups stop at the first miss.
      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.sdvCategory;
      SimpleDraweeView sdvCategory = ViewBindings.findChildViewById(rootView, id);
      if (sdvCategory == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five children are found.
      return new MenuCategoryItemBinding((FrameLayout) rootView, tvCategory, sdvBanner, ivBg, vOverlay, sdvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
