/*
 * Binds a review extra-info layout to typed fields: the root, which doubles as the image-set
 * container, a more-count icon and text, a thumbnail list and a title. bind casts the root first,
 * then looks up four children by ID. It builds the binding only when every one is found, and
 * otherwise throws with the missing ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ReviewExtraInfoBinding implements ViewBinding {
  /**
   * Through bind this is the same object as clImageSet, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clImageSet;

  @NonNull
  public final IconComponent icMoreCnt;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final AppCompatTextView tvMoreCnt;

  @NonNull
  public final TextView tvTitle;

  public ReviewExtraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageSet, @NonNull IconComponent icMoreCnt,
      @NonNull RecyclerView rvThumbnail, @NonNull AppCompatTextView tvMoreCnt,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.clImageSet = clImageSet;
    this.icMoreCnt = icMoreCnt;
    this.rvThumbnail = rvThumbnail;
    this.tvMoreCnt = tvMoreCnt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the inflated view, which is what bind
    // needs. addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.pd_layout_review_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewExtraInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the ID of the first one missing.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout clImageSet = (ConstraintLayout) rootView;

      // If icMoreCnt is absent, id holds ViewIds.icMoreCnt at the break, and rvThumbnail,
      // tvMoreCnt and tvTitle are never searched.
      id = ViewIds.icMoreCnt;
      IconComponent icMoreCnt = ViewBindings.findChildViewById(rootView, id);
      if (icMoreCnt == null) {
        break missingId;
      }

      id = ViewIds.rvThumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tvMoreCnt;
      AppCompatTextView tvMoreCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCnt == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReviewExtraInfoBinding(clImageSet, clImageSet, icMoreCnt, rvThumbnail, tvMoreCnt,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
