/*
 * Binds a layout whose ConstraintLayout root holds four required children: an AutoVideoView, a
 * plain View and two AppCompatTextViews. inflate builds the tree unattached, adds it to the parent
 * by hand if asked, and passes it to bind. bind resolves the children by id in order and throws on
 * the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.view.AutoVideoView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View sBottom;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo,
      @NonNull View sBottom, @NonNull AppCompatTextView tvMainTitle,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.sBottom = sBottom;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the inflated root; parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.item_t_ssg_tv_dual, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.avvVideo;
      // A view of a class other than AutoVideoView under this id throws ClassCastException on
      // assignment instead of breaking out.
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      View sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new VideoItemBinding((ConstraintLayout) rootView, avvVideo, sBottom, tvMainTitle,
          tvSubTitle);
    }
    // For example, if tvMainTitle is missing, the first two lookups pass, id holds
    // ViewIds.tvMainTitle at the break, and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
