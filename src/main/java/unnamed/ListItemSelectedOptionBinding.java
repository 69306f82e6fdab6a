/*
 * Holds typed references to the views of a list row rooted in a LinearLayout, with TextViews, an
 * ImageView, FrameLayouts, a ProgressBar and nested layouts, so callers avoid repeated lookups.
 * Both inflate overloads funnel into bind. bind resolves fifteen child IDs in a fixed order,
 * reuses the root itself for rootLayout, and builds the holder only when all of them are found.
 * Otherwise it throws an exception naming the first absent ID. Every field is final and set once
 * in the constructor, so each keeps pointing at the view found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the list_item_selected_option_new.xml layout file.
 */
public final class ListItemSelectedOptionBinding implements ViewBinding {

    /**
     * This is the same object as rootLayout; both come from the view passed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout aPdBoxLayout;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView del;

    @NonNull
    public final FrameLayout down;

    @NonNull
    public final LinearLayout layoutCountControl;

    @NonNull
    public final FrameLayout layoutPadding;

    @NonNull
    public final ConstraintLayout layoutPurchProfitInfo;

    @NonNull
    public final FrameLayout layoutPurchProfitInfoSingle;

    @NonNull
    public final TextView price;

    @NonNull
    public final ProgressBar progressHorizontal;

    /**
     * Not looked up by ID: bind sets it to the root view cast to LinearLayout, so it never differs
     * from rootView.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPurchProfitInfoTxt;

    @NonNull
    public final TextView tvPurchProfitSingleTxt;

    @NonNull
    public final TextView tvWon;

    @NonNull
    public final FrameLayout up;

    /**
     * Stores its arguments without checks; bind is the path that guarantees none of them is null.
     */
    public ListItemSelectedOptionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aPdBoxLayout, @NonNull TextView count, @NonNull ImageView del,
            @NonNull FrameLayout down, @NonNull LinearLayout layoutCountControl,
            @NonNull FrameLayout layoutPadding, @NonNull ConstraintLayout layoutPurchProfitInfo,
            @NonNull FrameLayout layoutPurchProfitInfoSingle, @NonNull TextView price,
            @NonNull ProgressBar progressHorizontal, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvName, @NonNull TextView tvPurchProfitInfoTxt,
            @NonNull TextView tvPurchProfitSingleTxt, @NonNull TextView tvWon,
            @NonNull FrameLayout up) {
        this.rootView = rootView;
        this.aPdBoxLayout = aPdBoxLayout;
        this.count = count;
        this.del = del;
        this.down = down;
        this.layoutCountControl = layoutCountControl;
        this.layoutPadding = layoutPadding;
        this.layoutPurchProfitInfo = layoutPurchProfitInfo;
        this.layoutPurchProfitInfoSingle = layoutPurchProfitInfoSingle;
        this.price = price;
        this.progressHorizontal = progressHorizontal;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
        this.tvPurchProfitInfoTxt = tvPurchProfitInfoTxt;
        this.tvPurchProfitSingleTxt = tvPurchProfitSingleTxt;
        this.tvWon = tvWon;
        this.up = up;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSelectedOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container; use the
        // three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSelectedOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. Here the parent only supplies layout
        // params and attaching happens below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(LayoutIds.list_item_selected_option_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing ID throws only after the row has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ListItemSelectedOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a null result breaks out of this block, id
        // names exactly the view that failed and later lookups are never tried. For example, if
        // both del and up are absent, the message names del, because del is searched fourth and up
        // last.
        missingId: {
            id = ViewIds.a_pd_box_layout;
            // findChildViewById searches only the root's descendants, so the root itself is not
            // matched even if it carries this ID.
            LinearLayout aPdBoxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (aPdBoxLayout == null) {
                break missingId;
            }

            id = ViewIds.count;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = ViewIds.del;
            ImageView del = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (del == null) {
                break missingId;
            }

            id = ViewIds.down;
            FrameLayout down = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = ViewIds.layout_count_control;
            LinearLayout layoutCountControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCountControl == null) {
                break missingId;
            }

            id = ViewIds.layout_padding;
            FrameLayout layoutPadding = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPadding == null) {
                break missingId;
            }

            id = ViewIds.layout_purch_profit_info;
            ConstraintLayout layoutPurchProfitInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPurchProfitInfo == null) {
                break missingId;
            }

            id = ViewIds.layout_purch_profit_info_single;
            FrameLayout layoutPurchProfitInfoSingle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPurchProfitInfoSingle == null) {
                break missingId;
            }

            id = ViewIds.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = ViewIds.progress_horizontal;
            ProgressBar progressHorizontal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout. It
            // involves no ID lookup, so it cannot trigger the missing-view path.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ViewIds.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tv_purch_profit_info_txt;
            TextView tvPurchProfitInfoTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchProfitInfoTxt == null) {
                break missingId;
            }

            id = ViewIds.tv_purch_profit_single_txt;
            TextView tvPurchProfitSingleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchProfitSingleTxt == null) {
                break missingId;
            }

            id = ViewIds.tv_won;
            TextView tvWon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWon == null) {
                break missingId;
            }

            id = ViewIds.up;
            FrameLayout up = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // rootView is cast a second time and passed alongside rootLayout, so both constructor
            // arguments refer to the same view.
            return new ListItemSelectedOptionBinding((LinearLayout) rootView, aPdBoxLayout, count,
                    del, down, layoutCountControl, layoutPadding, layoutPurchProfitInfo,
                    layoutPurchProfitInfoSingle, price, progressHorizontal, rootLayout, tvName,
                    tvPurchProfitInfoTxt, tvPurchProfitSingleTxt, tvWon, up);
        }
        // getResourceName turns the numeric ID back into a package:type/entry name for the
        // message. The NullPointerException signals a layout that lacks a required view, not a
        // null argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
