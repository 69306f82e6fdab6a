/*
 * Gives typed access to the views of the prod_unit_em_mini_image_item layout, whose
 * ConstraintLayout root holds layout helpers (a Barrier, a Guideline and three Space views), a
 * LabelComponent, three product views, five AppCompatTextViews and an ExpandableCartButton. Either
 * inflate overload builds the tree and calls bind, which fetches fifteen children by id in a fixed
 * order and passes them with the root into the constructor. If any one is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 * Callers then read the final fields or getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitEmMiniImageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The Barrier and Guideline are ConstraintLayout helpers that position other children; they
     * are bound like any view, so their ids must be present in the layout or bind fails.
     */
    @NonNull
    public final Barrier brItemInfoArea;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final LabelComponent lcCertifyMark;

    @NonNull
    public final ProdUnitDeliveryView pvDeliveryInfo;

    @NonNull
    public final ProdUnitEmMediaView pvRepMedia;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    /**
     * sBackPanel is typed as the androidx.legacy Space while the two item-info spacers use
     * android.widget.Space; the layout must inflate matching classes, since the lookup result is
     * cast to the declared type on assignment and a mismatch throws ClassCastException.
     */
    @NonNull
    public final Space sBackPanel;

    @NonNull
    public final android.widget.Space sItemInfoBottom;

    @NonNull
    public final android.widget.Space sItemInfoTop;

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

    @NonNull
    public final ExpandableCartButton vExpCart;

    /**
     * Takes the root followed by the children in the same order bind looks them up; it stores
     * references only and does no null checks, relying on bind to reject absent views.
     */
    public ProdUnitEmMiniImageItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier brItemInfoArea,
            @NonNull Guideline glRight,
            @NonNull LabelComponent lcCertifyMark,
            @NonNull ProdUnitDeliveryView pvDeliveryInfo,
            @NonNull ProdUnitEmMediaView pvRepMedia,
            @NonNull ProdUnitBottomBenefitView rvBottomMark,
            @NonNull Space sBackPanel,
            @NonNull android.widget.Space sItemInfoBottom,
            @NonNull android.widget.Space sItemInfoTop,
            @NonNull AppCompatTextView tvBrandNm,
            @NonNull AppCompatTextView tvDcRate,
            @NonNull AppCompatTextView tvDisplayPrice,
            @NonNull AppCompatTextView tvItemNm,
            @NonNull AppCompatTextView tvSuffixTxt,
            @NonNull ExpandableCartButton vExpCart
    ) {
        this.root = root;
        this.brItemInfoArea = brItemInfoArea;
        this.glRight = glRight;
        this.lcCertifyMark = lcCertifyMark;
        this.pvDeliveryInfo = pvDeliveryInfo;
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
        this.vExpCart = vExpCart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProdUnitEmMiniImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to that view's id; only reaching the return at its end means all fifteen children
        // were found.
        missingId: {
            id = ResourceIds.brItemInfoArea;
            Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (brItemInfoArea == null) {
                break missingId;
            }

            id = ResourceIds.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ResourceIds.lcCertifyMark;
            LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
            if (lcCertifyMark == null) {
                break missingId;
            }

            id = ResourceIds.pvDeliveryInfo;
            ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (pvDeliveryInfo == null) {
                break missingId;
            }

            id = ResourceIds.pvRepMedia;
            ProdUnitEmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
            if (pvRepMedia == null) {
                break missingId;
            }

            id = ResourceIds.rvBottomMark;
            ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomMark == null) {
                break missingId;
            }

            id = ResourceIds.sBackPanel;
            // Order decides the message: with sBackPanel and tvItemNm both missing, the exception
            // names sBackPanel because the search stops at the first null.
            Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
            if (sBackPanel == null) {
                break missingId;
            }

            id = ResourceIds.sItemInfoBottom;
            android.widget.Space sItemInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfoBottom == null) {
                break missingId;
            }

            id = ResourceIds.sItemInfoTop;
            android.widget.Space sItemInfoTop = ViewBindings.findChildViewById(rootView, id);
            if (sItemInfoTop == null) {
                break missingId;
            }

            id = ResourceIds.tvBrandNm;
            AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandNm == null) {
                break missingId;
            }

            id = ResourceIds.tvDcRate;
            AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDcRate == null) {
                break missingId;
            }

            id = ResourceIds.tvDisplayPrice;
            AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayPrice == null) {
                break missingId;
            }

            id = ResourceIds.tvItemNm;
            AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNm == null) {
                break missingId;
            }

            id = ResourceIds.tvSuffixTxt;
            AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSuffixTxt == null) {
                break missingId;
            }

            id = ResourceIds.vExpCart;
            // vExpCart is looked up last, so a layout missing only this button runs every earlier
            // lookup before failing.
            ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
            if (vExpCart == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout rather than searched for; a layout whose top
            // element is another type fails here with ClassCastException even after every child
            // was found.
            return new ProdUnitEmMiniImageItemBinding(
                (ConstraintLayout) rootView,
                brItemInfoArea,
                glRight,
                lcCertifyMark,
                pvDeliveryInfo,
                pvRepMedia,
                rvBottomMark,
                sBackPanel,
                sItemInfoBottom,
                sItemInfoTop,
                tvBrandNm,
                tvDcRate,
                tvDisplayPrice,
                tvItemNm,
                tvSuffixTxt,
                vExpCart
            );
        }
        // getResourceName turns the numeric id into its package:type/name string so the message
        // identifies the view; this runs only after a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProdUnitEmMiniImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag mean the root gets no layout params from a container and
        // is not attached; the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProdUnitEmMiniImageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is never asked to attach, so parent only supplies layout params; attaching
        // is done with addView afterwards, and a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(LayoutIds.prod_unit_em_mini_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so a missing child throws even after the
        // root has been added to parent.
        return bind(root);
    }
}
