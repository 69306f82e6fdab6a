/*
 * Holds typed references to the five children of item_swipe_video, which has a ConstraintLayout
 * root. inflate passes the inflated root to bind, which resolves the ids in field order, stops at
 * the first absent one with a NullPointerException naming it, and otherwise builds the instance
 * with the root cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for R.layout.item_swipe_video; bind returns one only if every child view below is
 * found.
 */
public final class ItemSwipeVideoBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout; a root of another type fails the cast at the end
   * of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  /**
   * Guideline is a ConstraintLayout helper view; it draws nothing but is still a child with an id,
   * so bind requires it like the others.
   */
  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  private ItemSwipeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo,
      @NonNull Guideline glRight, @NonNull AdIconView ivAdIcon, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.glRight = glRight;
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
  public static ItemSwipeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_swipe_video, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it; attaching
    // happens before bind, so a failing bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.avvVideo;
      // The generic result is cast to AutoVideoView on assignment, so a view of another class
      // under this id fails with ClassCastException.
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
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

      return new ItemSwipeVideoBinding((ConstraintLayout) rootView, avvVideo, glRight, ivAdIcon,
          tvMainTitle, tvSubTitle);
    }
    // If avvVideo and glRight are present but ivAdIcon is not, id still holds R.id.ivAdIcon here,
    // and getResourceName turns it into its package:id/ivAdIcon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
