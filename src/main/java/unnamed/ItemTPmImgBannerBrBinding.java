/*
 * Gives a typed reference to vpRollingPager, the single child of item_t_pm_img_banner_br, under a
 * FrameLayout root. Both inflate overloads end in bind, which looks that view up and either builds
 * the instance or throws.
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

import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.item_t_pm_img_banner_br; bind returns one only if vpRollingPager is found.
 */
public final class ItemTPmImgBannerBrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  /**
   * Private so only bind, after its check, can create an instance.
   */
  private ItemTPmImgBannerBrBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTPmImgBannerBrBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returns detached, and with no parent its layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTPmImgBannerBrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_t_pm_img_banner_br, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTPmImgBannerBrBinding bind(@NonNull View rootView) {
    int id = R.id.vpRollingPager;
    // The generic result is cast to GlobalRollingViewPager on assignment; a view of another class
    // under this id throws ClassCastException instead of the null check's exception.
    GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
    if (vpRollingPager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTPmImgBannerBrBinding((FrameLayout) rootView, vpRollingPager);
  }
}
