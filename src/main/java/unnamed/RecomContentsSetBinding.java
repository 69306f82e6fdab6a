/*
 * Binds the pd_layout_recom_contents_set_standard layout to typed fields: two Guidelines, two
 * Spaces, a LabelComponent, a ProdUnitImageSwipeView, a SimpleDraweeView and two TextViews under a
 * ConstraintLayout root. Either inflate overload inflates the layout detached, adds it to the
 * parent only on request, and returns bind's result. bind resolves all nine children by id in a
 * fixed order and either returns a binding holding every one or throws, naming the first id it
 * could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.ProdUnitImageSwipeView;
import com.tool.component.LabelComponent;

public final class RecomContentsSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Guidelines and Spaces draw nothing, yet bind treats them as required just like every other
     * child.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final LabelComponent lcLabel;

    @NonNull
    public final ProdUnitImageSwipeView pvSwipe;

    @NonNull
    public final Space sBottom;

    @NonNull
    public final Space sTopSpace;

    @NonNull
    public final SimpleDraweeView sdBanner;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores its arguments as given, without checks; the non-null guarantee comes only from bind's
     * lookups.
     */
    public RecomContentsSetBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
            @NonNull Guideline glRight, @NonNull LabelComponent lcLabel,
            @NonNull ProdUnitImageSwipeView pvSwipe, @NonNull Space sBottom,
            @NonNull Space sTopSpace, @NonNull SimpleDraweeView sdBanner,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.lcLabel = lcLabel;
        this.pvSwipe = pvSwipe;
        this.sBottom = sBottom;
        this.sTopSpace = sTopSpace;
        this.sdBanner = sdBanner;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecomContentsSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecomContentsSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so bind receives the
        // layout's own root.
        View root = inflater.inflate(LayoutIds.pd_layout_recom_contents_set_standard, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecomContentsSetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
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

            id = ViewIds.lcLabel;
            LabelComponent lcLabel = ViewBindings.findChildViewById(rootView, id);
            if (lcLabel == null) {
                break missingId;
            }

            id = ViewIds.pvSwipe;
            ProdUnitImageSwipeView pvSwipe = ViewBindings.findChildViewById(rootView, id);
            if (pvSwipe == null) {
                break missingId;
            }

            id = ViewIds.sBottom;
            Space sBottom = ViewBindings.findChildViewById(rootView, id);
            if (sBottom == null) {
                break missingId;
            }

            id = ViewIds.sTopSpace;
            Space sTopSpace = ViewBindings.findChildViewById(rootView, id);
            if (sTopSpace == null) {
                break missingId;
            }

            // Example: if glLeft through sTopSpace are found but sdBanner is not, the block exits
            // here, tvSubTitle and tvTitle are never looked up, and the exception names sdBanner.
            id = ViewIds.sdBanner;
            SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
            if (sdBanner == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here instead of the missing-view exception.
            return new RecomContentsSetBinding((ConstraintLayout) rootView, glLeft, glRight,
                    lcLabel, pvSwipe, sBottom, sTopSpace, sdBanner, tvSubTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the full
        // resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
