/*
 * Maps the main rolling banner layout onto three typed views: the rolling pager, its layer control
 * view and an anchor space. inflate builds the tree without attaching, adds it to the parent only
 * when asked, then hands it to bind. bind looks up the children in that order and throws with the
 * resource name of the first one absent. The root must be a ConstraintLayout, since bind casts it.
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

/**
 * Binding for R.layout.main_rolling_banner; bind returns one only if every child view below is
 * found.
 */
public final class MainRollingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final RollingBanneLayerControlView rcController;

  @NonNull
  public final Space sAnchor;

  /**
   * Private; only bind calls it, once all three views are found.
   */
  private MainRollingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull RollingBanneLayerControlView rcController, @NonNull Space sAnchor) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
    this.rcController = rcController;
    this.sAnchor = sAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRollingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.main_rolling_banner, parent, false);
    // attachToParent as true needs a non-null parent, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRollingBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The pager is checked first, so with several views absent the message names the pager.
      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.rcController;
      RollingBanneLayerControlView rcController = ViewBindings.findChildViewById(rootView, id);
      if (rcController == null) {
        break missingId;
      }

      id = R.id.sAnchor;
      Space sAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sAnchor == null) {
        break missingId;
      }

      // The root cast happens after all lookups; a root of another class throws
      // ClassCastException, not the missing-view error.
      return new MainRollingBannerBinding((ConstraintLayout) rootView, vpRollingPager, rcController, sAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
