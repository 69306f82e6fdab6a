/*
 * Binds the rolling_banner_pager layout, keeping typed references to the rolling pager, the
 * llTitle container, three title texts, the tvNowBanner and tvBannerCount texts, the ivControl
 * button and the ivAll image. Both inflate overloads call bind, which finds the nine children by
 * id in a fixed order and passes them to the private constructor, so no field is ever null. The
 * root is cast to ConstraintLayout, so any other root type fails with a ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.rolling_banner_pager; bind returns one only if every child view below is
 * found.
 */
public final class RollingBannerPagerBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMainTitle1;

  @NonNull
  public final TextView tvMainTitle2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvNowBanner;

  @NonNull
  public final TextView tvBannerCount;

  @NonNull
  public final ButtonComponent ivControl;

  @NonNull
  public final ImageView ivAll;

  /**
   * Private; bind is the only caller, and it calls this only after all nine lookups succeeded.
   */
  private RollingBannerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull LinearLayout llTitle, @NonNull TextView tvMainTitle1, @NonNull TextView tvMainTitle2, @NonNull TextView tvSubTitle, @NonNull TextView tvNowBanner, @NonNull TextView tvBannerCount, @NonNull ButtonComponent ivControl, @NonNull ImageView ivAll) {
    this.rootView = rootView;
    this.vpRollingPager = vpRollingPager;
    this.llTitle = llTitle;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle = tvSubTitle;
    this.tvNowBanner = tvNowBanner;
    this.tvBannerCount = tvBannerCount;
    this.ivControl = ivControl;
    this.ivAll = ivAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_banner_pager, parent, false);
    // Calling with attachToParent true and a null parent throws here, since parent is dereferenced
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The pager is checked first; if both it and llTitle are absent, only vpRollingPager appears
      // in the exception.
      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMainTitle1;
      TextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle2;
      TextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNowBanner;
      TextView tvNowBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBanner == null) {
        break missingId;
      }

      id = R.id.tvBannerCount;
      TextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCount == null) {
        break missingId;
      }

      // The found view is cast to ButtonComponent on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      id = R.id.ivControl;
      ButtonComponent ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      // Reached only when each of the nine lookups found its view.
      return new RollingBannerPagerBinding((ConstraintLayout) rootView, vpRollingPager, llTitle, tvMainTitle1, tvMainTitle2, tvSubTitle, tvNowBanner, tvBannerCount, ivControl, ivAll);
    }
    // After a break, id holds the first id not found; its resource name, not the raw int, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
