/*
 * Holds the views of the review event template layout: a LinearLayout root with one image view and
 * six text views. Both inflate methods end in bind, which looks the children up by id in field
 * order, from sdIcon to tvAnnounceDate, and builds the binding only when all seven are present.
 * The first absent id stops the lookups and is named, by resource name, in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.review_event_template; bind returns one only if every child view below is
 * found.
 */
public final class ReviewEventTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported before any of the text views.
   */
  @NonNull
  public final SimpleDraweeView sdIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLimitCnt;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvCntt;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvAnnounceDate;

  /**
   * Private: instances come only from bind, which passes views it has already checked for null.
   */
  private ReviewEventTemplateBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdIcon, @NonNull TextView tvTitle, @NonNull TextView tvLimitCnt, @NonNull TextView tvReward, @NonNull TextView tvCntt, @NonNull TextView tvEventDate, @NonNull TextView tvAnnounceDate) {
    this.rootView = rootView;
    this.sdIcon = sdIcon;
    this.tvTitle = tvTitle;
    this.tvLimitCnt = tvLimitCnt;
    this.tvReward = tvReward;
    this.tvCntt = tvCntt;
    this.tvEventDate = tvEventDate;
    this.tvAnnounceDate = tvAnnounceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, so the root's layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static ReviewEventTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewEventTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review_event_template, parent, false);
    // Attaching happens only after inflation, and bind runs on the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEventTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdIcon;
      SimpleDraweeView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitCnt;
      TextView tvLimitCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCnt == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvCntt;
      TextView tvCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvCntt == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvAnnounceDate;
      TextView tvAnnounceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceDate == null) {
        break missingId;
      }

      return new ReviewEventTemplateBinding((LinearLayout) rootView, sdIcon, tvTitle, tvLimitCnt, tvReward, tvCntt, tvEventDate, tvAnnounceDate);
    }
    // Reached only through a break. id then holds the first missing view's id, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
