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

/**
 * Binding for R.layout.rolling_banner8; bind returns one only if every child view below is found.
 */
public final class RollingBannerBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final RollingBanneLayerControlView icController;

  private RollingBannerBinding8(@NonNull ConstraintLayout rootView, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull RollingBanneLayerControlView icController) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
    this.icController = icController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerBinding8 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.icController;
      RollingBanneLayerControlView icController = ViewBindings.findChildViewById(rootView, id);
      if (icController == null) {
        break missingId;
      }

      return new RollingBannerBinding8((ConstraintLayout) rootView, vpRollingPager, icController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
