/*
 * Wraps the inflated single try-on item layout, whose root is a ConstraintLayout, and holds typed
 * references to a video view, a button component, two plain views, a title container and three
 * text views. Both inflate methods end in bind. bind resolves all eight children in a fixed order
 * and builds the binding only when every one of them is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.video.view.AutoVideoView;

public final class TryOnUnitSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final ButtonComponent bcAllShow;

  /**
   * Held only as a plain View, so its specific widget type is not exposed to callers.
   */
  @NonNull
  public final View glRight;

  @NonNull
  public final LinearLayout llTitleArea;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vGoneMargin;

  public TryOnUnitSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoVideoView avvVideo, @NonNull ButtonComponent bcAllShow, @NonNull View glRight,
      @NonNull LinearLayout llTitleArea, @NonNull AppCompatTextView tvBrand,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvTitle,
      @NonNull View vGoneMargin) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.bcAllShow = bcAllShow;
    this.glRight = glRight;
    this.llTitleArea = llTitleArea;
    this.tvBrand = tvBrand;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.vGoneMargin = vGoneMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryOnUnitSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryOnUnitSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so the parent only supplies layout parameters;
    // attaching is done by the explicit addView that follows. This keeps the returned root the
    // inflated view rather than the parent.
    View root = inflater.inflate(LayoutIds.item_t_try_on_unit_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOnUnitSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching the root's descendants, so a break out of this labelled
    // block leaves id at the first absent view. With several views missing, only the earliest one
    // in this order is reported.
    missingId: {
      id = ViewIds.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = ViewIds.bcAllShow;
      ButtonComponent bcAllShow = ViewBindings.findChildViewById(rootView, id);
      if (bcAllShow == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      View glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.llTitleArea;
      LinearLayout llTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llTitleArea == null) {
        break missingId;
      }

      id = ViewIds.tvBrand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = ViewIds.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vGoneMargin;
      View vGoneMargin = ViewBindings.findChildViewById(rootView, id);
      if (vGoneMargin == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new TryOnUnitSingleBinding((ConstraintLayout) rootView, avvVideo, bcAllShow, glRight,
          llTitleArea, tvBrand, tvDetail, tvTitle, vGoneMargin);
    }
    // getResourceName turns the numeric id of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
