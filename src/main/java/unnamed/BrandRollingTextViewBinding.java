/*
 * Binds the views of a rolling brand ranking layout, which holds a current row and a next row,
 * each with a brand name and a rank text, under a ConstraintLayout root. The inflate methods
 * inflate the layout resource and pass its root to bind. bind looks up six required children by id
 * and builds the binding, or throws if any of them is absent. The fields are final, and getRoot
 * returns the root the binding was built on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for view_brand_rolling_text_view.xml
 */
public final class BrandRollingTextViewBinding implements ViewBinding {
    /**
     * The root view of view_brand_rolling_text_view.xml
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The current ranking item layout.
     */
    @NonNull
    public final LinearLayout layoutCurrent;

    /**
     * The next ranking item layout.
     */
    @NonNull
    public final LinearLayout layoutNext;

    /**
     * The current brand name text.
     */
    @NonNull
    public final TextView tvCurrBrandNm;

    /**
     * The current brand ranking text.
     */
    @NonNull
    public final TextView tvCurrRank;

    /**
     * The next brand name text.
     */
    @NonNull
    public final TextView tvNextBrandNm;

    /**
     * The next brand ranking text.
     */
    @NonNull
    public final TextView tvNextRank;

    /**
     * Stores the given views as they are; bind supplies views that were all found under one root.
     */
    public BrandRollingTextViewBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull LinearLayout layoutCurrent, @NonNull LinearLayout layoutNext,
                                       @NonNull TextView tvCurrBrandNm, @NonNull TextView tvCurrRank,
                                       @NonNull TextView tvNextBrandNm, @NonNull TextView tvNextRank) {
        this.rootLayout = rootLayout;
        this.layoutCurrent = layoutCurrent;
        this.layoutNext = layoutNext;
        this.tvCurrBrandNm = tvCurrBrandNm;
        this.tvCurrRank = tvCurrRank;
        this.tvNextBrandNm = tvNextBrandNm;
        this.tvNextRank = tvNextRank;
    }

    @NonNull
    public static BrandRollingTextViewBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so when a break leaves the block it still names the
        // view that was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below, and success returns from
        // inside, so the code after the block runs only when a view is missing.
        missingId: {
            id = ViewIds.layoutCurrent;
            // A null result means no view under rootView has this id, and the cast assumes a found
            // view is a LinearLayout.
            LinearLayout layoutCurrent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrent == null) {
                break missingId;
            }

            id = ViewIds.layoutNext;
            LinearLayout layoutNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNext == null) {
                break missingId;
            }

            id = ViewIds.tvCurrBrandNm;
            TextView tvCurrBrandNm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrBrandNm == null) {
                break missingId;
            }

            id = ViewIds.tvCurrRank;
            TextView tvCurrRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrRank == null) {
                break missingId;
            }

            id = ViewIds.tvNextBrandNm;
            TextView tvNextBrandNm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextBrandNm == null) {
                break missingId;
            }

            id = ViewIds.tvNextRank;
            TextView tvNextRank = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextRank == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind expects the passed view itself to be
            // a ConstraintLayout, and any other type fails the cast.
            return new BrandRollingTextViewBinding((ConstraintLayout) rootView, layoutCurrent,
                    layoutNext, tvCurrBrandNm, tvCurrRank, tvNextBrandNm, tvNextRank);
        }
        // Turns the numeric id of the missing view into its resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BrandRollingTextViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout's own root is what reaches bind; when
        // attachToParent is true the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.view_brand_rolling_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandRollingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the inflated root is returned detached, for the caller
        // to add to a view tree.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
