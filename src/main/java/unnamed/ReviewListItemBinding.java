/*
 * Gives typed access to the root and nineteen child views of the item_t_review_list_item layout.
 * The inflate overloads build the view tree, optionally attach it to a parent, and hand it to
 * bind. bind looks up each required child by ID in a fixed order and passes them all to the
 * constructor, which only stores them. If any lookup fails, bind throws naming the first missing
 * ID, so a successfully built binding always holds every field set. Callers then read the public
 * final fields directly and use getRoot to place or reuse the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.detail.presentation.common.review.cmm.view.ReviewHelpfulButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.tool.button.OvalCartButton;
import com.tool.component.ButtonComponent;

/**
 * Instances are immutable holders of view references; they keep no other state and do not own or
 * recycle the views they point to.
 */
public final class ReviewListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcReviewDetail;

  @NonNull
  public final OvalCartButton btnCart;

  @NonNull
  public final LinearLayout clPagerContainer;

  /**
   * Guidelines draw nothing and only position siblings inside the ConstraintLayout, yet bind still
   * requires them to be present.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ReviewHelpfulButton rhBtnLike;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final SimpleDraweeView sdvItem;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvRegDate;

  @NonNull
  public final AppCompatTextView tvReviewCntt;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final View vItemArea;

  @NonNull
  public final ViewPager2 vpMedia;

  public ReviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcReviewDetail, @NonNull OvalCartButton btnCart,
      @NonNull LinearLayout clPagerContainer, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull ReviewHelpfulButton rhBtnLike,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvItem,
      @NonNull AppCompatTextView tvAuthor, @NonNull TextView tvCurPage,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvRegDate,
      @NonNull AppCompatTextView tvReviewCntt, @NonNull TextView tvTotalPage, @NonNull View vItemArea,
      @NonNull ViewPager2 vpMedia) {
    this.rootView = rootView;
    this.bcReviewDetail = bcReviewDetail;
    this.btnCart = btnCart;
    this.clPagerContainer = clPagerContainer;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.rhBtnLike = rhBtnLike;
    this.rvBottomMark = rvBottomMark;
    this.sdvItem = sdvItem;
    this.tvAuthor = tvAuthor;
    this.tvCurPage = tvCurPage;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvRegDate = tvRegDate;
    this.tvReviewCntt = tvReviewCntt;
    this.tvTotalPage = tvTotalPage;
    this.vItemArea = vItemArea;
    this.vpMedia = vpMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind; when inflate was called without
    // attaching, the caller must add this view to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // layout_* attributes on the root element are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent; passing parent still lets the inflater create layout params of the parent's
    // type.
    View root = inflater.inflate(R.layout.item_t_review_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, and
    // only the complete path reaches the return inside the block.
    missingId: {
      // Lookups run in field order, so the first absent view decides the error; for example, if
      // btnCart is missing, id stays R.id.btnCart, the already found bcReviewDetail is discarded
      // and the message names btnCart.
      id = R.id.bcReviewDetail;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, so a matching ID on the root would not count.
      ButtonComponent bcReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (bcReviewDetail == null) {
        break missingId;
      }

      id = R.id.btnCart;
      OvalCartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.clPagerContainer;
      LinearLayout clPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPagerContainer == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.rhBtnLike;
      ReviewHelpfulButton rhBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (rhBtnLike == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.sdvItem;
      SimpleDraweeView sdvItem = ViewBindings.findChildViewById(rootView, id);
      if (sdvItem == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCurPage;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvRegDate;
      AppCompatTextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tvReviewCntt;
      AppCompatTextView tvReviewCntt = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCntt == null) {
        break missingId;
      }

      id = R.id.tvTotalPage;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      id = R.id.vItemArea;
      // Typed only as View, so any view class in the layout satisfies this lookup.
      View vItemArea = ViewBindings.findChildViewById(rootView, id);
      if (vItemArea == null) {
        break missingId;
      }

      id = R.id.vpMedia;
      ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind does not have a
      // ConstraintLayout at its root, even when every child is found.
      return new ReviewListItemBinding((ConstraintLayout) rootView, bcReviewDetail, btnCart,
          clPagerContainer, glLeft, glRight, glTop, rhBtnLike, rvBottomMark, sdvItem, tvAuthor,
          tvCurPage, tvDcRate, tvDisplayPrice, tvItemNm, tvRegDate, tvReviewCntt, tvTotalPage,
          vItemArea, vpMedia);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with NullPointerException here rather than leaving a null field to
    // fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
