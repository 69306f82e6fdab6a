/*
 * Binds the prod_unit_sm_review_swipe_item layout to fifteen typed, final view references: the
 * ConstraintLayout root plus fourteen required children. The inflate overloads build the view tree
 * and delegate to bind. bind looks up each child by id in the same order as the constructor
 * parameters and stops at the first one missing. A missing child becomes a NullPointerException
 * carrying that id's resource name; when all are present the root is cast to ConstraintLayout and
 * the binding is constructed once, with no later reassignment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.media.ProdUnitReviewMediaView;

public final class ProdUnitReviewSwipeItemBinding2 implements ViewBinding {
    /**
     * The inflated layout root; unlike the children it is not looked up by id but taken from the
     * view passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * glLeft and glRight are the first two lookups, so a layout without them fails before any
     * content view is checked.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final ProdUnitReviewMediaView pvRepMedia;

    @NonNull
    public final ProdUnitStarView pvStar;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    @NonNull
    public final ProdUnitTopBenefitView rvTopMark;

    /**
     * Both Space fields must exist in the layout even though a Space draws nothing; bind rejects
     * the layout without them.
     */
    @NonNull
    public final Space sBackPanel;

    @NonNull
    public final Space sItemInfo;

    @NonNull
    public final AppCompatTextView tvBrandNm;

    @NonNull
    public final AppCompatTextView tvDcRate;

    @NonNull
    public final AppCompatTextView tvDisplayPrice;

    @NonNull
    public final AppCompatTextView tvItemNm;

    @NonNull
    public final AppCompatTextView tvMallNm;

    @NonNull
    public final AppCompatTextView tvSuffixTxt;

    /**
     * Callers normally go through bind, which only reaches this constructor once every child was
     * found non-null; calling it directly skips that check.
     */
    public ProdUnitReviewSwipeItemBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ProdUnitReviewMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull ProdUnitTopBenefitView rvTopMark, @NonNull Space sBackPanel, @NonNull Space sItemInfo, @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvMallNm, @NonNull AppCompatTextView tvSuffixTxt) {
        this.rootView = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.pvRepMedia = pvRepMedia;
        this.pvStar = pvStar;
        this.rvBottomMark = rvBottomMark;
        this.rvTopMark = rvTopMark;
        this.sBackPanel = sBackPanel;
        this.sItemInfo = sItemInfo;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvMallNm = tvMallNm;
        this.tvSuffixTxt = tvSuffixTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProdUnitReviewSwipeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProdUnitReviewSwipeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout parameters; attachment is deferred so that bind always
        // receives the layout's own root.
        View root = inflater.inflate(LayoutIds.prod_unit_sm_review_swipe_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is then called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProdUnitReviewSwipeItemBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Each step sets id before the lookup so that, on a null result, the break leaves id
            // pointing at the view that was missing.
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
            ProdUnitReviewMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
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

            // Lookups continue in constructor order; a missing sBackPanel, for example, exits with
            // id equal to ViewIds.sBackPanel even though all six earlier children were found.
            id = ViewIds.sBackPanel;
            Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
            if (sBackPanel == null) {
                break missingId;
            }

            id = ViewIds.sItemInfo;
            Space sItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfo == null) {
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

            id = ViewIds.tvMallNm;
            AppCompatTextView tvMallNm = ViewBindings.findChildViewById(rootView, id);
            if (tvMallNm == null) {
                break missingId;
            }

            // tvSuffixTxt is the last required child; passing this check means the binding will be
            // built.
            id = ViewIds.tvSuffixTxt;
            AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSuffixTxt == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all fourteen children were resolved.
            return new ProdUnitReviewSwipeItemBinding2((ConstraintLayout) rootView, glLeft, glRight,
                    pvRepMedia, pvStar, rvBottomMark, rvTopMark, sBackPanel, sItemInfo, tvBrandNm,
                    tvDcRate, tvDisplayPrice, tvItemNm, tvMallNm, tvSuffixTxt);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
