/*
 * View binding for a layout whose ConstraintLayout root holds a video view, a max-height
 * placeholder view, an ad icon and two text views. inflate builds the view tree and hands its root
 * to bind, which finds the five children by id in a fixed order and builds the binding only if all
 * are present. Callers then reach each child through its public final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

public final class SwipeInnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final TextView tvTagNm;

  @NonNull
  public final AppCompatTextView tvTitle;

  public SwipeInnerItemBinding(@NonNull ConstraintLayout root, @NonNull AutoVideoView avvVideo,
      @NonNull MaxHeightDummyView dummy, @NonNull AdIconView ivAdIcon,
      @NonNull TextView tvTagNm, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.avvVideo = avvVideo;
    this.dummy = dummy;
    this.ivAdIcon = ivAdIcon;
    this.tvTagNm = tvTagNm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent; parent must
    // be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.item_t_ssg_tv_swipe_inner_em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeInnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and the first null leaves the labeled block with
    // id still set, so later children are not searched. For example, if ivAdIcon is absent,
    // avvVideo and dummy are found, the break happens at ivAdIcon, and the exception names that
    // id.
    missingId: {
      id = ViewIds.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = ViewIds.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = ViewIds.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTagNm;
      TextView tvTagNm = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNm == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SwipeInnerItemBinding((ConstraintLayout) rootView, avvVideo, dummy, ivAdIcon,
          tvTagNm, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
