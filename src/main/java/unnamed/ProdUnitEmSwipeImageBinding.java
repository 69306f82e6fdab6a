/*
 * View binding for a ConstraintLayout-rooted layout with twenty required children: text views,
 * label components, an image view, several custom feature views, a cart button, and spacing and
 * constraint helpers. Callers either inflate, which creates the tree from the layout resource and
 * can attach it, or call bind on an already-inflated view. Both paths end in bind, which looks up
 * every child by id in a fixed order. If all are present, the constructor stores them as public
 * final fields; the first absent view stops binding with a NullPointerException naming its
 * resource.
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
import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitEmSwipeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that position other children and draw
     * nothing themselves.
     */
    @NonNull
    public final Barrier brItemInfoArea;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final LabelComponent lcCertifyMark;

    @NonNull
    public final LabelComponent lcPriceInfoMark;

    @NonNull
    public final ProdUnitDeliveryView pvDeliveryInfo;

    @NonNull
    public final ProdUnitEmMediaView pvRepMedia;

    @NonNull
    public final ProdUnitStarView pvStar;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    /**
     * android.widget.Space, unlike sMiddle below, which is a different class with the same simple
     * name and is therefore written fully qualified.
     */
    @NonNull
    public final Space sItemInfoBottom;

    @NonNull
    public final Space sItemInfoTop;

    @NonNull
    public final androidx.legacy.widget.Space sMiddle;

    /**
     * Fresco's image view, so images are loaded through that library's controller rather than
     * through a plain ImageView.
     */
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
    public final AppCompatTextView tvSsgMbrspLabel;

    @NonNull
    public final AppCompatTextView tvStrikeOutPrice;

    @NonNull
    public final AppCompatTextView tvSuffixTxt;

    @NonNull
    public final ExpandableCartButton vExpCart;

    /**
     * Takes the root plus twenty children in the order bind passes them. Several parameters share
     * a type (seven AppCompatTextView, two LabelComponent, two android.widget.Space), so they are
     * told apart only by position, and swapping two of them still compiles.
     */
    public ProdUnitEmSwipeImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier brItemInfoArea, @NonNull Guideline glRight,
            @NonNull LabelComponent lcCertifyMark, @NonNull LabelComponent lcPriceInfoMark,
            @NonNull ProdUnitDeliveryView pvDeliveryInfo, @NonNull ProdUnitEmMediaView pvRepMedia,
            @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark,
            @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop,
            @NonNull androidx.legacy.widget.Space sMiddle, @NonNull SimpleDraweeView sdSsgMbrspImg,
            @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate,
            @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm,
            @NonNull AppCompatTextView tvSsgMbrspLabel,
            @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull AppCompatTextView tvSuffixTxt,
            @NonNull ExpandableCartButton vExpCart) {
        this.rootView = rootView;
        this.brItemInfoArea = brItemInfoArea;
        this.glRight = glRight;
        this.lcCertifyMark = lcCertifyMark;
        this.lcPriceInfoMark = lcPriceInfoMark;
        this.pvDeliveryInfo = pvDeliveryInfo;
        this.pvRepMedia = pvRepMedia;
        this.pvStar = pvStar;
        this.rvBottomMark = rvBottomMark;
        this.sItemInfoBottom = sItemInfoBottom;
        this.sItemInfoTop = sItemInfoTop;
        this.sMiddle = sMiddle;
        this.sdSsgMbrspImg = sdSsgMbrspImg;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvSsgMbrspLabel = tvSsgMbrspLabel;
        this.tvStrikeOutPrice = tvStrikeOutPrice;
        this.tvSuffixTxt = tvSuffixTxt;
        this.vExpCart = vExpCart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProdUnitEmSwipeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither given a parent's layout params
        // nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProdUnitEmSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; the parent only supplies layout params, and attaching
        // is done by hand below.
        View root = inflater.inflate(LayoutIds.prod_unit_em_swipe_image_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a layout missing any required view fails right
        // here.
        return bind(root);
    }

    @NonNull
    public static ProdUnitEmSwipeImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Checks run in field order starting here, so when several views are absent only the
            // earliest is reported, and fixing it can expose the next one on the following run.
            id = ViewIds.brItemInfoArea;
            // findChildViewById's result takes the variable's declared type, so a view with this
            // id but of another class throws ClassCastException rather than breaking out.
            Barrier brItemInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (brItemInfoArea == null) {
                break missingId;
            }

            id = ViewIds.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ViewIds.lcCertifyMark;
            LabelComponent lcCertifyMark = ViewBindings.findChildViewById(rootView, id);
            if (lcCertifyMark == null) {
                break missingId;
            }

            id = ViewIds.lcPriceInfoMark;
            LabelComponent lcPriceInfoMark = ViewBindings.findChildViewById(rootView, id);
            if (lcPriceInfoMark == null) {
                break missingId;
            }

            id = ViewIds.pvDeliveryInfo;
            ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (pvDeliveryInfo == null) {
                break missingId;
            }

            id = ViewIds.pvRepMedia;
            ProdUnitEmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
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

            id = ViewIds.sMiddle;
            // Needs the fully qualified legacy Space type; declaring it as android.widget.Space
            // would make the lookup fail with ClassCastException if the layout uses the legacy
            // class.
            androidx.legacy.widget.Space sMiddle = ViewBindings.findChildViewById(rootView, id);
            if (sMiddle == null) {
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

            // Last lookup; reaching the return below means all twenty children were found.
            id = ViewIds.vExpCart;
            ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
            if (vExpCart == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ProdUnitEmSwipeImageBinding((ConstraintLayout) rootView, brItemInfoArea,
                    glRight, lcCertifyMark, lcPriceInfoMark, pvDeliveryInfo, pvRepMedia, pvStar,
                    rvBottomMark, sItemInfoBottom, sItemInfoTop, sMiddle, sdSsgMbrspImg, tvBrandNm,
                    tvDcRate, tvDisplayPrice, tvItemNm, tvSsgMbrspLabel, tvStrikeOutPrice,
                    tvSuffixTxt, vExpCart);
        }
        // id still holds the value set just before the failed lookup; for example, if only
        // tvDcRate is absent, id equals ViewIds.tvDcRate and its full resource name goes into the
        // message. getResourceName throws Resources.NotFoundException instead if the id has no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
