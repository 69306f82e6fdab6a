/*
 * Wraps one filter-list item layout. inflate builds it from LayoutIds.item_filter_radio_inner,
 * optionally attaches it, and hands it to bind. bind finds the ButtonComponent and
 * RadioButtonComponent children by id and throws NullPointerException naming whichever is missing;
 * otherwise the constructor stores both with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.RadioButtonComponent;

public final class ItemFilterRadioBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent bcInfo;

    @NonNull
    public final RadioButtonComponent rbButton;

    @NonNull
    public final ConstraintLayout root;

    public ItemFilterRadioBinding(@NonNull ConstraintLayout root, @NonNull ButtonComponent bcInfo,
            @NonNull RadioButtonComponent rbButton) {
        this.root = root;
        this.bcInfo = bcInfo;
        this.rbButton = rbButton;
    }

    @NonNull
    public static ItemFilterRadioBinding bind(@NonNull View view) {
        // bcInfo is looked up first, so when both children are missing the message names only
        // bcInfo.
        int bcInfoId = ViewIds.bcInfo;
        ButtonComponent bcInfo = (ButtonComponent) ViewBindings.findChildViewById(view, ViewIds.bcInfo);
        if (bcInfo != null) {
            int rbButtonId = ViewIds.rbButton;
            RadioButtonComponent rbButton = (RadioButtonComponent) ViewBindings
                    .findChildViewById(view, ViewIds.rbButton);
            if (rbButton != null) {
                // view must itself be a ConstraintLayout; any other root type throws
                // ClassCastException after both lookups have succeeded.
                return new ItemFilterRadioBinding((ConstraintLayout) view, bcInfo, rbButton);
            }
            // Reached only when bcInfo exists but rbButton does not; getResourceName gives the
            // package:type/entry name used in the message.
            String valueOf = view.getResources().getResourceName(rbButtonId);
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
        } else {
            String valueOf2 = view.getResources().getResourceName(bcInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(valueOf2));
        }
    }

    @NonNull
    public static ItemFilterRadioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root gets no layout params from a parent and the
        // caller must place it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFilterRadioBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params and the view is not attached here. When attachToParent is
        // true, viewGroup must be non-null because it is added by hand.
        View inflate = layoutInflater.inflate(LayoutIds.item_filter_radio_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // When attachToParent is true the view is added before bind runs, so a bind failure leaves
        // it inside viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
