/*
 * View binding for the video rolling banner layout, holding a ConstraintLayout root, a
 * StoreHorizontalProgressBar, a TEmVideoRollingControlView and a GlobalRollingViewPager. inflate
 * builds item_t_video_rolling_banner_em and can add it to a parent. bind looks up the three
 * children by id in the order progress bar, controller, pager, and throws NullPointerException
 * naming the first one missing.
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

import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;
import com.minolio.feature.template.presentation.unit.rollingbanner.video.em.TEmVideoRollingControlView;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class TVideoRollingBannerEmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StoreHorizontalProgressBar progressBar;

  @NonNull
  public final TEmVideoRollingControlView vController;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  public TVideoRollingBannerEmBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreHorizontalProgressBar progressBar,
      @NonNull TEmVideoRollingControlView vController,
      @NonNull GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vController = vController;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TVideoRollingBannerEmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TVideoRollingBannerEmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is returned instead of parent; parent still supplies
    // layout params, and addView attaches the root afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_t_video_rolling_banner_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TVideoRollingBannerEmBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves id on the missing view for the exception message.
    int id;
    missingId: {
      id = ViewIds.progressBar;
      StoreHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.vController;
      TEmVideoRollingControlView vController = ViewBindings.findChildViewById(rootView, id);
      if (vController == null) {
        break missingId;
      }

      id = ViewIds.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new TVideoRollingBannerEmBinding((ConstraintLayout) rootView, progressBar, vController,
          vpRollingPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
