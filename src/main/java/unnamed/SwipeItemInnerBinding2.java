/*
 * Binds the views of an inflated swipe item layout: a root ConstraintLayout plus seven required
 * children, namely a title block, a benefit view, an image and four text views. Both inflate
 * overloads inflate the layout resource and pass its root to bind. bind looks each child up by id
 * in a fixed order and builds the holder only when every one is found. The fields are final, so a
 * binding keeps the same views for its whole lifetime.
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
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

public final class SwipeItemInnerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;

    @NonNull
    public final SimpleDraweeView sdItemImg;

    @NonNull
    public final AppCompatTextView tvDcRate;

    @NonNull
    public final AppCompatTextView tvDisplayPrice;

    @NonNull
    public final AppCompatTextView tvItemNm;

    @NonNull
    public final AppCompatTextView tvStrikeOutPrice;

    /**
     * Stores the views as given; bind checks that each one exists before it calls this.
     */
    public SwipeItemInnerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clTitle,
            @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdItemImg,
            @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
            @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvStrikeOutPrice) {
        this.rootLayout = rootLayout;
        this.clTitle = clTitle;
        this.rvBottomMark = rvBottomMark;
        this.sdItemImg = sdItemImg;
        this.tvDcRate = tvDcRate;
        this.tvDisplayPrice = tvDisplayPrice;
        this.tvItemNm = tvItemNm;
        this.tvStrikeOutPrice = tvStrikeOutPrice;

    }

    /**
     * Returns the same view that bind received, which callers use as the item's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups are nested, so the first missing child stops the search. For example, with tvDcRate
     * absent, tvDisplayPrice, tvItemNm and tvStrikeOutPrice are never looked up, and the exception
     * names tvDcRate.
     */
    @NonNull
    public static SwipeItemInnerBinding2 bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int resId = ViewIds.clTitle;
        ConstraintLayout clTitleInstance = (ConstraintLayout)ViewBindings.findChildViewById(view, resId);
        if(clTitleInstance != null) {

            resId = ViewIds.rvBottomMark;
            ProdUnitBottomBenefitView rvBottomMarkInstance = (ProdUnitBottomBenefitView)ViewBindings.findChildViewById(view, resId);
            if(rvBottomMarkInstance != null) {

                resId = ViewIds.sdItemImg;
                SimpleDraweeView sdItemImgInstance = (SimpleDraweeView)ViewBindings.findChildViewById(view, resId);
                if(sdItemImgInstance != null) {

                    resId = ViewIds.tvDcRate;
                    AppCompatTextView tvDcRateInstance = (AppCompatTextView)ViewBindings.findChildViewById(view, resId);
                    if(tvDcRateInstance != null) {

                        resId = ViewIds.tvDisplayPrice;
                        AppCompatTextView tvDisplayPriceInstance = (AppCompatTextView)ViewBindings.findChildViewById(view, resId);
                        if(tvDisplayPriceInstance != null) {

                            resId = ViewIds.tvItemNm;
                            AppCompatTextView tvItemNmInstance = (AppCompatTextView)ViewBindings.findChildViewById(view, resId);
                            if(tvItemNmInstance != null) {

                                resId = ViewIds.tvStrikeOutPrice;
                                AppCompatTextView tvStrikeOutPriceInstance = (AppCompatTextView)ViewBindings.findChildViewById(view, resId);
                                if(tvStrikeOutPriceInstance != null) {

                                    // The passed view itself becomes the root, so it must be a
                                    // ConstraintLayout or this cast throws ClassCastException.
                                    return new SwipeItemInnerBinding2((ConstraintLayout)view
                                            , clTitleInstance
                                            , rvBottomMarkInstance
                                            , sdItemImgInstance
                                            , tvDcRateInstance
                                            , tvDisplayPriceInstance
                                            , tvItemNmInstance
                                            , tvStrikeOutPriceInstance
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        String missingResId = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResId));
    }

    @NonNull
    public static SwipeItemInnerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeItemInnerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // always false here and is done by hand on the next line.
        View root = inflater.inflate(LayoutIds.item_t_stack_swipe_item_inner_em, parent, false);
        // A true attachToRoot needs a non-null parent. The view is added before bind runs, so if a
        // child is missing it stays attached to parent when bind throws.
        if(attachToRoot) parent.addView(root);
        return bind(root);
    }

}
