/*
 * Wraps an inflated title-row layout and holds typed references to its child views: a barrier, two
 * guidelines, an ad icon, a button container, a text view inside it presumably, and main and sub
 * title views. Both inflate overloads funnel into bind, which looks up every required child under
 * the root by id and builds the binding only if all are found. Otherwise it throws with the
 * resource name of the first missing view. The fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;

public final class ItemTitleUnitEmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier bEnd;

    @NonNull
    public final LinearLayout btnAll;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final AdIconView ivAd;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final AppCompatTextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    /**
     * The constructor stores the views without checks; bind is the path that guarantees each one
     * was found under rootView.
     */
    public ItemTitleUnitEmBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Barrier bEnd, @NonNull LinearLayout btnAll, @NonNull Guideline glEnd,
                                  @NonNull Guideline glStart, @NonNull AdIconView ivAd, @NonNull TextView tvAll,
                                  @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle) {
        this.rootView = rootView;
        this.bEnd = bEnd;
        this.btnAll = btnAll;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivAd = ivAd;
        this.tvAll = tvAll;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from the inflated root.
        return rootView;
    }

    @NonNull
    public static ItemTitleUnitEmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleUnitEmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent; attaching, when asked for, is done by the addView call below.
        View root = inflater.inflate(LayoutIds.item_t_title_unit_em, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the binding is built from the inflated root
        // itself.
        return bind(root);
    }

    @NonNull
    public static ItemTitleUnitEmBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding that view's
        // id, so the return below is skipped and the error path runs.
        missingId:
        {
            id = ViewIds.bEnd;
            Barrier bEnd = ViewBindings.findChildViewById(rootView, id);
            if (bEnd == null) {
                break missingId;
            }

            id = ViewIds.btnAll;
            LinearLayout btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = ViewIds.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = ViewIds.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = ViewIds.ivAd;
            AdIconView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = ViewIds.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = ViewIds.tvMainTitle;
            AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemTitleUnitEmBinding((ConstraintLayout) rootView, bEnd, btnAll, glEnd, glStart,
                    ivAd, tvAll, tvMainTitle, tvSubTitle);
        }
        // The numeric id is turned into its resource name, so a missing tvSubTitle is reported by
        // name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
