/*
 * Holds typed references to the views of the rolling banner item layout. inflate creates the
 * layout and hands its root to bind. bind looks up each of the fourteen child views by id in a
 * fixed order and builds the binding only when all of them are found. Otherwise it throws with the
 * resource name of the first missing id.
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

import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

public final class PmRollingBannerBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it is given to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final ConstraintLayout layoutBlurSetUp;

  @NonNull
  public final LinearLayout layoutTextArea;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvMainTitle02;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final BlurView vBlur;

  @NonNull
  public final View vBlurHelper;

  @NonNull
  public final View vBottomAutoVideoViewArea;

  @NonNull
  public final View vGuideBlurArea;

  @NonNull
  public final ImageView vOnlyVodBg;

  @NonNull
  public final View vPriceInfoArea;

  @NonNull
  public final View vTopTextArea;

  /**
   * Stores the given views as they are; only bind checks that each one was found before calling
   * this.
   */
  public PmRollingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo,
      @NonNull AdIconView ivAdIcon, @NonNull ConstraintLayout layoutBlurSetUp,
      @NonNull LinearLayout layoutTextArea, @NonNull TextView tvMainTitle01,
      @NonNull TextView tvMainTitle02, @NonNull TextView tvSubTitle, @NonNull BlurView vBlur,
      @NonNull View vBlurHelper, @NonNull View vBottomAutoVideoViewArea, @NonNull View vGuideBlurArea,
      @NonNull ImageView vOnlyVodBg, @NonNull View vPriceInfoArea, @NonNull View vTopTextArea) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.ivAdIcon = ivAdIcon;
    this.layoutBlurSetUp = layoutBlurSetUp;
    this.layoutTextArea = layoutTextArea;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvMainTitle02 = tvMainTitle02;
    this.tvSubTitle = tvSubTitle;
    this.vBlur = vBlur;
    this.vBlurHelper = vBlurHelper;
    this.vBottomAutoVideoViewArea = vBottomAutoVideoViewArea;
    this.vGuideBlurArea = vGuideBlurArea;
    this.vOnlyVodBg = vOnlyVodBg;
    this.vPriceInfoArea = vPriceInfoArea;
    this.vTopTextArea = vTopTextArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static PmRollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmRollingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that root is the inflated layout itself, which bind
    // needs; any attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.item_t_pm_rolling_banner_br_inner, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmRollingBannerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error below; the return inside
    // runs only when all fourteen lookups succeed.
    missingId: {
      id = ViewIds.avvVideo;
      // findChildViewById searches the root's children rather than the root itself, and returns
      // null when nothing matches.
      AutoVideoView avvVideo = (AutoVideoView) ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = ViewIds.ivAdIcon;
      AdIconView ivAdIcon = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutBlurSetUp;
      // A view found under this id but of another type fails the cast with ClassCastException
      // instead of being reported as missing.
      ConstraintLayout layoutBlurSetUp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlurSetUp == null) {
        break missingId;
      }

      id = ViewIds.layoutTextArea;
      LinearLayout layoutTextArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTextArea == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle01;
      TextView tvMainTitle01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle02;
      TextView tvMainTitle02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle02 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.vBlur;
      BlurView vBlur = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      id = ViewIds.vBlurHelper;
      // Plain View lookups need no cast, so a view of any type under this id is accepted.
      View vBlurHelper = ViewBindings.findChildViewById(rootView, id);
      if (vBlurHelper == null) {
        break missingId;
      }

      id = ViewIds.vBottomAutoVideoViewArea;
      View vBottomAutoVideoViewArea = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAutoVideoViewArea == null) {
        break missingId;
      }

      id = ViewIds.vGuideBlurArea;
      View vGuideBlurArea = ViewBindings.findChildViewById(rootView, id);
      if (vGuideBlurArea == null) {
        break missingId;
      }

      id = ViewIds.vOnlyVodBg;
      ImageView vOnlyVodBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vOnlyVodBg == null) {
        break missingId;
      }

      id = ViewIds.vPriceInfoArea;
      View vPriceInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (vPriceInfoArea == null) {
        break missingId;
      }

      id = ViewIds.vTopTextArea;
      View vTopTextArea = ViewBindings.findChildViewById(rootView, id);
      if (vTopTextArea == null) {
        break missingId;
      }

      // Reached only after every lookup found a view; the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new PmRollingBannerBinding((ConstraintLayout) rootView, avvVideo, ivAdIcon,
          layoutBlurSetUp, layoutTextArea, tvMainTitle01, tvMainTitle02, tvSubTitle, vBlur,
          vBlurHelper, vBottomAutoVideoViewArea, vGuideBlurArea, vOnlyVodBg, vPriceInfoArea,
          vTopTextArea);
    }
    // Example: if avvVideo is found but ivAdIcon is not, id still holds ViewIds.ivAdIcon here, so
    // that is the resource name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
