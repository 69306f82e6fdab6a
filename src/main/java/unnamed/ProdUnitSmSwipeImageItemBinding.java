/*
 * Holds typed references to the twenty-one child views of one product unit layout plus its
 * ConstraintLayout root, so callers skip repeated lookups. inflate builds the layout from
 * LayoutIds.prod_unit_sm_swipe_image_item, optionally adds it to a parent, then passes it to bind.
 * bind looks up each child by its ViewIds entry in a fixed order, stops at the first one missing
 * and throws NullPointerException naming it. Only when all are found does bind call the
 * constructor. After that, getRoot and the public fields give direct access and nothing is looked
 * up again.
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
import com.tool.component.LabelComponent;

public final class ProdUnitSmSwipeImageItemBinding implements ViewBinding {

    /**
     * Like every field here, bind requires it even though a Barrier only positions other views.
     * With it absent, bind throws before looking up btnLike.
     */
    @NonNull
    public final Barrier brItemInfoArea;

    /**
     * The layout must hold a LikeButton under this id; a view of another class there makes the
     * cast in bind throw ClassCastException instead of NullPointerException.
     */
    @NonNull
    public final LikeButton btnLike;

    @NonNull
    public final Guideline glRight;

    /**
     * lcCertifyMark and lcPriceInfoMark share the LabelComponent type, so only their ids tell them
     * apart; swapping the ids in the layout would bind them crosswise with no error.
     */
    @NonNull
    public final LabelComponent lcCertifyMark;

    @NonNull
    public final LabelComponent lcPriceInfoMark;

    /**
     * pvRepMedia and pvStar are each the only field of their type, so a wrong view under either id
     * surfaces as ClassCastException in bind rather than as a silent mix-up.
     */
    @NonNull
    public final ProdUnitSmMediaView pvRepMedia;

    @NonNull
    public final ProdUnitStarView pvStar;

    /**
     * rvBottomMark and rvTopMark have distinct types, so, unlike the LabelComponent pair, swapped
     * ids here fail at the cast.
     */
    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    @NonNull
    public final ProdUnitTopBenefitView rvTopMark;

    /**
     * The exact view passed to bind, cast to ConstraintLayout; every other field is a view found
     * under it by id.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The three Space views share one type, so, as with the LabelComponents, only the ids keep
     * each field on the right view.
     */
    @NonNull
    public final Space sItemInfo;

    @NonNull
    public final Space sItemInfoBottom;

    @NonNull
    public final Space sItemInfoTop;

    /**
     * The only SimpleDraweeView in the layout; it is looked up after the three Space views and
     * before any text view, so its absence stops bind before tvBrandNm.
     */
    @NonNull
    public final SimpleDraweeView sdSsgMbrspImg;

    /**
     * The eight AppCompatTextView fields share one type, so a mix-up between their ids passes
     * every cast and goes unnoticed by bind.
     */
    @NonNull
    public final AppCompatTextView tvBrandNm;

    @NonNull
    public final AppCompatTextView tvDcRate;

    /**
     * tvDisplayPrice and tvStrikeOutPrice are separate required views; bind needs both to exist in
     * the layout, regardless of their visibility.
     */
    @NonNull
    public final AppCompatTextView tvDisplayPrice;

    @NonNull
    public final AppCompatTextView tvItemNm;

    @NonNull
    public final AppCompatTextView tvSmMallNm;

    @NonNull
    public final AppCompatTextView tvSsgMbrspLabel;

    @NonNull
    public final AppCompatTextView tvStrikeOutPrice;

    @NonNull
    public final AppCompatTextView tvSuffixTxt;

    /**
     * Stores each argument as given and neither checks for null nor looks anything up. The
     * guarantee that every field is present comes from bind, which calls this only after all
     * lookups succeed.
     */
    public ProdUnitSmSwipeImageItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier brItemInfoArea,
            @NonNull LikeButton btnLike, @NonNull Guideline glRight, @NonNull LabelComponent lcCertifyMark,
            @NonNull LabelComponent lcPriceInfoMark, @NonNull ProdUnitSmMediaView pvRepMedia,
            @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
            @NonNull ProdUnitTopBenefitView rvTopMark, @NonNull Space sItemInfo, @NonNull Space sItemInfoBottom,
            @NonNull Space sItemInfoTop,
            @NonNull SimpleDraweeView sdSsgMbrspImg, @NonNull AppCompatTextView tvBrandNm,
            @NonNull AppCompatTextView tvDcRate,
            @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
            @NonNull AppCompatTextView tvSmMallNm,
            @NonNull AppCompatTextView tvSsgMbrspLabel, @NonNull AppCompatTextView tvStrikeOutPrice,
            @NonNull AppCompatTextView tvSuffixTxt) {
        this.root = root;
        this.brItemInfoArea = brItemInfoArea;
        this.btnLike = btnLike;
        this.glRight = glRight;
        this.lcCertifyMark = lcCertifyMark;
        this.lcPriceInfoMark = lcPriceInfoMark;
        this.pvRepMedia = pvRepMedia;
        this.pvStar = pvStar;
        this.rvBottomMark = rvBottomMark;
        this.rvTopMark = rvTopMark;
        this.sItemInfo = sItemInfo;
        this.sItemInfoBottom = sItemInfoBottom;
        this.sItemInfoTop = sItemInfoTop;
        this.sdSsgMbrspImg = sdSsgMbrspImg;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvSmMallNm = tvSmMallNm;
        this.tvSsgMbrspLabel = tvSsgMbrspLabel;
        this.tvStrikeOutPrice = tvStrikeOutPrice;
        this.tvSuffixTxt = tvSuffixTxt;
    }

    /**
     * Turns an already inflated view into a binding. The caller must pass the layout's root, since
     * view is both searched for children and cast to the root type.
     */
    @NonNull
    public static ProdUnitSmSwipeImageItemBinding bind(@NonNull View view) {
        // id always holds the id of the lookup last tried. The throws below read id, so each step
        // must set id before its lookup, or the error names the wrong view.
        int id = ViewIds.brItemInfoArea;
        // findChildViewById searches the children under view for id and returns null when none
        // matches. A null result passes the cast and is caught by the check below; a found view of
        // another class throws ClassCastException here.
        Barrier brItemInfoArea = (Barrier) ViewBindings.findChildViewById(view, id);
        if (brItemInfoArea != null) {
            id = ViewIds.btnLike;
            LikeButton btnLike = (LikeButton) ViewBindings.findChildViewById(view, id);
            if (btnLike != null) {
                id = ViewIds.glRight;
                Guideline glRight = (Guideline) ViewBindings.findChildViewById(view, id);
                if (glRight != null) {
                    id = ViewIds.lcCertifyMark;
                    LabelComponent lcCertifyMark = (LabelComponent) ViewBindings.findChildViewById(view, id);
                    // The two LabelComponent lookups run back to back. Since the cast cannot tell
                    // them apart, the id assigned just before each lookup is the only thing
                    // pairing field to view.
                    if (lcCertifyMark != null) {
                        id = ViewIds.lcPriceInfoMark;
                        LabelComponent lcPriceInfoMark = (LabelComponent) ViewBindings.findChildViewById(view, id);
                        if (lcPriceInfoMark != null) {
                            id = ViewIds.pvRepMedia;
                            ProdUnitSmMediaView pvRepMedia = (ProdUnitSmMediaView) ViewBindings
                                    .findChildViewById(view, id);
                            if (pvRepMedia != null) {
                                id = ViewIds.pvStar;
                                ProdUnitStarView pvStar = (ProdUnitStarView) ViewBindings
                                        .findChildViewById(view, id);
                                if (pvStar != null) {
                                    id = ViewIds.rvBottomMark;
                                    ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings
                                            .findChildViewById(view, id);
                                    if (rvBottomMark != null) {
                                        id = ViewIds.rvTopMark;
                                        ProdUnitTopBenefitView rvTopMark = (ProdUnitTopBenefitView) ViewBindings
                                                .findChildViewById(view, id);
                                        if (rvTopMark != null) {
                                            // sItemInfo, sItemInfoBottom and sItemInfoTop become sItemInfo,
                                            // sItemInfoBottom and sItemInfoTop, in that order.
                                            id = ViewIds.sItemInfo;
                                            Space sItemInfo = (Space) ViewBindings.findChildViewById(view, id);
                                            if (sItemInfo != null) {
                                                id = ViewIds.sItemInfoBottom;
                                                Space sItemInfoBottom = (Space) ViewBindings.findChildViewById(view, id);
                                                if (sItemInfoBottom != null) {
                                                    id = ViewIds.sItemInfoTop;
                                                    Space sItemInfoTop = (Space) ViewBindings.findChildViewById(view, id);
                                                    if (sItemInfoTop != null) {
                                                        id = ViewIds.sdSsgMbrspImg;
                                                        SimpleDraweeView sdSsgMbrspImg = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                                                        if (sdSsgMbrspImg != null) {
                                                            // tvBrandNm through tvSuffixTxt map
                                                            // in order to tvBrandNm, tvDcRate, tvDisplayPrice,
                                                            // tvItemNm, tvSmMallNm, tvSsgMbrspLabel,
                                                            // tvStrikeOutPrice and tvSuffixTxt.
                                                            id = ViewIds.tvBrandNm;
                                                            AppCompatTextView tvBrandNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvBrandNm != null) {
                                                                id = ViewIds.tvDcRate;
                                                                AppCompatTextView tvDcRate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                // Each lookup adds one nesting level. When tvDcRate
                                                                // is null, this if has no else, so control drops
                                                                // through the closing braces to the final throw and
                                                                // the remaining six text view lookups never run.
                                                                if (tvDcRate != null) {
                                                                    id = ViewIds.tvDisplayPrice;
                                                                    AppCompatTextView tvDisplayPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvDisplayPrice != null) {
                                                                        id = ViewIds.tvItemNm;
                                                                        AppCompatTextView tvItemNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvItemNm != null) {
                                                                            id = ViewIds.tvSmMallNm;
                                                                            AppCompatTextView tvSmMallNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvSmMallNm != null) {
                                                                                id = ViewIds.tvSsgMbrspLabel;
                                                                                AppCompatTextView tvSsgMbrspLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvSsgMbrspLabel != null) {
                                                                                    id = ViewIds.tvStrikeOutPrice;
                                                                                    AppCompatTextView tvStrikeOutPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvStrikeOutPrice != null) {
                                                                                        id = ViewIds.tvSuffixTxt;
                                                                                        AppCompatTextView tvSuffixTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvSuffixTxt != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. The root cast needs view itself to be a
                                                                                            // ConstraintLayout; another root type throws
                                                                                            // ClassCastException even though every child was
                                                                                            // found.
                                                                                            return new ProdUnitSmSwipeImageItemBinding((ConstraintLayout) view, brItemInfoArea, btnLike, glRight, lcCertifyMark, lcPriceInfoMark, pvRepMedia, pvStar, rvBottomMark, rvTopMark, sItemInfo, sItemInfoBottom, sItemInfoTop, sdSsgMbrspImg, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSmMallNm, tvSsgMbrspLabel, tvStrikeOutPrice, tvSuffixTxt);
                                                                                        }
                                                                                        // Reached when only tvSuffixTxt, the last lookup, is
                                                                                        // missing; getResourceName turns id into the
                                                                                        // package:type/entry name put in the message.
                                                                                        String resourceName = view.getResources().getResourceName(id);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                    }
                                                                                    // Each throw sits right after the if whose view was
                                                                                    // null. For example, with tvStrikeOutPrice absent,
                                                                                    // id is ViewIds.tvStrikeOutPrice, its if is skipped,
                                                                                    // and this throw names that view.
                                                                                    String resourceName2 = view.getResources().getResourceName(id);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                                                                }
                                                                                String resourceName3 = view.getResources().getResourceName(id);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                                                                            } else {
                                                                                // The else is taken when tvSmMallNm is null; its
                                                                                // form differs from the neighbouring throws, but the
                                                                                // message is built from id the same way.
                                                                                String resourceName4 = view.getResources().getResourceName(id);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every earlier nested if without an else falls through to here, with id still holding the
        // id that failed. If glRight is absent, id equals ViewIds.glRight and the message names it.
        // Lookups after the first failure never run, so only one missing view is reported per
        // call.
        String resourceName5 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
    }

    /**
     * Uses no parent, so the root is built without layout params from a parent and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ProdUnitSmSwipeImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProdUnitSmSwipeImageItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so layout params are built, but attaching is done below by hand. attachToParent
        // true with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(LayoutIds.prod_unit_sm_swipe_image_item, viewGroup, false);
        // Adding to viewGroup happens before bind, so if bind then throws, the inflated view stays
        // in viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The fresh view is bound at once; this is where a layout missing any required child
        // fails.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received; no lookup happens here.
        return this.root;
    }
}
