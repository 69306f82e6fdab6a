/*
 * Gives typed access to the views of the review swipe item layout. The ConstraintLayout root holds
 * two barriers; media, star, review thumbnail, delivery and benefit views; two spaces; and the
 * price, name and review text views. An instance comes either from inflate, which builds the tree
 * from the layout resource, or from bind on an existing tree. bind resolves all fourteen children
 * by ID and throws, naming the first one it cannot find. The fields are final, so they keep
 * pointing at the same view objects for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.component.ProdUnitReviewNewThumbnailView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;

public final class ProdUnitReviewSwipeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final Barrier brReviewInfo;

  @NonNull
  public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitReviewNewThumbnailView rvReviewNewThumbnail;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvReviewContent;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  /**
   * bind calls this only after every lookup has succeeded. Direct callers must pass non-null views
   * themselves, because nothing here checks.
   */
  public ProdUnitReviewSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brItemInfo, @NonNull Barrier brReviewInfo,
      @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar,
      @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitReviewNewThumbnailView rvReviewNewThumbnail, @NonNull Space sBackPanel,
      @NonNull Space sMiddle, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull TextView tvReviewContent, @NonNull AppCompatTextView tvSuffixTxt) {
    this.rootView = rootView;
    this.brItemInfo = brItemInfo;
    this.brReviewInfo = brReviewInfo;
    this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvReviewNewThumbnail = rvReviewNewThumbnail;
    this.sBackPanel = sBackPanel;
    this.sMiddle = sMiddle;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvReviewContent = tvReviewContent;
    this.tvSuffixTxt = tvSuffixTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree's top view, the one inflate adds to a parent when asked.
    return rootView;
  }

  @NonNull
  public static ProdUnitReviewSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element are not applied until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitReviewSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params resolve against it, but never attaches during
    // inflation; when asked, attaching is done by the explicit addView. A true attachToParent with
    // a null parent fails at that cast or call.
    View root = inflater.inflate(LayoutIds.prod_unit_ssg_review_swipe_item, parent, false);
    if (attachToParent) {
      ((ViewGroup)parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitReviewSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id names exactly that view. Lookups run in field order, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = ViewIds.brItemInfo;
      // findChildViewById returns the descendant with this ID cast to the variable's type. A view
      // with the right ID but the wrong class throws ClassCastException here instead of giving
      // null.
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
        break missingId;
      }

      id = ViewIds.brReviewInfo;
      Barrier brReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (brReviewInfo == null) {
        break missingId;
      }

      id = ViewIds.pvDeliveryAndMallInfo;
      ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryAndMallInfo == null) {
        break missingId;
      }

      id = ViewIds.pvRepMedia;
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = ViewIds.pvStar;
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = ViewIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ViewIds.rvReviewNewThumbnail;
      ProdUnitReviewNewThumbnailView rvReviewNewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewNewThumbnail == null) {
        break missingId;
      }

      id = ViewIds.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ViewIds.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvReviewContent;
      TextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ProdUnitReviewSwipeItemBinding((ConstraintLayout) rootView, brItemInfo,
          brReviewInfo, pvDeliveryAndMallInfo, pvRepMedia, pvStar, rvBottomMark,
          rvReviewNewThumbnail, sBackPanel, sMiddle, tvDcRate, tvDisplayPrice, tvItemNm,
          tvReviewContent, tvSuffixTxt);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
