/*
 * View binding for a layout holding two ImageViews and a RecyclerView. bind looks up each child by
 * ID under a root view and fails fast if any child is absent. inflate adds the layout into a
 * parent and then binds against that parent, so the parent itself becomes the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DealCmptSelectionBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivBtnBg;
    @NonNull
    public final RecyclerView rvCmptItem;

    public DealCmptSelectionBinding(@NonNull final View rootView, @NonNull final ImageView ivArrow, @NonNull final ImageView ivBtnBg, @NonNull final RecyclerView rvCmptItem) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivBtnBg = ivBtnBg;
        this.rvCmptItem = rvCmptItem;
    }

    @NonNull
    public static DealCmptSelectionBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup being attempted, so the error names the first missing child;
        // lookups stop at the first null.
        int id;

        id = ViewIds.ivArrow;
        final ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow != null) {
            id = ViewIds.ivBtnBg;
            final ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBg != null) {
                id = ViewIds.rvCmptItem;
                final RecyclerView rvCmptItem = ViewBindings.findChildViewById(rootView, id);
                if (rvCmptItem != null) return new DealCmptSelectionBinding(rootView, ivArrow, ivBtnBg, rvCmptItem);
            }
        }
        // Reached only when a lookup returned null. For example, if ivArrow exists but ivBtnBg
        // does not, id still holds ViewIds.ivBtnBg and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DealCmptSelectionBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, LayoutInflater attaches the inflated views to the parent. Binding
        // the parent afterwards means getRoot returns the parent, not a newly created view.
        inflater.inflate(LayoutIds.view_deal_cmpt_selection_layout, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
