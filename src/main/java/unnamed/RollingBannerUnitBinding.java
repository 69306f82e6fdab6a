package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.IndexRollingControlView;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.rolling_banner_unit; bind returns one only if every child view below is
 * found.
 */
public final class RollingBannerUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final IndexRollingControlView vController;

  private RollingBannerUnitBinding(@NonNull FrameLayout rootView, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull IndexRollingControlView vController) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
    this.vController = vController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.vController;
      IndexRollingControlView vController = ViewBindings.findChildViewById(rootView, id);
      if (vController == null) {
        break missingId;
      }

      return new RollingBannerUnitBinding((FrameLayout) rootView, vpRollingPager, vController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
