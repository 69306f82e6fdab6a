/*
 * Holds typed references to the views of the prod_unit_review_stack_item layout, whose root is a
 * ConstraintLayout with twelve required children: media, like and cart buttons, name and price
 * texts, delivery and mall info, stars, review text, thumbnails and benefit marks. inflate creates
 * the tree and passes its root to bind. bind resolves the children by id one after another and
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find, so callers never see a binding with a null field.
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

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;

/**
 * Binding for R.layout.prod_unit_review_stack_item; bind returns one only if every child view
 * below is found.
 */
public final class ProdUnitReviewStackItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the class bind casts the given root to; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final AppCompatTextView tvProductNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final ProdUnitReviewNewThumbnailView rvReviewNewThumbnail;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  /**
   * Private and called only from bind once all twelve lookups have returned a view; the arguments
   * are stored in the same order as they are declared.
   */
  private ProdUnitReviewStackItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull LikeButton btnLike, @NonNull CartButton btnCart, @NonNull AppCompatTextView tvProductNm, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvSuffixTxt, @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo, @NonNull ProdUnitStarView pvStar, @NonNull TextView tvReviewContent, @NonNull ProdUnitReviewNewThumbnailView rvReviewNewThumbnail, @NonNull ProdUnitBottomBenefitView rvBottomMark) {
    this.rootView = rootView;
    this.pvRepMedia = pvRepMedia;
    this.btnLike = btnLike;
    this.btnCart = btnCart;
    this.tvProductNm = tvProductNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
    this.pvStar = pvStar;
    this.tvReviewContent = tvReviewContent;
    this.rvReviewNewThumbnail = rvReviewNewThumbnail;
    this.rvBottomMark = rvBottomMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitReviewStackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitReviewStackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_unit_review_stack_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; bind then runs on the root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitReviewStackItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.pvRepMedia;
      // findChildViewById walks the descendants of rootView, not rootView itself, and yields null
      // for a root that is not a ViewGroup, in which case this first lookup already breaks out.
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.tvProductNm;
      // The result is cast to the declared type on assignment, so a view found under this id with
      // a different class throws ClassCastException instead of taking the break.
      AppCompatTextView tvProductNm = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNm == null) {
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

      id = R.id.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      id = R.id.pvDeliveryAndMallInfo;
      ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryAndMallInfo == null) {
        break missingId;
      }

      id = R.id.pvStar;
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.rvReviewNewThumbnail;
      ProdUnitReviewNewThumbnailView rvReviewNewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewNewThumbnail == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ProdUnitReviewStackItemBinding((ConstraintLayout) rootView, pvRepMedia, btnLike, btnCart, tvProductNm, tvDcRate, tvDisplayPrice, tvSuffixTxt, pvDeliveryAndMallInfo, pvStar, tvReviewContent, rvReviewNewThumbnail, rvBottomMark);
    }
    // Runs only after a break, when id still holds the failing lookup; for example, if only pvStar
    // is absent, the first eight lookups pass and the message ends in id/pvStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
