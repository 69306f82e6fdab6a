/*
 * Binds the item_unit_rolling_banner_main layout, whose ConstraintLayout root holds a
 * RollingBanneLayerControlView, a Space and a GlobalRollingViewPager. inflate builds the layout
 * and passes its root to bind, which finds the three children by their ViewIds constants. bind
 * then either returns a binding holding them or throws, naming the first absent one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class RollingBannerBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RollingBanneLayerControlView rcController;

  @NonNull
  public final Space sAnchor;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  public RollingBannerBinding7(@NonNull ConstraintLayout rootView,
      @NonNull RollingBanneLayerControlView rcController, @NonNull Space sAnchor,
      @NonNull GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.rcController = rcController;
    this.sAnchor = sAnchor;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding7 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view for bind. If
    // attachToParent is true and parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_unit_rolling_banner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerBinding7 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.rcController;
      RollingBanneLayerControlView rcController = ViewBindings.findChildViewById(rootView, id);
      if (rcController == null) {
        break missingId;
      }

      // The Space is looked up and required like the other views, so removing it from the layout
      // makes bind throw even though it draws nothing.
      id = ViewIds.sAnchor;
      Space sAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sAnchor == null) {
        break missingId;
      }

      id = ViewIds.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      return new RollingBannerBinding7((ConstraintLayout) rootView, rcController, sAnchor,
          vpRollingPager);
    }
    // id still holds the value set just before the failed lookup; for example, it is the
    // vpRollingPager id when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
