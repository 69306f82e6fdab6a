/*
 * Holds the quick list banner item layout's root and its one RecyclerView. inflate creates the
 * layout and passes the root to bind. bind looks up the RecyclerView by id among the root's
 * children and throws with the id's resource name when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuickListBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvListBanner;

  public QuickListBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvListBanner) {
    this.rootView = rootView;
    this.rvListBanner = rvListBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the inflated layout; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_t_quick_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickListBannerBinding bind(@NonNull View rootView) {
    int id = ViewIds.rvListBanner;
    // A view with this id but of another type fails the cast instead of being reported as missing.
    RecyclerView rvListBanner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvListBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast requires the layout's root to be a ConstraintLayout.
    return new QuickListBannerBinding((ConstraintLayout) rootView, rvListBanner);
  }
}
