/*
 * Gives typed access to the item_t_quick_grid_banner views. inflate builds the layout, optionally
 * attaches it to a parent, then calls bind on the root. bind resolves the title include, the title
 * group, the category list and the bottom line in that order, and returns a binding only if all
 * four are present. Otherwise it throws NullPointerException naming the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item_t_quick_grid_banner layout. The included title layout is held as its own
 * ItemTitleUnitEmBinding, not as a plain view.
 */
public final class QuickGridBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ItemTitleUnitEmBinding layoutTitle;
    @NonNull
    public final FrameLayout lyaoutTitleGroup;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final View vHeadBottomLine;

    /**
     * Stores the parts without checks; bind supplies the already bound title binding here, not the
     * raw include view.
     */
    public QuickGridBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ItemTitleUnitEmBinding layoutTitle, @NonNull FrameLayout lyaoutTitleGroup, @NonNull RecyclerView rvCategory, @NonNull View vHeadBottomLine) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.lyaoutTitleGroup = lyaoutTitleGroup;
        this.rvCategory = rvCategory;
        this.vHeadBottomLine = vHeadBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static QuickGridBannerBinding bind(@NonNull View rootView) {
        int id = ViewIds.layoutTitle;
        // Looked up as a plain View with no cast, since it is only passed on to
        // ItemTitleUnitEmBinding.bind.
        View layoutTitle = ViewBindings.findChildViewById(rootView, id);
        if (layoutTitle != null) {
            // Binding the included layout checks its own children first. A missing title child
            // throws from ItemTitleUnitEmBinding before the later views here are looked up.
            ItemTitleUnitEmBinding bind = ItemTitleUnitEmBinding.bind(layoutTitle);
            id = ViewIds.lyaoutTitleGroup;
            FrameLayout lyaoutTitleGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyaoutTitleGroup != null) {
                id = ViewIds.rvCategory;
                RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvCategory != null) {
                    id = ViewIds.vHeadBottomLine;
                    // Kept as a plain View with no cast, so any view type carrying this ID is
                    // accepted.
                    View vHeadBottomLine = ViewBindings.findChildViewById(rootView, id);
                    if (vHeadBottomLine != null) {
                        // The root is cast to ConstraintLayout only once all four lookups succeed;
                        // another root type throws ClassCastException here.
                        return new QuickGridBannerBinding((ConstraintLayout) rootView, bind, lyaoutTitleGroup, rvCategory, vHeadBottomLine);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names the first ID not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static QuickGridBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickGridBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_t_quick_grid_banner, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; the root is added before bind, so a
            // later missing view leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
