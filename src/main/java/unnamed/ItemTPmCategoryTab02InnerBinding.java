/*
 * Holds typed references to a category tab item's name text and underline view. inflate builds the
 * layout, attaches it when asked, and passes the root to bind, which finds both children by ID and
 * throws NullPointerException naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTPmCategoryTab02InnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final View vUnderLine;

    public ItemTPmCategoryTab02InnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCategoryName, @NonNull View vUnderLine) {
        this.root = rootView;
        this.tvCategoryName = tvCategoryName;
        this.vUnderLine = vUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemTPmCategoryTab02InnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTPmCategoryTab02InnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; the manual addView
        // then attaches it, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(LayoutIds.item_t_pm_category_tab_02_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTPmCategoryTab02InnerBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so if tvCategoryName is absent the error names
        // it and vUnderLine is never searched.
        int id = ViewIds.tvCategoryName;
        TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryName != null) {
            id = ViewIds.vUnderLine;
            View vUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vUnderLine != null) {
                // The root cast throws ClassCastException if the layout's top view is not a
                // ConstraintLayout.
                return new ItemTPmCategoryTab02InnerBinding((ConstraintLayout) rootView, tvCategoryName, vUnderLine);
            }
        }
        // Converts the failing numeric ID into its resource name for the message, for example one
        // ending in id/vUnderLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
