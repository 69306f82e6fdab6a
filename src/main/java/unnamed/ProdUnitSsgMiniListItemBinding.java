/*
 * Holds typed references to the views of its inflated layout: a ConstraintLayout root and eighteen
 * children, from barriers and spaces to custom widgets and text views. Both inflate overloads
 * build the layout detached, add it to the parent only on request, and pass the root to bind. bind
 * looks up the children one at a time in a fixed order and throws on the first one missing, so a
 * binding exists only when every child was found. Instances carry no state beyond these final
 * references.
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

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;
import com.tool.component.LabelComponent;

public final class ProdUnitSsgMiniListItemBinding implements ViewBinding {

    /**
     * Barriers, like the two below, are layout helpers with no content of their own, yet bind
     * still requires each of them to exist.
     */
    @NonNull
    public final Barrier brBtn;

    @NonNull
    public final Barrier brItemInfo;

    @NonNull
    public final Barrier brItemInfoArea;

    /**
     * bind casts the found view to CartButton, and to GiftButton below. An id placed on a view of
     * another type makes bind fail with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final CartButton btnCart;

    @NonNull
    public final GiftButton btnGift;

    /**
     * Required like every other child; a layout variant without it cannot be bound by this class.
     */
    @NonNull
    public final LabelComponent lcCertifyMark;

    /**
     * This is the exact view passed to bind. Unlike the children, it is not looked up but cast
     * directly.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo;

    @NonNull
    public final ProdUnitSsgMediaView pvRepMedia;

    @NonNull
    public final ProdUnitStarView pvStar;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    /**
     * The three Space fields, like the barriers, take part in layout only, and each is still a
     * mandatory lookup.
     */
    @NonNull
    public final Space sButton;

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
     * Stores references only, without lookups or null checks. Several parameters share a type
     * (three Barriers, three Spaces and five AppCompatTextViews). A swap between same-typed
     * arguments compiles yet leaves fields pointing at the wrong views, so the order must stay in
     * step with the call in bind.
     */
    public ProdUnitSsgMiniListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brBtn, @NonNull Barrier brItemInfo, @NonNull Barrier brItemInfoArea, @NonNull CartButton btnCart, @NonNull GiftButton btnGift, @NonNull LabelComponent lcCertifyMark, @NonNull ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo, @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitStarView pvStar, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sButton, @NonNull Space sItemInfoBottom, @NonNull Space sItemInfoTop, @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvSuffixTxt) {
        this.rootView = rootView;
        this.brBtn = brBtn;
        this.brItemInfo = brItemInfo;
        this.brItemInfoArea = brItemInfoArea;
        this.btnCart = btnCart;
        this.btnGift = btnGift;
        this.lcCertifyMark = lcCertifyMark;
        this.pvDeliveryAndMallInfo = pvDeliveryAndMallInfo;
        this.pvRepMedia = pvRepMedia;
        this.pvStar = pvStar;
        this.rvBottomMark = rvBottomMark;
        this.sButton = sButton;
        this.sItemInfoBottom = sItemInfoBottom;
        this.sItemInfoTop = sItemInfoTop;
        this.tvBrandNm = tvBrandNm;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvSuffixTxt = tvSuffixTxt;
    }

    /**
     * Each call does all eighteen lookups afresh and returns a new binding; nothing is cached
     * between calls.
     */
    @NonNull
    public static ProdUnitSsgMiniListItemBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress; when a lookup returns null, the thrown
        // message uses this id to name the missing view.
        int id = ViewIds.brBtn;
        // findChildViewById searches the root's descendants, not the root itself. It yields null
        // when none carries the id, which sends control straight to the throw.
        Barrier brBtn = (Barrier) ViewBindings.findChildViewById(view, id);
        if (brBtn != null) {
            id = ViewIds.brItemInfo;
            Barrier brItemInfo = (Barrier) ViewBindings.findChildViewById(view, id);
            if (brItemInfo != null) {
                id = ViewIds.brItemInfoArea;
                Barrier brItemInfoArea = (Barrier) ViewBindings.findChildViewById(view, id);
                if (brItemInfoArea != null) {
                    id = ViewIds.btnCart;
                    // Lookup order only decides which view is reported when several are missing.
                    // With btnCart and tvItemNm both absent, only btnCart is named.
                    CartButton btnCart = (CartButton) ViewBindings.findChildViewById(view, id);
                    if (btnCart != null) {
                        id = ViewIds.btnGift;
                        GiftButton btnGift = (GiftButton) ViewBindings.findChildViewById(view, id);
                        if (btnGift != null) {
                            id = ViewIds.lcCertifyMark;
                            LabelComponent lcCertifyMark = (LabelComponent) ViewBindings.findChildViewById(view, id);
                            if (lcCertifyMark != null) {
                                id = ViewIds.pvDeliveryAndMallInfo;
                                ProdUnitDeliveryAndMallView pvDeliveryAndMallInfo = (ProdUnitDeliveryAndMallView) ViewBindings.findChildViewById(view, id);
                                if (pvDeliveryAndMallInfo != null) {
                                    id = ViewIds.pvRepMedia;
                                    ProdUnitSsgMediaView pvRepMedia = (ProdUnitSsgMediaView) ViewBindings.findChildViewById(view, id);
                                    if (pvRepMedia != null) {
                                        id = ViewIds.pvStar;
                                        ProdUnitStarView pvStar = (ProdUnitStarView) ViewBindings.findChildViewById(view, id);
                                        if (pvStar != null) {
                                            id = ViewIds.rvBottomMark;
                                            ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(view, id);
                                            if (rvBottomMark != null) {
                                                id = ViewIds.sButton;
                                                Space sButton = (Space) ViewBindings.findChildViewById(view, id);
                                                if (sButton != null) {
                                                    id = ViewIds.sItemInfoBottom;
                                                    Space sItemInfoBottom = (Space) ViewBindings.findChildViewById(view, id);
                                                    if (sItemInfoBottom != null) {
                                                        id = ViewIds.sItemInfoTop;
                                                        Space sItemInfoTop = (Space) ViewBindings.findChildViewById(view, id);
                                                        if (sItemInfoTop != null) {
                                                            id = ViewIds.tvBrandNm;
                                                            AppCompatTextView tvBrandNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvBrandNm != null) {
                                                                id = ViewIds.tvDcRate;
                                                                AppCompatTextView tvDcRate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvDcRate != null) {
                                                                    id = ViewIds.tvDisplayPrice;
                                                                    AppCompatTextView tvDisplayPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvDisplayPrice != null) {
                                                                        id = ViewIds.tvItemNm;
                                                                        AppCompatTextView tvItemNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvItemNm != null) {
                                                                            id = ViewIds.tvSuffixTxt;
                                                                            AppCompatTextView tvSuffixTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvSuffixTxt != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The root cast happens here, after the
                                                                                // lookups, so a root of another type fails only once
                                                                                // every child exists.
                                                                                return new ProdUnitSsgMiniListItemBinding((ConstraintLayout) view, brBtn, brItemInfo, brItemInfoArea, btnCart, btnGift, lcCertifyMark, pvDeliveryAndMallInfo, pvRepMedia, pvStar, rvBottomMark, sButton, sItemInfoBottom, sItemInfoTop, tvBrandNm, tvDcRate, tvDisplayPrice, tvItemNm, tvSuffixTxt);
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
        // Worked case: brBtn and brItemInfo are found but brItemInfoArea is not. id then equals
        // ViewIds.brItemInfoArea, getResourceName turns it into its full resource name for the
        // message, and the fifteen later lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProdUnitSsgMiniListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching: the caller receives a root with no parent and must add it
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, the same object bind received.
        return this.rootView;
    }

    @NonNull
    public static ProdUnitSsgMiniListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated detached, and attachToParent decides attachment below, so bind sees the
        // inflated root rather than the parent.
        View inflate = layoutInflater.inflate(LayoutIds.prod_unit_ssg_mini_list_item, viewGroup, false);
        // attachToParent true with a null viewGroup throws a NullPointerException.
        if (attachToParent) {
            // addView runs before bind, so bind works on a view already in the parent's hierarchy.
            // The lookups search only below the root, so the parent's other children are never
            // considered.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
