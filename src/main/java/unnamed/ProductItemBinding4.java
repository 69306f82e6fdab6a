/*
 * View binding for a product item layout. inflate builds the layout, and bind looks up a cart
 * button, a benefit view, an image and two text views by ID. The constructor then stores those
 * views with the root as typed fields, so callers avoid repeated lookups. bind needs a
 * ConstraintLayout root that contains every one of those children, otherwise it throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

public final class ProductItemBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CartButton btnCart;
    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;
    @NonNull
    public final SimpleDraweeView sdvImage;
    /**
     * tvDispPrice and tvItemNm share a type, so bind tells them apart only by their IDs.
     */
    @NonNull
    public final AppCompatTextView tvDispPrice;
    @NonNull
    public final AppCompatTextView tvItemNm;

    public ProductItemBinding4(@NonNull ConstraintLayout rootView, @NonNull CartButton btnCart, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvImage, @NonNull AppCompatTextView tvDispPrice, @NonNull AppCompatTextView tvItemNm) {
        this.rootView = rootView;
        this.btnCart = btnCart;
        this.rvBottomMark = rvBottomMark;
        this.sdvImage = sdvImage;
        this.tvDispPrice = tvDispPrice;
        this.tvItemNm = tvItemNm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProductItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here and attaching is done below, so bind always receives the inflated
        // layout root; with true, inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds.item_t_together_item_inner, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProductItemBinding4 bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null, id still holds that
        // view's ID at the error below. Example: if btnCart and rvBottomMark are found but
        // sdvImage is not, id equals ViewIds.sdvImage.
        int id = ViewIds.btnCart;
        CartButton btnCart = (CartButton)ViewBindings.findChildViewById(rootView, id);
        if (btnCart != null) {
            id = ViewIds.rvBottomMark;
            ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView)ViewBindings.findChildViewById(rootView, id);
            if (rvBottomMark != null) {
                id = ViewIds.sdvImage;
                SimpleDraweeView sdvImage = (SimpleDraweeView)ViewBindings.findChildViewById(rootView, id);
                if (sdvImage != null) {
                    id = ViewIds.tvDispPrice;
                    AppCompatTextView tvDispPrice = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvDispPrice != null) {
                        id = ViewIds.tvItemNm;
                        AppCompatTextView tvItemNm = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvItemNm != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            return new ProductItemBinding4((ConstraintLayout)rootView, btnCart, rvBottomMark, sdvImage, tvDispPrice, tvItemNm);
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its resource name so the exception names the
        // view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
