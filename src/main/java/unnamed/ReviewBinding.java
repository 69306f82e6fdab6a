/*
 * Wraps an inflated review row layout so callers reach its ten child views through typed fields
 * instead of repeated lookups. Callers either use one of the inflate overloads, which always end
 * in bind, or hand an already inflated root to bind directly. bind looks up each child under the
 * root in a fixed order. It either builds the binding from all ten or throws for the first one it
 * cannot find. Once built, the binding only holds references and does not track later changes to
 * the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;

/**
 * Binding for R.layout.review; bind returns one only if every child view below is found.
 */
public final class ReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to FrameLayout, so a
   * layout whose root is another view type fails there with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  @NonNull
  public final AppCompatTextView tvProductNm;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final ProdUnitReviewNewThumbnailView rvReviewNewThumbnail;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ExpandableCartButton vExpCart;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what the NonNull
   * annotations on the parameters rely on.
   */
  private ReviewBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitDeliveryView pvDeliveryInfo, @NonNull AppCompatTextView tvProductNm, @NonNull Space sMiddle, @NonNull AppCompatTextView tvDisplayPrice, @NonNull ProdUnitReviewNewThumbnailView rvReviewNewThumbnail, @NonNull TextView tvReviewContent, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sBackPanel, @NonNull ProdUnitStarView pvStar, @NonNull ExpandableCartButton vExpCart) {
    this.rootView = rootView;
    this.pvDeliveryInfo = pvDeliveryInfo;
    this.tvProductNm = tvProductNm;
    this.sMiddle = sMiddle;
    this.tvDisplayPrice = tvDisplayPrice;
    this.rvReviewNewThumbnail = rvReviewNewThumbnail;
    this.tvReviewContent = tvReviewContent;
    this.rvBottomMark = rvBottomMark;
    this.sBackPanel = sBackPanel;
    this.pvStar = pvStar;
    this.vExpCart = vExpCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups search the root's descendants, and their order decides which id is reported. If
      // both tvProductNm and pvStar are absent, id still holds tvProductNm when the block is left,
      // so the message names that one.
      id = R.id.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tvProductNm;
      AppCompatTextView tvProductNm = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNm == null) {
        break missingId;
      }

      id = R.id.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.rvReviewNewThumbnail;
      ProdUnitReviewNewThumbnailView rvReviewNewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewNewThumbnail == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = R.id.pvStar;
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = R.id.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the views are passed in the order of the
      // constructor's parameters.
      return new ReviewBinding((FrameLayout) rootView, pvDeliveryInfo, tvProductNm, sMiddle, tvDisplayPrice, rvReviewNewThumbnail, tvReviewContent, rvBottomMark, sBackPanel, pvStar, vExpCart);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
