/*
 * Binds the views of a banner layout: a ViewPager, its nested horizontal scroll host and two
 * spacer views under a ConstraintLayout root. inflate creates the tree detached, adds it to the
 * parent only if asked, then calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tool.viewgroup.NestedHorizontalScrollableHost;

public final class PagerBannerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pagerBanner;

  @NonNull
  public final NestedHorizontalScrollableHost pagerHost;

  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View spaceTop;

  public PagerBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager pagerBanner, @NonNull NestedHorizontalScrollableHost pagerHost,
      @NonNull View spaceBottom, @NonNull View spaceTop) {
    this.rootView = rootView;
    this.pagerBanner = pagerBanner;
    this.pagerHost = pagerHost;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated root, which bind needs as its own root.
    View root = inflater.inflate(LayoutIds.view_pager_banner_list, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBannerListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so the error names the first missing view even if later ones
    // are missing too.
    missingId: {
      id = ViewIds.pager_banner;
      ViewPager pagerBanner = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      id = ViewIds.pager_host;
      NestedHorizontalScrollableHost pagerHost = (NestedHorizontalScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (pagerHost == null) {
        break missingId;
      }

      id = ViewIds.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ViewIds.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      return new PagerBannerListBinding((ConstraintLayout) rootView, pagerBanner, pagerHost,
          spaceBottom, spaceTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
