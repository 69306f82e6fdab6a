/*
 * Binds the product-info container layout: a ConstraintLayout root with a RecyclerView and a title
 * TextView. The inflate overloads build the view tree and delegate to bind, which resolves rvInfos
 * then tvTitle by ID, returning a binding only when both exist and throwing otherwise.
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

public final class PrdInfoContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvInfos;

    @NonNull
    public final TextView tvTitle;

    public PrdInfoContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvInfos, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvInfos = rvInfos;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrdInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrdInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pd_layout_prd_info_container, parent, false);
        // A null parent with attachToParent true throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrdInfoContainerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The failing lookup is the last to write id; a layout that has rvInfos but lacks tvTitle
        // therefore breaks with id set to ResourceIds.tvTitle.
        missingId: {
            id = ResourceIds.rvInfos;
            RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
            if (rvInfos == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All lookups passed; the root must be a ConstraintLayout for this cast to succeed.
            return new PrdInfoContainerBinding((ConstraintLayout) rootView, rvInfos, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
