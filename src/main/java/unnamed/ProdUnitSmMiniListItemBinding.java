/*
 * Holds typed references to fifteen views of one product list item layout. inflate creates the
 * layout and hands its root to bind. bind looks up each of the fourteen required children by ID
 * and either builds the holder or throws, naming the first child it could not find. The
 * constructor only stores what it is given, so bind is the path that ensures every field is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitSmMiniListItemBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each child field below holds the view that bind found under the ViewIds entry of the same
   * name.
   */
  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final Barrier brItemInfoArea;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final LabelComponent lcCertifyMark;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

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
   * Stores the views without checking them; callers other than bind must supply non-null views
   * themselves.
   */
  public ProdUnitSmMiniListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brItemInfo, @NonNull Barrier brItemInfoArea, @NonNull LikeButton btnLike,
      @NonNull LabelComponent lcCertifyMark, @NonNull ProdUnitSmMediaView pvRepMedia,
      @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvSuffixTxt) {
    this.root = rootView;
    this.brItemInfo = brItemInfo;
    this.brItemInfoArea = brItemInfoArea;
    this.btnLike = btnLike;
    this.lcCertifyMark = lcCertifyMark;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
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
    // Returns the stored root, which is the same view that was passed to bind.
    return root;
  }

  @NonNull
  public static ProdUnitSmMiniListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmMiniListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and then adds the root by hand; the parent still lets
    // the inflater build layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.prod_unit_sm_mini_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so a missing child throws
    // only after addView has already run.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants and not the root itself, so rootView must be
   * a ViewGroup that contains all fourteen IDs.
   */
  @NonNull
  public static ProdUnitSmMiniListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its ID.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the error name the right view after a break.
      id = ViewIds.brItemInfo;
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
        break missingId;
      }

      id = ViewIds.brItemInfoArea;
      Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfoArea == null) {
        break missingId;
      }

      id = ViewIds.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ViewIds.lcCertifyMark;
      LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
      if (lcCertifyMark == null) {
        break missingId;
      }

      id = ViewIds.pvRepMedia;
      ProdUnitSmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.sItemInfoBottom;
      Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoBottom == null) {
        break missingId;
      }

      id = ViewIds.sItemInfoTop;
      Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sItemInfoTop == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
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

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new ProdUnitSmMiniListItemBinding((ConstraintLayout) rootView, brItemInfo,
          brItemInfoArea, btnLike, lcCertifyMark, pvRepMedia, pvStar, rvBottomMark, sItemInfoBottom,
          sItemInfoTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSuffixTxt);
    }
    // Resolves the failed ID to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
