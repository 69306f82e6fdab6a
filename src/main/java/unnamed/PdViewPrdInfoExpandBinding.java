/*
 * View binding for a layout merged into a parent: it resolves a RecyclerView and two divider views
 * by id and fails at once if any of them is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdViewPrdInfoExpandBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View vBottomDivider;
    @NonNull
    public final View vTopDivider;

    public PdViewPrdInfoExpandBinding(@NonNull View root, @NonNull RecyclerView recyclerView, @NonNull View vBottomDivider, @NonNull View vTopDivider) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.vBottomDivider = vBottomDivider;
        this.vTopDivider = vTopDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PdViewPrdInfoExpandBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so on a miss the exception names exactly the id
        // that failed. For example, a missing bottom divider reports vBottomDivider's resource
        // name.
        int id = ResourceIds.recyclerView;
        RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (recycler != null) {
            id = ResourceIds.vBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider != null) {
                id = ResourceIds.vTopDivider;
                View topDivider = ViewBindings.findChildViewById(view, id);
                if (topDivider != null) {
                    return new PdViewPrdInfoExpandBinding(view, recycler, bottomDivider, topDivider);
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static PdViewPrdInfoExpandBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is mandatory because the layout is inflated straight into it and bind then
        // searches the parent. As a result, the binding's root is the parent rather than a new
        // view.
        if (parent == null) {
            throw (NullPointerException)(new NullPointerException("parent"));
        } else {
            inflater.inflate(LayoutIds.pd_view_prd_info_expand, parent);
            return bind(parent);
        }
    }
}
