/*
 * Binds a layout whose ConstraintLayout root holds eight required children: a
 * RollingPlayPauseView, a FrameLayout, a Group, an ImageView, a StoreHorizontalProgressBar, two
 * AppCompatTextViews and a GlobalRollingViewPager. inflate creates the tree without attaching it,
 * adds it to the parent by hand when asked, and then defers to bind. bind resolves each child by
 * id in declaration order and throws on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;
import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class RollingBannerItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RollingPlayPauseView bcPlayPause;

  @NonNull
  public final FrameLayout flPlayPauseBackground;

  /**
   * Group is a ConstraintLayout helper that is itself a View, which is why it can be looked up by
   * id like the other children.
   */
  @NonNull
  public final Group grTitle;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final StoreHorizontalProgressBar pbRolling;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  /**
   * Stores the views as given with no checks; bind null-checks each one before calling this.
   */
  public RollingBannerItemBinding4(@NonNull ConstraintLayout rootView,
      @NonNull RollingPlayPauseView bcPlayPause, @NonNull FrameLayout flPlayPauseBackground,
      @NonNull Group grTitle, @NonNull ImageView ivAll, @NonNull StoreHorizontalProgressBar pbRolling,
      @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvSubTitle1,
      @NonNull GlobalRollingViewPager vpRollingPager) {
    this.rootView = rootView;
    this.bcPlayPause = bcPlayPause;
    this.flPlayPauseBackground = flPlayPauseBackground;
    this.grTitle = grTitle;
    this.ivAll = ivAll;
    this.pbRolling = pbRolling;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvSubTitle1 = tvSubTitle1;
    this.vpRollingPager = vpRollingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingBannerItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingBannerItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, parent only contributes layout params, and the call
    // returns the inflated root, not parent.
    View root = inflater.inflate(LayoutIds.item_t_main_rolling_banner_em, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingBannerItemBinding4 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.bcPlayPause;
      // The lookup result is cast on assignment, so a view of some other class under this id
      // throws ClassCastException rather than taking the missing-view path.
      RollingPlayPauseView bcPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (bcPlayPause == null) {
        break missingId;
      }

      id = ViewIds.flPlayPauseBackground;
      FrameLayout flPlayPauseBackground = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPauseBackground == null) {
        break missingId;
      }

      id = ViewIds.grTitle;
      Group grTitle = ViewBindings.findChildViewById(rootView, id);
      if (grTitle == null) {
        break missingId;
      }

      id = ViewIds.ivAll;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = ViewIds.pbRolling;
      StoreHorizontalProgressBar pbRolling = ViewBindings.findChildViewById(rootView, id);
      if (pbRolling == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = ViewIds.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new RollingBannerItemBinding4((ConstraintLayout) rootView, bcPlayPause,
          flPlayPauseBackground, grTitle, ivAll, pbRolling, tvMainTitle1, tvSubTitle1,
          vpRollingPager);
    }
    // The break leaves id set to the lookup that failed. For example, if ivAll is missing, the
    // first three lookups succeed, the fourth breaks out, and the resource name of ViewIds.ivAll
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
