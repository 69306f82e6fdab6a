/*
 * Binds an inflated ad-unit layout to typed references for its guidelines, ad icon, double swipe
 * view, title text and an included divider. Both inflate overloads end in bind, and bind can also
 * wrap a view that was inflated elsewhere. bind looks up the children in a fixed order and throws
 * at the first one missing, so a built instance holds a non-null reference in every field. The
 * view passed to bind must be a ConstraintLayout, because it is cast without a check.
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

import com.minolio.feature.product.unit.view.ProdUnitMiniDoubleSwipeView;
import com.tool.ad.AdIconView;

/**
 * Fields are assigned once in the constructor and are final, so a binding always refers to the
 * views it was built with.
 */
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
    /**
     * Nested binding for the included divider, built by DividerBinding.bind from the child found
     * under ViewIds.vDivider.
     */
    @NonNull
    public final DividerBinding vDivider;

    /**
     * Stores the references without looking anything up or checking them; bind is the path that
     * confirms each view exists before it calls this.
     */
    public AdUnitLayoutBinding(@NonNull ConstraintLayout root, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull AdIconView ivAd, @NonNull ProdUnitMiniDoubleSwipeView pvSwipeDouble, @NonNull TextView tvMainTitle, @NonNull DividerBinding vDivider) {
        this.root = root;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.ivAd = ivAd;
        this.pvSwipeDouble = pvSwipeDouble;
        this.tvMainTitle = tvMainTitle;
        this.vDivider = vDivider;
    }

    @NonNull
    public static AdUnitLayoutBinding bind(@NonNull View view) {
        // id holds the ID being looked up, so the exception below names the first missing view.
        int id = ViewIds.glLeft;
        // findChildViewById returns null when no child has the ID; a child of another type fails
        // the cast with ClassCastException instead of reaching the message below.
        Guideline glLeft = (Guideline) ViewBindings.findChildViewById(view, id);
        if (glLeft != null) {
            id = ViewIds.glRight;
            Guideline glRight = (Guideline) ViewBindings.findChildViewById(view, id);
            if (glRight != null) {
                id = ViewIds.ivAd;
                AdIconView ivAd = (AdIconView) ViewBindings.findChildViewById(view, id);
                if (ivAd != null) {
                    id = ViewIds.pvSwipeDouble;
                    ProdUnitMiniDoubleSwipeView pvSwipeDouble = (ProdUnitMiniDoubleSwipeView) ViewBindings.findChildViewById(view, id);
                    if (pvSwipeDouble != null) {
                        id = ViewIds.tvMainTitle;
                        TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvMainTitle != null) {
                            id = ViewIds.vDivider;
                            // Kept as a plain View because it is only handed to
                            // DividerBinding.bind, which builds the nested binding from it.
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                // The root is cast to ConstraintLayout here; a root of any other
                                // type throws ClassCastException.
                                return new AdUnitLayoutBinding((ConstraintLayout) view, glLeft, glRight, ivAd, pvSwipeDouble, tvMainTitle, DividerBinding.bind(findChildViewById));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if glLeft and glRight are found
        // but ivAd is absent, id still holds ViewIds.ivAd and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdUnitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated view is not attached and gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdUnitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply; with attachToParent true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.pd_layout_ad_unit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the view
        // already attached to viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind.
        return this.root;
    }
}
