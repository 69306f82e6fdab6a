/*
 * Builds the typed view holder for the blur_rolling_banner layout, either by inflating it or by
 * binding a view that already exists. Both inflate paths end in bind. Bind looks up the two
 * blurred background images, the rolling pager and the layer controller in a fixed order, and
 * wraps them with the root. Nothing is cached between calls, so each call does fresh lookups.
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
import com.minolio.feature.template.presentation.unit.rollingbanner.layer.RollingBanneLayerControlView;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.blur_rolling_banner; bind returns one only if every child view below is
 * found.
 */
public final class BlurRollingBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBlurBackground2;

  @NonNull
  public final SimpleDraweeView sdvBlurBackground1;

  @NonNull
  public final GlobalRollingViewPager avpPager;

  @NonNull
  public final RollingBanneLayerControlView icController;

  /**
   * Private, so a binding comes only from bind, after all four lookups have returned non-null
   * views.
   */
  private BlurRollingBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvBlurBackground2, @NonNull SimpleDraweeView sdvBlurBackground1, @NonNull GlobalRollingViewPager avpPager, @NonNull RollingBanneLayerControlView icController) {
    this.rootView = rootView;
    this.sdvBlurBackground2 = sdvBlurBackground2;
    this.sdvBlurBackground1 = sdvBlurBackground1;
    this.avpPager = avpPager;
    this.icController = icController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurRollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurRollingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.blur_rolling_banner, parent, false);
    // Attaching needs a non-null parent. The binding is still built over root, not over the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurRollingBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in this order, so if several views are absent the error names
      // sdvBlurBackground2 first, then sdvBlurBackground1, avpPager and icController.
      id = R.id.sdvBlurBackground2;
      SimpleDraweeView sdvBlurBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvBlurBackground2 == null) {
        break missingId;
      }

      id = R.id.sdvBlurBackground1;
      SimpleDraweeView sdvBlurBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvBlurBackground1 == null) {
        break missingId;
      }

      id = R.id.avpPager;
      GlobalRollingViewPager avpPager = ViewBindings.findChildViewById(rootView, id);
      if (avpPager == null) {
        break missingId;
      }

      id = R.id.icController;
      RollingBanneLayerControlView icController = ViewBindings.findChildViewById(rootView, id);
      if (icController == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; otherwise this cast fails even after every child
      // was found.
      return new BlurRollingBannerBinding((FrameLayout) rootView, sdvBlurBackground2, sdvBlurBackground1, avpPager, icController);
    }
    // getResourceName gives the qualified "package:id/name" form of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
