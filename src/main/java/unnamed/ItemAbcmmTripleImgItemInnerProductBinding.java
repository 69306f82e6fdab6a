/*
 * View binding for the layout item_abcmm_triple_img_item_inner_product. The inflate overloads
 * inflate that layout and pass the resulting root view to bind. bind looks up ten child views by
 * id and wraps them, with the root, in one immutable object. If any lookup finds nothing, bind
 * throws, so callers never receive a binding with missing views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.tool.ad.AdIconView;

/**
 * All fields are public, final and set once in the constructor, so a binding never changes after
 * creation.
 */
public final class ItemAbcmmTripleImgItemInnerProductBinding implements ViewBinding {
    @NonNull
    public final CartButton btnCart;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;
    /**
     * The root passed to bind, exposed through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SimpleDraweeView sdvFesta;
    @NonNull
    public final SimpleDraweeView sdvProduct;
    @NonNull
    public final TextView tvDcRate;
    @NonNull
    public final TextView tvMainText;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final AdIconView vAdIcon;
    /**
     * Held as a plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View vAdultOverlay;

    /**
     * Takes the root first and then the ten children in field order; bind passes them in this same
     * order.
     */
    public ItemAbcmmTripleImgItemInnerProductBinding(@NonNull ConstraintLayout rootView, @NonNull CartButton btnCart, @NonNull Guideline glRight, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvFesta, @NonNull SimpleDraweeView sdvProduct, @NonNull TextView tvDcRate, @NonNull TextView tvMainText, @NonNull TextView tvPrice, @NonNull AdIconView vAdIcon, @NonNull View vAdultOverlay) {
        this.rootView = rootView;
        this.btnCart = btnCart;
        this.glRight = glRight;
        this.rvBottomMark = rvBottomMark;
        this.sdvFesta = sdvFesta;
        this.sdvProduct = sdvProduct;
        this.tvDcRate = tvDcRate;
        this.tvMainText = tvMainText;
        this.tvPrice = tvPrice;
        this.vAdIcon = vAdIcon;
        this.vAdultOverlay = vAdultOverlay;
    }

    /**
     * Each lookup only runs if the one before succeeded, so the nested ifs stop at the first
     * missing view.
     */
    @NonNull
    public static ItemAbcmmTripleImgItemInnerProductBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the exception below names the view
        // that was missing.
        int id = ViewIds.btnCart;
        // A view with the right id but a different class fails this cast with ClassCastException,
        // not the NullPointerException below.
        CartButton btnCart = (CartButton) ViewBindings.findChildViewById(view, id);
        if (btnCart != null) {
            id = ViewIds.glRight;
            Guideline glRight = (Guideline) ViewBindings.findChildViewById(view, id);
            if (glRight != null) {
                id = ViewIds.rvBottomMark;
                ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(view, id);
                if (rvBottomMark != null) {
                    id = ViewIds.sdvFesta;
                    SimpleDraweeView sdvFesta = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if (sdvFesta != null) {
                        id = ViewIds.sdvProduct;
                        SimpleDraweeView sdvProduct = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                        if (sdvProduct != null) {
                            id = ViewIds.tvDcRate;
                            TextView tvDcRate = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDcRate != null) {
                                id = ViewIds.tvMainText;
                                TextView tvMainText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvMainText != null) {
                                    id = ViewIds.tvPrice;
                                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPrice != null) {
                                        id = ViewIds.vAdIcon;
                                        AdIconView vAdIcon = (AdIconView) ViewBindings.findChildViewById(view, id);
                                        if (vAdIcon != null) {
                                            id = ViewIds.vAdultOverlay;
                                            // No cast here because the field type is View.
                                            View vAdultOverlay = ViewBindings.findChildViewById(view, id);
                                            if (vAdultOverlay != null) {
                                                // bind requires the root itself to be a
                                                // ConstraintLayout; any other root class throws
                                                // ClassCastException here.
                                                return new ItemAbcmmTripleImgItemInnerProductBinding((ConstraintLayout) view, btnCart, glRight, rvBottomMark, sdvFesta, sdvProduct, tvDcRate, tvMainText, tvPrice, vAdIcon, vAdultOverlay);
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
        // Reached only when some lookup returned null. The message uses the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching; with no parent, the inflater has nothing to build
     * the root's layout params from.
     */
    @NonNull
    public static ItemAbcmmTripleImgItemInnerProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAbcmmTripleImgItemInnerProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false so the inflater itself never attaches; attaching is done by hand
        // just below.
        View inflate = layoutInflater.inflate(LayoutIds.item_abcmm_triple_img_item_inner_product, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true and viewGroup is null, this throws NullPointerException.
            viewGroup.addView(inflate);
        }
        // Binding happens after any attaching, so a missing child view throws even though the root
        // is already in the parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
