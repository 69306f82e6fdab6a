/*
 * Binds the views of a category banner layout. inflate builds the view tree from the layout
 * resource, and bind looks up two RecyclerViews and two plain Views by id. bind then wraps them,
 * with the root, in an immutable holder. Any lookup that fails makes bind throw, so every field is
 * non-null once the holder is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.ConfigureConstraintLayout;

public final class LuxuryLnbCategoryBannerBinding implements ViewBinding {
  @NonNull
  public final ConfigureConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryBanr;

  @NonNull
  public final RecyclerView rvCategoryTab;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  public LuxuryLnbCategoryBannerBinding(@NonNull ConfigureConstraintLayout rootView,
      @NonNull RecyclerView rvCategoryBanr, @NonNull RecyclerView rvCategoryTab,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.rvCategoryBanr = rvCategoryBanr;
    this.rvCategoryTab = rvCategoryTab;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxuryLnbCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryLnbCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's own root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.item_luxury_lnb_category_banr, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryLnbCategoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view
    // missing in this order.
    missingId: {
      id = ResourceIds.rvCategoryBanr;
      RecyclerView rvCategoryBanr = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryBanr == null) {
        break missingId;
      }

      id = ResourceIds.rvCategoryTab;
      RecyclerView rvCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTab == null) {
        break missingId;
      }

      id = ResourceIds.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = ResourceIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a ConfigureConstraintLayout, or this cast throws ClassCastException.
      return new LuxuryLnbCategoryBannerBinding((ConfigureConstraintLayout) rootView,
          rvCategoryBanr, rvCategoryTab, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name, in package:type/entry form, rather than by
    // the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
