/*
 * Binds the item_search_result_srch_banr layout, whose root is a FrameLayout holding a video view,
 * an ad icon and an image view. inflate loads the layout and passes its root to bind. bind
 * resolves each child by id and fails fast on the first one it cannot find. Callers reach the
 * children through the final fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

public final class ItemSearchResultBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvBanner;

  @NonNull
  public final AdIconView btnAd;

  @NonNull
  public final SimpleDraweeView sdBanner;

  public ItemSearchResultBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoVideoView avvBanner, @NonNull AdIconView btnAd,
      @NonNull SimpleDraweeView sdBanner) {
    this.rootView = rootView;
    this.avvBanner = avvBanner;
    this.btnAd = btnAd;
    this.sdBanner = sdBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params here. Attaching happens below, and only when
    // asked.
    View root = inflater.inflate(LayoutIds.item_search_result_srch_banr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root. A null result means this layout
      // lacks the id, which breaks to the error path.
      id = ViewIds.avvBanner;
      AutoVideoView avvBanner = ViewBindings.findChildViewById(rootView, id);
      if (avvBanner == null) {
        break missingId;
      }

      id = ViewIds.btnAd;
      AdIconView btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = ViewIds.sdBanner;
      SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new ItemSearchResultBannerBinding((FrameLayout) rootView, avvBanner, btnAd, sdBanner);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
