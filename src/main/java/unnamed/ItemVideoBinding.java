/*
 * Inflates item_video, or wraps a view inflated from it, and exposes six required children, among
 * them an AutoVideoView and an AdIconView, as public final fields. inflate with only an inflater
 * delegates to the three-argument form, which delegates to bind; bind does the lookups beneath the
 * root, builds the instance only when all six are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * Binding for R.layout.item_video; bind returns one only if every child view below is found.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvCntt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all six lookups succeed, so the stored references are never null.
   */
  private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull AdIconView ivAdIcon, @NonNull TextView tvCntt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivAdIcon = ivAdIcon;
    this.tvCntt = tvCntt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the combination that keeps the
    // three-argument form from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // tvSubTitle is declared as a plain TextView while tvMainTitle is an AppCompatTextView; the
      // lookup succeeds for any subclass of the declared type.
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

      id = R.id.tvCntt;
      TextView tvCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvCntt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout is what lets getRoot return that type; it needs the layout root to
      // be one.
      return new ItemVideoBinding((FrameLayout) rootView, avvVideo, tvMainTitle, tvSubTitle, ivAdIcon, tvCntt, tvTitle);
    }
    // Only the break paths reach this; id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
