/*
 * Holds typed references to the six child views of the video banner layout, found once when the
 * binding is made. Both inflate overloads build the view tree from the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * for the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.tool.viewgroup.ConstraintCardLayout;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.video_banner_item; bind returns one only if every child view below is
 * found.
 */
public final class VideoBannerItemBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final ConstraintCardLayout clContent;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivLink;

  private VideoBannerItemBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull AdIconView vAdIcon, @NonNull ConstraintCardLayout clContent, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull ImageView ivLink) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.vAdIcon = vAdIcon;
    this.clContent = clContent;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivLink = ivLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.video_banner_item, parent, false);
    // Passing true needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBannerItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id looked up.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintCardLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      return new VideoBannerItemBinding((FrameLayout) rootView, avvVideo, vAdIcon, clContent, tvMainTitle, tvSubTitle, ivLink);
    }
    // Only a break reaches this point; when all six views are found, the binding is returned from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
