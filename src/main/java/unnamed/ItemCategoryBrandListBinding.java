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

public final class ItemCategoryBrandListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvBrand;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;

    public ItemCategoryBrandListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvBrand, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.root = root;
        this.rvBrand = rvBrand;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCategoryBrandListBinding bind(@NonNull View view) {
        // Each lookup sets id before its null check. When a view is missing, id still holds the ID
        // of the first absent child, and the exception reports that resource name.
        int id = ViewIds.rvBrand;
        RecyclerView rvBrand = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvBrand != null) {
            id = ViewIds.tvMore;
            TextView tvMore = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMore != null) {
                id = ViewIds.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    // The bound view itself must be a ConstraintLayout. Any other root type throws
                    // ClassCastException here instead of the missing-view error.
                    return new ItemCategoryBrandListBinding((ConstraintLayout) view, rvBrand, tvMore, tvTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemCategoryBrandListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCategoryBrandListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so bind receives its own root. It is added to
        // viewGroup only when attachToParent is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.item_category_brand_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
