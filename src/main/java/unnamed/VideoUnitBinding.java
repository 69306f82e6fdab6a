/*
 * Inflates or wraps video_unit and holds its FrameLayout root, one AutoVideoView and three text
 * views. Both inflate paths call bind, which checks the four ids in order. bind returns a binding
 * only when all four resolve. Otherwise it throws a NullPointerException carrying the resource
 * name of the missing id.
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

import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.video_unit; bind returns one only if every child view below is found.
 */
public final class VideoUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike tvTitle and tvContentDesc, this field is typed AppCompatTextView, so the view with this
   * id must be one, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final TextView tvContentDesc;

  private VideoUnitBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvContentTitle, @NonNull TextView tvContentDesc) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.tvTitle = tvTitle;
    this.tvContentTitle = tvContentTitle;
    this.tvContentDesc = tvContentDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.video_unit, parent, false);
    // A true attachToParent needs a non-null parent; a null one throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Order matters only for the message: if tvTitle and tvContentDesc are both absent, the
      // exception names tvTitle.
      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContentDesc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new VideoUnitBinding((FrameLayout) rootView, avvVideo, tvTitle, tvContentTitle, tvContentDesc);
    }
    // This line is reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
