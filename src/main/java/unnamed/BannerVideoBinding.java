/*
 * Holds the views of the video banner layout. inflate creates the layout and passes its root to
 * bind, which looks up the video view, the two main titles, the subtitle, the ad icon and the
 * badge, and keeps them in final fields. Callers then reach each view through those fields and the
 * root through getRoot.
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
 * Binding for R.layout.banner_video; bind returns one only if every child view below is found.
 */
public final class BannerVideoBinding implements ViewBinding {
  /**
   * bind gets this by casting the view it was given, so a root of any type other than FrameLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvMedia;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvBannerBadge;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BannerVideoBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvMedia, @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2, @NonNull TextView tvSubTitle, @NonNull AdIconView ivAdIcon, @NonNull TextView tvBannerBadge) {
    this.rootView = rootView;
    this.avvMedia = avvMedia;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle = tvSubTitle;
    this.ivAdIcon = ivAdIcon;
    this.tvBannerBadge = tvBannerBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner_video, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order. For example, if tvMainTitle2 is absent, id still holds
      // R.id.tvMainTitle2 when the block is left, and the views after it are never searched.
      id = R.id.avvMedia;
      AutoVideoView avvMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvMedia == null) {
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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.tvBannerBadge;
      TextView tvBannerBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerBadge == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new BannerVideoBinding((FrameLayout) rootView, avvMedia, tvMainTitle1, tvMainTitle2, tvSubTitle, ivAdIcon, tvBannerBadge);
    }
    // getResourceName turns the id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
