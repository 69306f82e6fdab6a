/*
 * Inflates or wraps video_rolling_banner_item and exposes its FrameLayout root with eleven child
 * views: two video views, two ad icon views and seven text views. The inflate overloads funnel
 * into bind. bind resolves each child by id in the order the fields are declared and constructs
 * the binding only if every lookup succeeds. The first miss stops it with a NullPointerException
 * that names that id. Once bind returns, callers read the public final fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.video_rolling_banner_item; bind returns one only if every child view below
 * is found.
 */
public final class VideoRollingBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * avvMedia and avvVideo have distinct ids, and the layout must contain both, or bind throws.
   */
  @NonNull
  public final AutoVideoView avvMedia;

  @NonNull
  public final TextView tvMainCopy;

  @NonNull
  public final TextView tvSubCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final AutoVideoView avvVideo;

  /**
   * These four title fields are typed AppCompatTextView, so the view behind each id must be one,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final AdIconView vAdIcon;

  /**
   * Several arguments share a type, so swapping two of them would still compile but would wire the
   * wrong views. Keep this order in step with the call in bind.
   */
  private VideoRollingBannerItemBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvMedia, @NonNull TextView tvMainCopy, @NonNull TextView tvSubCopy, @NonNull TextView tvDesc, @NonNull AdIconView ivAdIcon, @NonNull AutoVideoView avvVideo, @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2, @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2, @NonNull AdIconView vAdIcon) {
    this.rootView = rootView;
    this.avvMedia = avvMedia;
    this.tvMainCopy = tvMainCopy;
    this.tvSubCopy = tvSubCopy;
    this.tvDesc = tvDesc;
    this.ivAdIcon = ivAdIcon;
    this.avvVideo = avvVideo;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.vAdIcon = vAdIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRollingBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRollingBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.video_rolling_banner_item, parent, false);
    // A true attachToParent with a null parent throws here, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRollingBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookups run in a fixed order. If avvMedia and tvDesc are both absent, the exception
      // names avvMedia, and tvDesc is never checked.
      id = R.id.avvMedia;
      AutoVideoView avvMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvMedia == null) {
        break missingId;
      }

      id = R.id.tvMainCopy;
      TextView tvMainCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCopy == null) {
        break missingId;
      }

      id = R.id.tvSubCopy;
      TextView tvSubCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCopy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it is reached only after all eleven lookups have
      // succeeded.
      return new VideoRollingBannerItemBinding((FrameLayout) rootView, avvMedia, tvMainCopy, tvSubCopy, tvDesc, ivAdIcon, avvVideo, tvMainTitle1, tvMainTitle2, tvSubTitle1, tvSubTitle2, vAdIcon);
    }
    // This line is reached only through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
