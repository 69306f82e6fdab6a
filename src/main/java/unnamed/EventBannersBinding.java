/*
 * View binding for a layout that holds a RecyclerView and an included divider layout. inflate
 * builds the view tree and passes it to bind. bind looks up each required child by id, wraps the
 * divider in its own DividerBinding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventBannersBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvBanrs;

    @NonNull
    public final DividerBinding vTopLine;

    public EventBannersBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvBanrs,
            @NonNull DividerBinding vTopLine) {
        this.root = root;
        this.rvBanrs = rvBanrs;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EventBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventBannersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.pd_layout_event_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventBannersBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id holding the lookup that failed, and the code after the block turns
        // that id into a resource name for the error.
        missingId:
        {
            id = ViewIds.rvBanrs;
            RecyclerView rvBanrs = ViewBindings.findChildViewById(rootView, id);
            if (rvBanrs == null) {
                break missingId;
            }
            id = ViewIds.vTopLine;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine != null) {
                // The divider child is wrapped by DividerBinding.bind rather than stored as a
                // plain View.
                DividerBinding binding_vTopLine = DividerBinding.bind(vTopLine);
                return new EventBannersBinding((ConstraintLayout) rootView, rvBanrs, binding_vTopLine);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
