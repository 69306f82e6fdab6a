/*
 * Holds typed references to the views of the item_t_pm_item_single_swipe_inner layout, so callers
 * reach each child without repeated lookups. inflate creates that layout, optionally adds it to a
 * parent, then passes the root to bind. bind looks up eleven child IDs in a fixed order under the
 * root and builds the binding only when every one is found; otherwise it throws naming the first
 * missing ID. The root itself must be a ConstraintLayout, since bind casts it when building the
 * result.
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
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.tool.ad.AdIconView;

public final class PmItemSingleSwipeInnerBinding implements ViewBinding {
    /**
     * Every field is final and set once by the constructor, so a binding keeps pointing at the
     * views found when it was built.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaxHeightDummyView dummy;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final ProdUnitBottomBenefitView rvBottomMark;
    @NonNull
    public final Space sMiddle;
    @NonNull
    public final SimpleDraweeView sdImage;
    @NonNull
    public final TextView tvDcRate;
    @NonNull
    public final TextView tvDispPrice;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final AdIconView vAdIcon;

    /**
     * Stores the given views as they are, with no checks of its own; bind calls it only after
     * finding every view under the root.
     */
    public PmItemSingleSwipeInnerBinding(@NonNull ConstraintLayout rootView, @NonNull MaxHeightDummyView dummy, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sMiddle, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvDcRate, @NonNull TextView tvDispPrice, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull AdIconView vAdIcon) {
        this.rootView = rootView;
        this.dummy = dummy;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.rvBottomMark = rvBottomMark;
        this.sMiddle = sMiddle;
        this.sdImage = sdImage;
        this.tvDcRate = tvDcRate;
        this.tvDispPrice = tvDispPrice;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
        this.vAdIcon = vAdIcon;
    }

    /**
     * Returns the root handed to bind, already typed as ConstraintLayout for ViewBinding callers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PmItemSingleSwipeInnerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the exception below can name the
        // view that failed.
        int id = ViewIds.dummy;
        // findChildViewById searches the root's descendants; if a view with this ID has another
        // type, the cast throws ClassCastException rather than the missing-view error below.
        MaxHeightDummyView dummy = (MaxHeightDummyView) ViewBindings.findChildViewById(rootView, id);
        if (dummy != null) {
            id = ViewIds.glLeft;
            Guideline glLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glLeft != null) {
                id = ViewIds.glRight;
                Guideline glRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (glRight != null) {
                    id = ViewIds.rvBottomMark;
                    ProdUnitBottomBenefitView rvBottomMark = (ProdUnitBottomBenefitView) ViewBindings.findChildViewById(rootView, id);
                    if (rvBottomMark != null) {
                        id = ViewIds.sMiddle;
                        Space sMiddle = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (sMiddle != null) {
                            id = ViewIds.sdImage;
                            SimpleDraweeView sdImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                            if (sdImage != null) {
                                id = ViewIds.tvDcRate;
                                TextView tvDcRate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDcRate != null) {
                                    id = ViewIds.tvDispPrice;
                                    TextView tvDispPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDispPrice != null) {
                                        id = ViewIds.tvMainTitle;
                                        TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvMainTitle != null) {
                                            id = ViewIds.tvSubTitle;
                                            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvSubTitle != null) {
                                                id = ViewIds.vAdIcon;
                                                AdIconView vAdIcon = (AdIconView) ViewBindings.findChildViewById(rootView, id);
                                                if (vAdIcon != null) {
                                                    // rootView is cast only here, after all children are
                                                    // found, so a root that is not a ConstraintLayout
                                                    // fails with ClassCastException, not a missing-view
                                                    // message.
                                                    return new PmItemSingleSwipeInnerBinding((ConstraintLayout) rootView, dummy, glLeft, glRight, rvBottomMark, sMiddle, sdImage, tvDcRate, tvDispPrice, tvMainTitle, tvSubTitle, vAdIcon);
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
        // Reached only when a lookup returned null. id names the first missing ID, and the views
        // after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PmItemSingleSwipeInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PmItemSingleSwipeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params from the parent while the
        // attach is left to the next step.
        View root = inflater.inflate(LayoutIds.item_t_pm_item_single_swipe_inner, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; a null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }
}
