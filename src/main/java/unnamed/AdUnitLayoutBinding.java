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

import com.minolio.feature.product.unit.view.ProdUnitMiniDoubleSwipeView;
import com.tool.ad.AdIconView;

public final class AdUnitLayoutBinding implements ViewBinding {
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final AdIconView ivAd;
    @NonNull
    public final ProdUnitMiniDoubleSwipeView pvSwipeDouble;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final DividerBinding vDivider;

    public AdUnitLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull AdIconView adIconView, @NonNull ProdUnitMiniDoubleSwipeView prodUnitMiniDoubleSwipeView, @NonNull TextView textView, @NonNull DividerBinding dividerBinding) {
        this.root = constraintLayout;
        this.glLeft = guideline;
        this.glRight = guideline2;
        this.ivAd = adIconView;
        this.pvSwipeDouble = prodUnitMiniDoubleSwipeView;
        this.tvMainTitle = textView;
        this.vDivider = dividerBinding;
    }

    @NonNull
    public static AdUnitLayoutBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so the exception below names the first missing view.
        int i = ViewIds.glLeft;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = ViewIds.glRight;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline2 != null) {
                i = ViewIds.ivAd;
                AdIconView adIconView = (AdIconView) ViewBindings.findChildViewById(view, i);
                if (adIconView != null) {
                    i = ViewIds.pvSwipeDouble;
                    ProdUnitMiniDoubleSwipeView prodUnitMiniDoubleSwipeView = (ProdUnitMiniDoubleSwipeView) ViewBindings.findChildViewById(view, i);
                    if (prodUnitMiniDoubleSwipeView != null) {
                        i = ViewIds.tvMainTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds.vDivider;
                            // vDivider is an included layout, so the view is found as a plain View
                            // and wrapped by DividerBinding.bind instead of being cast.
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws ClassCastException.
                                return new AdUnitLayoutBinding((ConstraintLayout) view, guideline, guideline2, adIconView, prodUnitMiniDoubleSwipeView, textView, DividerBinding.bind(findChildViewById));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdUnitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdUnitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the parent's layout params apply; with z true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.pd_layout_ad_unit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
