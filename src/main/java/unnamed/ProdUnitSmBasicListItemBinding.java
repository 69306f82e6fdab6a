/*
 * Binds the prod_unit_sm_basic_list_item layout to typed final fields: its ConstraintLayout root
 * and twenty-seven child views, from text views and custom product views to layout-only helpers
 * such as barriers, guidelines and spaces. Creation runs inflate, then bind, then the constructor:
 * inflate builds the tree, attaches it to a parent only on request, and passes the root to bind.
 * bind looks up every child by ID in a fixed order and constructs the binding only when all are
 * found; otherwise it throws with the resource name of the first missing view. Callers then read
 * the public fields directly.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSmMediaView;
import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.component.CheckBoxComponent;

/**
 * Every field is final and set once by the constructor, so a binding never switches to a different
 * view tree after creation.
 */
public final class ProdUnitSmBasicListItemBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that only position their siblings, yet
   * bind still requires each one to exist.
   */
  @NonNull
  public final Barrier brInfo;

  @NonNull
  public final Barrier brItemInfo;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final CheckBoxComponent cbCheck;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ProdUnitSmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMark;

  /**
   * The four Space fields are empty spacer views; like the helpers above, a missing one makes bind
   * throw rather than leaving the field null.
   */
  @NonNull
  public final Space sBenefit;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final Space sTop;

  @NonNull
  public final SimpleDraweeView sdSsgMbrspImg;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvReleasePrice;

  @NonNull
  public final AppCompatTextView tvSmMallNm;

  @NonNull
  public final AppCompatTextView tvSsgMbrspLabel;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  @NonNull
  public final View vBottom;

  @NonNull
  public final RankingView vRanking;

  public ProdUnitSmBasicListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brInfo,
      @NonNull Barrier brItemInfo, @NonNull LikeButton btnLike, @NonNull CheckBoxComponent cbCheck,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ProdUnitSmMediaView pvRepMedia,
      @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitTopBenefitView rvTopMark, @NonNull Space sBenefit, @NonNull Space sBottom,
      @NonNull Space sMiddle, @NonNull Space sTop, @NonNull SimpleDraweeView sdSsgMbrspImg,
      @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
      @NonNull AppCompatTextView tvReleasePrice, @NonNull AppCompatTextView tvSmMallNm,
      @NonNull AppCompatTextView tvSsgMbrspLabel, @NonNull AppCompatTextView tvStrikeOutPrice,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull AppCompatTextView tvUnitPrice,
      @NonNull View vBottom, @NonNull RankingView vRanking) {
    this.rootView = rootView;
    this.brInfo = brInfo;
    this.brItemInfo = brItemInfo;
    this.btnLike = btnLike;
    this.cbCheck = cbCheck;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.pvRepMedia = pvRepMedia;
    this.pvStar = pvStar;
    this.rvBottomMark = rvBottomMark;
    this.rvTopMark = rvTopMark;
    this.sBenefit = sBenefit;
    this.sBottom = sBottom;
    this.sMiddle = sMiddle;
    this.sTop = sTop;
    this.sdSsgMbrspImg = sdSsgMbrspImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvReleasePrice = tvReleasePrice;
    this.tvSmMallNm = tvSmMallNm;
    this.tvSsgMbrspLabel = tvSsgMbrspLabel;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvUnitPrice = tvUnitPrice;
    this.vBottom = vBottom;
    this.vRanking = vRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at construction, narrowing the View return type declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ProdUnitSmBasicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitSmBasicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters from it,
    // while attachment is left to the addView step below.
    View root = inflater.inflate(LayoutIds.prod_unit_sm_basic_list_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a root with missing children is already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ProdUnitSmBasicListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in ASCII order of field name, and only the first missing ID is reported: if
      // brInfo and vRanking are both absent, the message names brInfo.
      id = ViewIds.brInfo;
      // The generic lookup result is cast to the declared type on assignment, so a view of the
      // wrong class under this ID throws ClassCastException.
      Barrier brInfo = ViewBindings.findChildViewById(rootView, id);
      if (brInfo == null) {
        break missingId;
      }

      id = ViewIds.brItemInfo;
      Barrier brItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (brItemInfo == null) {
        break missingId;
      }

      id = ViewIds.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = ViewIds.cbCheck;
      CheckBoxComponent cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // The guidelines, and later the spaces, show no content but are checked exactly like visible
      // views.
      id = ViewIds.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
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

      id = ViewIds.rvTopMark;
      ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMark == null) {
        break missingId;
      }

      id = ViewIds.sBenefit;
      Space sBenefit = ViewBindings.findChildViewById(rootView, id);
      if (sBenefit == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.sdSsgMbrspImg;
      SimpleDraweeView sdSsgMbrspImg = ViewBindings.findChildViewById(rootView, id);
      if (sdSsgMbrspImg == null) {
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

      id = ViewIds.tvReleasePrice;
      AppCompatTextView tvReleasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasePrice == null) {
        break missingId;
      }

      id = ViewIds.tvSmMallNm;
      AppCompatTextView tvSmMallNm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMallNm == null) {
        break missingId;
      }

      id = ViewIds.tvSsgMbrspLabel;
      AppCompatTextView tvSsgMbrspLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgMbrspLabel == null) {
        break missingId;
      }

      id = ViewIds.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      id = ViewIds.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // vBottom is typed as a plain View, so a view of any class with this ID passes.
      id = ViewIds.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = ViewIds.vRanking;
      RankingView vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups return non-null; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ProdUnitSmBasicListItemBinding((ConstraintLayout) rootView, brInfo, brItemInfo,
          btnLike, cbCheck, glLeft, glRight, pvRepMedia, pvStar, rvBottomMark, rvTopMark, sBenefit,
          sBottom, sMiddle, sTop, sdSsgMbrspImg, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm,
          tvReleasePrice, tvSmMallNm, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt, tvUnitPrice,
          vBottom, vRanking);
    }
    // id is always valid here because each step sets it before its lookup; getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
