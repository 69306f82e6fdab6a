/*
 * Binds a layout whose ConstraintLayout root holds ten required children: a ButtonComponent, a
 * ReviewHelpfulButton, two SimpleDraweeViews, three AppCompatTextViews and three plain Views.
 * inflate builds the tree without attaching it, adds it to the parent by hand when asked, and
 * passes it to bind. bind resolves each child by id in a fixed order and either returns a binding
 * holding all of them or throws naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.detail.presentation.common.review.cmm.view.ReviewHelpfulButton;
import com.tool.component.ButtonComponent;

public final class ReviewItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnPlayVideo;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View btnReviewDetail;

  @NonNull
  public final ReviewHelpfulButton rhBtnLike;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final SimpleDraweeView sdvItemImg;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvReviewCntt;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vItemArea;

  /**
   * Performs no checks of its own; bind resolves and null-checks every argument before calling it.
   */
  public ReviewItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnPlayVideo, @NonNull View btnReviewDetail,
      @NonNull ReviewHelpfulButton rhBtnLike, @NonNull SimpleDraweeView sdvImg,
      @NonNull SimpleDraweeView sdvItemImg, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvReviewCntt,
      @NonNull View vDivider, @NonNull View vItemArea) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.btnReviewDetail = btnReviewDetail;
    this.rhBtnLike = rhBtnLike;
    this.sdvImg = sdvImg;
    this.sdvItemImg = sdvItemImg;
    this.tvAuthor = tvAuthor;
    this.tvItemNm = tvItemNm;
    this.tvReviewCntt = tvReviewCntt;
    this.vDivider = vDivider;
    this.vItemArea = vItemArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params here, and the inflated root is
    // returned rather than parent.
    View root = inflater.inflate(LayoutIds.item_t_review_img_scroll_inner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.btnPlayVideo;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
      ButtonComponent btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = ViewIds.btnReviewDetail;
      View btnReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewDetail == null) {
        break missingId;
      }

      id = ViewIds.rhBtnLike;
      ReviewHelpfulButton rhBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (rhBtnLike == null) {
        break missingId;
      }

      id = ViewIds.sdvImg;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      id = ViewIds.sdvItemImg;
      SimpleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = ViewIds.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvReviewCntt;
      AppCompatTextView tvReviewCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCntt == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.vItemArea;
      View vItemArea = ViewBindings.findChildViewById(rootView, id);
      if (vItemArea == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ReviewItemBinding2((ConstraintLayout) rootView, btnPlayVideo, btnReviewDetail,
          rhBtnLike, sdvImg, sdvItemImg, tvAuthor, tvItemNm, tvReviewCntt, vDivider, vItemArea);
    }
    // id still holds the id that failed. For example, if tvAuthor is absent, the first five
    // lookups succeed, the sixth breaks out, and the message names the tvAuthor resource. The
    // label and this local share a name, which Java allows because labels and variables are kept
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
