/*
 * Holds typed references to the views of a brand banner item layout, found by ID in one pass. The
 * inflate overloads build the view tree and hand it to bind, which looks up each child in a fixed
 * order and either returns a filled binding or throws, naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.like.LikeButton;
import com.video.view.AutoVideoView;

public final class BrandBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final LikeButton lbtnClip;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Only stores the given views; it does no lookup or check of its own.
   */
  public BrandBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo,
      @NonNull LikeButton lbtnClip, @NonNull Space sBottom, @NonNull AppCompatTextView tvMainTitle,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.lbtnClip = lbtnClip;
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
  public static BrandBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view by
    // hand; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_t_brand_banr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was searched,
    // so the code after it can report which view was missing.
    missingId: {
      id = ViewIds.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = ViewIds.lbtnClip;
      LikeButton lbtnClip = ViewBindings.findChildViewById(rootView, id);
      if (lbtnClip == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new BrandBannerItemBinding((ConstraintLayout) rootView, avvVideo, lbtnClip, sBottom,
          tvMainTitle, tvSubTitle);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
