/*
 * Holds typed references to the views of the item_component_admin_debug layout: a ConstraintLayout
 * root with a RecyclerView and two TextViews. inflate builds the view tree and hands it to bind,
 * which looks up each child by id and either returns a filled binding or throws naming the first
 * absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentAdminDebugBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvBody;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    public ComponentAdminDebugBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvBody,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.rvBody = rvBody;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComponentAdminDebugBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, when a lookup returns null and the break leaves
        // the block, id still holds the failing id; checks stop at the first null, so with tvEmpty
        // and tvTitle both absent only tvEmpty is named.
        missingId: {
            id = ResourceIds.rvBody;
            RecyclerView rvBody = ViewBindings.findChildViewById(rootView, id);
            if (rvBody == null) {
                break missingId;
            }

            id = ResourceIds.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView itself is cast rather than looked up, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ComponentAdminDebugBinding(
                (ConstraintLayout) rootView,
                rvBody,
                tvEmpty,
                tvTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComponentAdminDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentAdminDebugBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so parent only supplies layout params; attaching
        // happens separately, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.item_component_admin_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
