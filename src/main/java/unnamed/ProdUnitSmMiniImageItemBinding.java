/*
 * Holds typed references to the root and fourteen child views of a product item layout, so callers
 * skip repeated lookups. inflate creates the view tree and passes it to bind. bind finds each
 * required child by ID, and only when all are found does it build the binding through the
 * constructor. Otherwise it throws, naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.tool.component.LabelComponent;

/**
 * A view binding class for the layout R.layout.prod_unit_sm_mini_image_item
 */
public final class ProdUnitSmMiniImageItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout to fill this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier brItemInfoArea;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final Space sItemInfoBottom;

  @NonNull
  public final Space sItemInfoTop;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  /**
   * Stores the given views as they are; bind is the path that checks none of them is null before
   * calling this.
   */
  public ProdUnitSmMiniImageItemBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier brItemInfoArea, @NonNull LikeButton btnLike, @NonNull Guideline glRight,
      @NonNull LabelComponent lcCertifyMark, @NonNull ProdUnitSmMediaView pvRepMedia,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sBackPanel,
      @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvSuffixTxt) {
    this.root = root;
    this.brItemInfoArea = brItemInfoArea;
    this.btnLike = btnLike;
    this.glRight = glRight;
    this.lcCertifyMark = lcCertifyMark;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.sBackPanel = sBackPanel;
    this.sItemInfoBottom = sItemInfoBottom;
    this.sItemInfoTop = sItemInfoTop;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvSuffixTxt = tvSuffixTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProdUnitSmMiniImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, while id
    // keeps the ID of the lookup that failed.
    missingId: {
      id = R.id.brItemInfoArea;
      // findChildViewById searches only the views beneath rootView, so a root carrying this ID
      // does not count; a root that is not a ViewGroup fails at this first lookup.
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // Guideline and Barrier are not drawn but are still required lookups; removing either from
      // the layout makes bind throw.
      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.lcCertifyMark;
      LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = R.id.pvRepMedia;
      ProdUnitSmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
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

      id = R.id.sItemInfoBottom;
      Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = R.id.sItemInfoTop;
      Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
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

      id = R.id.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; every child
      // passed here is already known to be non-null.
      return new ProdUnitSmMiniImageItemBinding((ConstraintLayout) rootView, brItemInfoArea,
          btnLike, glRight, lcCertifyMark, pvRepMedia, rvBottomMark, sBackPanel, sItemInfoBottom,
          sItemInfoTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSuffixTxt);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its resource name for
    // the message, so a failure at tvDcRate reports that name and not the earlier IDs that were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProdUnitSmMiniImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmMiniImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout parameters.
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.prod_unit_sm_mini_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing it throws after the root is already in
    // the parent.
    return bind(root);
  }
}
