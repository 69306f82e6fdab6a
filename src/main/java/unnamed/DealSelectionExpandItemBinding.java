/*
 * Holds typed references to the children of a list-row layout whose root is a ConstraintLayout.
 * bind looks up each child by id in a fixed order and either returns a binding holding all eleven
 * children or throws on the first one that is absent. The inflate overloads inflate the layout
 * unattached, optionally add it to the given parent, then hand it to bind, so inflated instances
 * always come from a complete lookup. Fields are final and set once in the constructor, and
 * getRoot returns the view bind was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DealSelectionExpandItemBinding implements ViewBinding {
    @NonNull
    public final Group gpCount;
    @NonNull
    public final SimpleDraweeView sdItemImg;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDot;
    @NonNull
    public final AppCompatTextView tvItemNum;
    @NonNull
    public final TextView tvProductNm;
    @NonNull
    public final TextView tvProductNum;
    @NonNull
    public final TextView tvProductTxt;
    @NonNull
    public final TextView tvSoldOut;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vSelection;
    /**
     * The view passed to bind itself, not a looked-up child; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only stores the references without checking them; bind is the path that verifies each one
     * exists before calling this.
     */
    public DealSelectionExpandItemBinding(@NonNull ConstraintLayout root, @NonNull Group gpCount, @NonNull SimpleDraweeView sdItemImg, @NonNull TextView tvCount, @NonNull TextView tvDot, @NonNull AppCompatTextView tvItemNum, @NonNull TextView tvProductNm, @NonNull TextView tvProductNum, @NonNull TextView tvProductTxt, @NonNull TextView tvSoldOut, @NonNull View vDivider, @NonNull View vSelection) {
        this.root = root;
        this.gpCount = gpCount;
        this.sdItemImg = sdItemImg;
        this.tvCount = tvCount;
        this.tvDot = tvDot;
        this.tvItemNum = tvItemNum;
        this.tvProductNm = tvProductNm;
        this.tvProductNum = tvProductNum;
        this.tvProductTxt = tvProductTxt;
        this.tvSoldOut = tvSoldOut;
        this.vDivider = vDivider;
        this.vSelection = vSelection;
    }

    /**
     * Lookups run in field order and stop at the first null, so the message names only that first
     * missing view; each cast assumes the layout declares that id with the matching widget type,
     * otherwise a ClassCastException is thrown instead.
     */
    @NonNull
    public static DealSelectionExpandItemBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup fails, the thrown
        // message can name that view.
        int id = ViewIds.gpCount;
        Group gpCount = (Group) ViewBindings.findChildViewById(view, id);
        if (gpCount != null) {
            id = ViewIds.sdItemImg;
            SimpleDraweeView sdItemImg = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (sdItemImg != null) {
                id = ViewIds.tvCount;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCount != null) {
                    id = ViewIds.tvDot;
                    TextView tvDot = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDot != null) {
                        id = ViewIds.tvItemNum;
                        AppCompatTextView tvItemNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (tvItemNum != null) {
                            id = ViewIds.tvProductNm;
                            TextView tvProductNm = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvProductNm != null) {
                                id = ViewIds.tvProductNum;
                                TextView tvProductNum = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvProductNum != null) {
                                    id = ViewIds.tvProductTxt;
                                    TextView tvProductTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvProductTxt != null) {
                                        id = ViewIds.tvSoldOut;
                                        TextView tvSoldOut = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSoldOut != null) {
                                            id = ViewIds.vDivider;
                                            // vDivider and vSelection are kept as plain View, so
                                            // they need no cast and accept any widget type.
                                            View vDivider = ViewBindings.findChildViewById(view, id);
                                            if (vDivider != null) {
                                                id = ViewIds.vSelection;
                                                View vSelection = ViewBindings.findChildViewById(view, id);
                                                if (vSelection != null) {
                                                    // The root is cast to ConstraintLayout only here,
                                                    // after all eleven children were found, so a missing
                                                    // child is reported before a wrong root type.
                                                    return new DealSelectionExpandItemBinding((ConstraintLayout) view, gpCount, sdItemImg, tvCount, tvDot, tvItemNum, tvProductNm, tvProductNum, tvProductTxt, tvSoldOut, vDivider, vSelection);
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
        // Reached whenever any lookup returned null; id still holds that lookup's id, which
        // getResourceName turns into the full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DealSelectionExpandItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root is inflated without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DealSelectionExpandItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attach false: LayoutInflater returns the parent when it attaches,
        // and bind needs the inflated layout root itself.
        View inflate = layoutInflater.inflate(LayoutIds.view_deal_cmpt_selection_expand_item, viewGroup, false);
        if (attachToParent) {
            // Adding by hand keeps the attach behaviour; attachToParent true needs a non-null
            // viewGroup, or addView is called on null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
