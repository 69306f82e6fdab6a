/*
 * Holds references to the root ConstraintLayout and three child views of one inflated layout.
 * Either inflate overload leads to bind, which looks up icController, layoutSticky and
 * vpRollingPager in that order. bind builds the binding only if all three exist; otherwise it
 * throws, naming the first missing id.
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

import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView;
import com.tool.sticky.StickyLayout;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * 레이어 캐루셀 노출 타입
 */
public final class RollingBannerLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RollingBanneLayerControlView icController;

  @NonNull
  public final StickyLayout layoutSticky;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  public RollingBannerLayerBinding(@NonNull ConstraintLayout root,
      @NonNull RollingBanneLayerControlView icController, @NonNull StickyLayout layoutSticky,
      @NonNull GlobalRollingViewPager vpRollingPager) {
    this.root = root;
    this.icController = icController;
    this.layoutSticky = layoutSticky;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RollingBannerLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. The parent only supplies
    // layout parameters, and attaching happens below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_t_layer_rolling_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerLayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. With both
      // layoutSticky and vpRollingPager absent, the exception names layoutSticky, the second
      // check.
      id = R.id.icController;
      RollingBanneLayerControlView icController = ViewBindings.findChildViewById(rootView, id);
      if (icController == null) {
        break missingId;
      }

      id = R.id.layoutSticky;
      StickyLayout layoutSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticky == null) {
        break missingId;
      }

      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new RollingBannerLayerBinding((ConstraintLayout) rootView, icController, layoutSticky,
          vpRollingPager);
    }
    // getResourceName gives the readable package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
