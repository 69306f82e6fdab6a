/*
 * Holds typed references to the five children of item_t_ssg_live_dual, one AutoVideoView and four
 * TextViews, under a ConstraintLayout root. inflate hands the inflated root to bind, which
 * resolves the ids in field order and builds the instance only when all are found.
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

import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.item_t_ssg_live_dual; bind returns one only if every child view below is
 * found.
 */
public final class ItemTSsgLiveDualBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvMainTitle;

  private ItemTSsgLiveDualBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo,
      @NonNull TextView tvRank, @NonNull TextView tvLive, @NonNull TextView tvViewCount,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.tvRank = tvRank;
    this.tvLive = tvLive;
    this.tvViewCount = tvViewCount;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTSsgLiveDualBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root is returned unattached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTSsgLiveDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_t_ssg_live_dual, parent, false);
    // Attaching happens before bind, so a missing view throws after the root is already in parent;
    // attachToParent true also requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTSsgLiveDualBinding bind(@NonNull View rootView) {
    // Example: if tvRank is found but tvLive is not, the block breaks with id equal to
    // R.id.tvLive, and tvViewCount and tvMainTitle are never looked up.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.avvVideo;
      // findChildViewById searches the subtree below the root, not the root itself; the result is
      // cast to AutoVideoView on assignment.
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      return new ItemTSsgLiveDualBinding((ConstraintLayout) rootView, avvVideo, tvRank, tvLive,
          tvViewCount, tvMainTitle);
    }
    // getResourceName expands the int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
