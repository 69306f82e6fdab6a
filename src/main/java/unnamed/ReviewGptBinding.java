/*
 * Holds the views of the AI review summary layout: a FrameLayout root, three button components, an
 * image, four text views and one constraint group. Both inflate methods end in bind. bind looks
 * the nine children up by id, from bcLike to tvGptContent, and builds the binding only when every
 * one is found. The first absent id is named in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.review_gpt; bind returns one only if every child view below is found.
 */
public final class ReviewGptBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a layout with another root type
   * fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, ahead of bcUnLike, so when both are absent the message names this
   * one.
   */
  @NonNull
  public final ButtonComponent bcLike;

  @NonNull
  public final ButtonComponent bcUnLike;

  @NonNull
  public final ButtonComponent btnGuide;

  @NonNull
  public final SimpleDraweeView sdvGpt;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed as AppCompatTextView, so the view under this id must be one or a subclass, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final TextView tvReviewPercent;

  /**
   * A ConstraintLayout Group draws nothing itself. It sets the visibility of the views it
   * references, so hiding it hides all of them together.
   */
  @NonNull
  public final Group grPositiveReview;

  @NonNull
  public final TextView tvGptContent;

  /**
   * Private: instances come only from bind, after all nine views were found.
   */
  private ReviewGptBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent bcLike, @NonNull ButtonComponent bcUnLike, @NonNull ButtonComponent btnGuide, @NonNull SimpleDraweeView sdvGpt, @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvTitle2, @NonNull TextView tvReviewPercent, @NonNull Group grPositiveReview, @NonNull TextView tvGptContent) {
    this.rootView = rootView;
    this.bcLike = bcLike;
    this.bcUnLike = bcUnLike;
    this.btnGuide = btnGuide;
    this.sdvGpt = sdvGpt;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvReviewPercent = tvReviewPercent;
    this.grPositiveReview = grPositiveReview;
    this.tvGptContent = tvGptContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static ReviewGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewGptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcLike;
      ButtonComponent bcLike = ViewBindings.findChildViewById(rootView, id);
      if (bcLike == null) {
        break missingId;
      }

      id = R.id.bcUnLike;
      ButtonComponent bcUnLike = ViewBindings.findChildViewById(rootView, id);
      if (bcUnLike == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      ButtonComponent btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.sdvGpt;
      SimpleDraweeView sdvGpt = ViewBindings.findChildViewById(rootView, id);
      if (sdvGpt == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvReviewPercent;
      TextView tvReviewPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPercent == null) {
        break missingId;
      }

      id = R.id.grPositiveReview;
      Group grPositiveReview = ViewBindings.findChildViewById(rootView, id);
      if (grPositiveReview == null) {
        break missingId;
      }

      id = R.id.tvGptContent;
      TextView tvGptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGptContent == null) {
        break missingId;
      }

      return new ReviewGptBinding((FrameLayout) rootView, bcLike, bcUnLike, btnGuide, sdvGpt, tvTitle1, tvTitle2, tvReviewPercent, grPositiveReview, tvGptContent);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
