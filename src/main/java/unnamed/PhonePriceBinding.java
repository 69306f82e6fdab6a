/*
 * Binds a ConstraintLayout that holds one Group and sixteen text views, named in sets for
 * original, disp, official grant, additional grant and commission, plus tvCommissionnfo. bind
 * looks up the seventeen child views by id in a fixed order. It either builds the binding from all
 * of them or throws a NullPointerException naming the first one missing. Both inflate overloads
 * inflate the layout and hand its root to bind, so every binding instance they return holds every
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhonePriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group applies visibility to all the views it references at once, so
     * changing gCommission affects those views together.
     */
    @NonNull
    public final Group gCommission;

    @NonNull
    public final TextView tvAdditionalGrant;

    @NonNull
    public final TextView tvAdditionalGrantPrice;

    @NonNull
    public final TextView tvAdditionalGrantPriceSub;

    @NonNull
    public final TextView tvCommission;

    @NonNull
    public final TextView tvCommissionPrice;

    @NonNull
    public final TextView tvCommissionPriceSub;

    @NonNull
    public final TextView tvCommissionnfo;

    @NonNull
    public final TextView tvDisp;

    @NonNull
    public final TextView tvDispPrice;

    @NonNull
    public final TextView tvDispPriceSub;

    @NonNull
    public final TextView tvOfficialGrant;

    @NonNull
    public final TextView tvOfficialGrantPrice;

    @NonNull
    public final TextView tvOfficialGrantSub;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvOriginalPriceSub;

    public PhonePriceBinding(@NonNull ConstraintLayout root, @NonNull Group gCommission,
            @NonNull TextView tvAdditionalGrant, @NonNull TextView tvAdditionalGrantPrice,
            @NonNull TextView tvAdditionalGrantPriceSub, @NonNull TextView tvCommission,
            @NonNull TextView tvCommissionPrice, @NonNull TextView tvCommissionPriceSub,
            @NonNull TextView tvCommissionnfo, @NonNull TextView tvDisp,
            @NonNull TextView tvDispPrice, @NonNull TextView tvDispPriceSub,
            @NonNull TextView tvOfficialGrant, @NonNull TextView tvOfficialGrantPrice,
            @NonNull TextView tvOfficialGrantSub, @NonNull TextView tvOriginal,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPriceSub) {
        this.root = root;
        this.gCommission = gCommission;
        this.tvAdditionalGrant = tvAdditionalGrant;
        this.tvAdditionalGrantPrice = tvAdditionalGrantPrice;
        this.tvAdditionalGrantPriceSub = tvAdditionalGrantPriceSub;
        this.tvCommission = tvCommission;
        this.tvCommissionPrice = tvCommissionPrice;
        this.tvCommissionPriceSub = tvCommissionPriceSub;
        this.tvCommissionnfo = tvCommissionnfo;
        this.tvDisp = tvDisp;
        this.tvDispPrice = tvDispPrice;
        this.tvDispPriceSub = tvDispPriceSub;
        this.tvOfficialGrant = tvOfficialGrant;
        this.tvOfficialGrantPrice = tvOfficialGrantPrice;
        this.tvOfficialGrantSub = tvOfficialGrantSub;
        this.tvOriginal = tvOriginal;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalPriceSub = tvOriginalPriceSub;
    }

    /**
     * Returns the same ConstraintLayout given to the constructor, typed more narrowly than
     * ViewBinding's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhonePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached with no parent; the caller must add the returned root to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhonePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater uses parent only for
        // layout params and returns the inflated root, which bind needs; attaching is done by hand
        // below.
        View root = inflater.inflate(LayoutIds.pd_layout_phone_price, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhonePriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup stores its id before searching, so the break carries the id of the first
        // missing view, and later views are never searched. For example, if tvCommission and
        // tvDisp are both absent, the checks stop at tvCommission and the message names only that
        // view.
        missingId: {
            id = ViewIds.gCommission;
            // ViewBindings.findChildViewById searches the root's descendants, not rootView itself,
            // and returns null when nothing matches; the check below turns that null into a break.
            Group gCommission = ViewBindings.findChildViewById(rootView, id);
            if (gCommission == null) {
                break missingId;
            }

            id = ViewIds.tvAdditionalGrant;
            TextView tvAdditionalGrant = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalGrant == null) {
                break missingId;
            }

            id = ViewIds.tvAdditionalGrantPrice;
            TextView tvAdditionalGrantPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalGrantPrice == null) {
                break missingId;
            }

            id = ViewIds.tvAdditionalGrantPriceSub;
            TextView tvAdditionalGrantPriceSub = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalGrantPriceSub == null) {
                break missingId;
            }

            id = ViewIds.tvCommission;
            TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvCommission == null) {
                break missingId;
            }

            id = ViewIds.tvCommissionPrice;
            TextView tvCommissionPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionPrice == null) {
                break missingId;
            }

            id = ViewIds.tvCommissionPriceSub;
            TextView tvCommissionPriceSub = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionPriceSub == null) {
                break missingId;
            }

            id = ViewIds.tvCommissionnfo;
            TextView tvCommissionnfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionnfo == null) {
                break missingId;
            }

            id = ViewIds.tvDisp;
            TextView tvDisp = ViewBindings.findChildViewById(rootView, id);
            if (tvDisp == null) {
                break missingId;
            }

            id = ViewIds.tvDispPrice;
            TextView tvDispPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDispPrice == null) {
                break missingId;
            }

            id = ViewIds.tvDispPriceSub;
            TextView tvDispPriceSub = ViewBindings.findChildViewById(rootView, id);
            if (tvDispPriceSub == null) {
                break missingId;
            }

            id = ViewIds.tvOfficialGrant;
            TextView tvOfficialGrant = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialGrant == null) {
                break missingId;
            }

            id = ViewIds.tvOfficialGrantPrice;
            TextView tvOfficialGrantPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialGrantPrice == null) {
                break missingId;
            }

            id = ViewIds.tvOfficialGrantSub;
            TextView tvOfficialGrantSub = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialGrantSub == null) {
                break missingId;
            }

            id = ViewIds.tvOriginal;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = ViewIds.tvOriginalPrice;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = ViewIds.tvOriginalPriceSub;
            TextView tvOriginalPriceSub = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPriceSub == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast needs rootView to be a
            // ConstraintLayout and otherwise throws ClassCastException.
            return new PhonePriceBinding((ConstraintLayout) rootView, gCommission,
                    tvAdditionalGrant, tvAdditionalGrantPrice, tvAdditionalGrantPriceSub,
                    tvCommission, tvCommissionPrice, tvCommissionPriceSub, tvCommissionnfo,
                    tvDisp, tvDispPrice, tvDispPriceSub, tvOfficialGrant, tvOfficialGrantPrice,
                    tvOfficialGrantSub, tvOriginal, tvOriginalPrice, tvOriginalPriceSub);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle a layout that does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
