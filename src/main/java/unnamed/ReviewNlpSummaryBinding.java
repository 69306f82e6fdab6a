/*
 * Binds the review-summary layout: a ConstraintLayout with two Guidelines (glStart and glEnd), an
 * ImageView sdvGpt and two AppCompatTextViews. inflate produces the tree and delegates to bind,
 * which checks the five children in the order glEnd, glStart, sdvGpt, tvSummaryContent, tvTitle
 * and either returns the binding or throws for the first absent one. The fields are final, so a
 * binding stays tied to the views it was created from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewNlpSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    /**
     * Declared as ImageView, so bind accepts any ImageView subclass under this ID.
     */
    @NonNull
    public final ImageView sdvGpt;

    @NonNull
    public final AppCompatTextView tvSummaryContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ReviewNlpSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull ImageView sdvGpt,
            @NonNull AppCompatTextView tvSummaryContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.sdvGpt = sdvGpt;
        this.tvSummaryContent = tvSummaryContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewNlpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewNlpSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only shapes layout params, and addView below runs
        // only when asked.
        View root = inflater.inflate(LayoutIds.pd_layout_review_nlp_summary, parent, false);
        // A true flag with a null parent fails on addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewNlpSummaryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Guidelines are required like any other view; a layout missing glEnd fails before glStart
        // is even searched, with id still ResourceIds.glEnd.
        missingId: {
            id = ResourceIds.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = ResourceIds.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = ResourceIds.sdvGpt;
            ImageView sdvGpt = ViewBindings.findChildViewById(rootView, id);
            if (sdvGpt == null) {
                break missingId;
            }

            id = ResourceIds.tvSummaryContent;
            AppCompatTextView tvSummaryContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryContent == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five lookups succeeded; the root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new ReviewNlpSummaryBinding((ConstraintLayout) rootView, glEnd, glStart, sdvGpt,
                    tvSummaryContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
