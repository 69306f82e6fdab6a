/*
 * View binding for the item_t_card_rolling_banner layout, exposing its ConstraintLayout root, the
 * layer control view and the rolling view pager. inflate produces the tree and always passes it
 * through bind, which checks the two children in order and throws if either is absent.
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
import com.tool.viewpager2.GlobalRollingViewPager;

public final class RollingBannerBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView icController;

  @NonNull
  public final com.tool.viewpager2.GlobalRollingViewPager vpRollingPager;

  public RollingBannerBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView icController,
      @NonNull com.tool.viewpager2.GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.icController = icController;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the returned root is the banner layout itself; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.item_t_card_rolling_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the failed id; for example, a
    // missing icController leaves it at ViewIds.icController, and vpRollingPager is never looked
    // up.
    int id;
    missingId: {
      id = ViewIds.icController;
      RollingBanneLayerControlView icController = ViewBindings.findChildViewById(rootView, id);
      if (icController == null) {
        break missingId;
      }

      id = ViewIds.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      return new RollingBannerBinding((ConstraintLayout) rootView, icController, vpRollingPager);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
