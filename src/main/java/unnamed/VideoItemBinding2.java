/*
 * Inflates or wraps the video_item2 layout and holds its ConstraintLayout root, one video view,
 * one ad icon and two text views. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The private constructor is called
 * only from bind, so every binding holds views taken from one checked tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.video_item2; bind returns one only if every child view below is found.
 */
public final class VideoItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  private VideoItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull AdIconView ivAdIcon, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.ivAdIcon = ivAdIcon;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.video_item2, parent, false);
    // A true attachToParent with a null parent throws here, so callers that ask to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new VideoItemBinding2((ConstraintLayout) rootView, avvVideo, ivAdIcon, tvMainTitle, tvSubTitle);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // For example, it holds R.id.tvMainTitle when avvVideo and ivAdIcon were found but the title
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
