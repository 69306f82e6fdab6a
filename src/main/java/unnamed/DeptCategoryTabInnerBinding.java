/*
 * Binds a tab item layout, made of a category name text and an underline view, to typed fields.
 * inflate builds the view tree and always hands its root to bind. bind looks up each required
 * child in turn and either builds the binding or throws an exception naming the first child it
 * could not find.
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

public final class DeptCategoryTabInnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final View vUnderLine;

    public DeptCategoryTabInnerBinding(@NonNull ConstraintLayout root,
        @NonNull TextView tvCategoryName, @NonNull View vUnderLine) {
      this.root = root;
      this.tvCategoryName = tvCategoryName;
      this.vUnderLine = vUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeptCategoryTabInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeptCategoryTabInnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item's own root rather
        // than the parent. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(LayoutIds.item_t_dept_category_tab_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeptCategoryTabInnerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the child being looked up, so after a break it names the view
        // that is missing.
        missingId: {
            id = ViewIds.tvCategoryName;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = ViewIds.vUnderLine;
            View vUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (vUnderLine == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new DeptCategoryTabInnerBinding((ConstraintLayout) rootView, tvCategoryName,
                vUnderLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
