/*
 * Holds typed references to the video ad layout's root and seven child views. inflate builds the
 * layout and hands its root to bind. bind looks each child up by id in a fixed order and either
 * returns a complete binding or throws at the first id it cannot find, so a caller never gets a
 * binding with a view missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.video_ad; bind returns one only if every child view below is found.
 */
public final class VideoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AdIconView advIcon;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so bind is the only way in and every field holds a view that was found.
   */
  private VideoAdBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull Guideline glRight, @NonNull AdIconView advIcon, @NonNull ImageView ivLink, @NonNull ConstraintLayout clContent, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.glRight = glRight;
    this.advIcon = advIcon;
    this.ivLink = ivLink;
    this.clContent = clContent;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are dropped, since
    // LayoutInflater has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.video_ad, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.avvVideo;
      // findChildViewById searches only the views below the root, so an id set on the root itself
      // is not found; a root that is not a ViewGroup finds nothing and bind throws naming
      // avvVideo.
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      // A Guideline is an ordinary child view in the layout tree, so it is looked up and held like
      // the others even though it draws nothing.
      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another class makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new VideoAdBinding((ConstraintLayout) rootView, avvVideo, glRight, advIcon, ivLink, clContent, tvMainTitle, tvSubTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing video view yields a
    // message ending in id/avvVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
