/*
 * View binding for a sticky header layout rooted at a ConfigureConstraintLayout with five required
 * child views. bind looks each child up by ID in a fixed order; the first missing one ends the
 * search and raises a NullPointerException naming its resource, otherwise all views are wrapped in
 * a new binding. The inflate overloads inflate the layout detached, optionally add it to the
 * parent, then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.livemsg.layout.LiveMsgMidLayout;
import com.tool.component.ButtonComponent;
import com.tool.titlebar.widget.TitleBarCartButton;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class StickyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConfigureConstraintLayout root;
    @NonNull
    public final ButtonComponent bcBack;
    @NonNull
    public final LiveMsgMidLayout liveMsgMidLayout;
    @NonNull
    public final RecyclerView rvAnchors;
    @NonNull
    public final TitleBarCartButton vCart;
    @NonNull
    public final View vHeader;

    public StickyLayoutBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull ButtonComponent bcBack,
                                @NonNull LiveMsgMidLayout liveMsgMidLayout, @NonNull RecyclerView rvAnchors,
                                @NonNull TitleBarCartButton vCart, @NonNull View vHeader) {
        this.root = rootView;
        this.bcBack = bcBack;
        this.liveMsgMidLayout = liveMsgMidLayout;
        this.rvAnchors = rvAnchors;
        this.vCart = vCart;
        this.vHeader = vHeader;
    }

    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StickyLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; because it lives outside the labeled block, the
        // error path below knows which child was missing.
        int id;
        // Lookups run in the order bcBack, liveMsgMidLayout, rvAnchors, vCart, vHeader; if both
        // vCart and vHeader are missing, the message names vCart.
        missingId: {
            id = ViewIds.bcBack;
            // findChildViewById searches the root's children and infers the target type from the
            // variable, so a view of the wrong class surfaces as ClassCastException here.
            ButtonComponent bcBack = ViewBindings.findChildViewById(rootView, id);
            if (bcBack == null) {
                break missingId;
            }

            id = ViewIds.liveMsgMidLayout;
            LiveMsgMidLayout liveMsgMidLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveMsgMidLayout == null) {
                break missingId;
            }

            id = ViewIds.rvAnchors;
            RecyclerView rvAnchors = ViewBindings.findChildViewById(rootView, id);
            if (rvAnchors == null) {
                break missingId;
            }

            id = ViewIds.vCart;
            TitleBarCartButton vCart = ViewBindings.findChildViewById(rootView, id);
            if (vCart == null) {
                break missingId;
            }

            id = ViewIds.vHeader;
            View vHeader = ViewBindings.findChildViewById(rootView, id);
            if (vHeader == null) {
                break missingId;
            }

            // Every child was found; the root cast throws ClassCastException if the inflated root
            // is not a ConfigureConstraintLayout.
            return new StickyLayoutBinding((ConfigureConstraintLayout) rootView, bcBack, liveMsgMidLayout,
                    rvAnchors, vCart, vHeader);
        }
        // Only reached via a break; the message carries the full resource name of the first
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Detached inflation returns the layout root itself for bind; the view is added below only
        // when requested, and that needs a non-null parent.
        View root = inflater.inflate(LayoutIds.pd_layout_sticky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
