/*
 * Gives typed access to a layout whose root is a StickyLayout containing a filter LinearLayout and
 * two RecyclerViews. inflate creates the view and passes it to bind, which finds the three
 * children by ID and fails if any of them is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;

public final class SearchResultSwipeFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout lyFilter;
    @NonNull
    public final StickyLayout lySticky;
    @NonNull
    public final StickyLayout root;
    @NonNull
    public final RecyclerView rvLower;
    @NonNull
    public final RecyclerView rvUpper;

    public SearchResultSwipeFilterBinding(@NonNull StickyLayout root, @NonNull LinearLayout lyFilter, @NonNull StickyLayout lySticky, @NonNull RecyclerView rvLower, @NonNull RecyclerView rvUpper) {
        this.root = root;
        this.lyFilter = lyFilter;
        this.lySticky = lySticky;
        this.rvLower = rvLower;
        this.rvUpper = rvUpper;
    }

    @NonNull
    public static SearchResultSwipeFilterBinding bind(@NonNull View view) {
        // id always holds the ID of the most recent lookup, so the exception below names the first
        // child that was missing.
        int id = ViewIds.lyFilter;
        LinearLayout lyFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (lyFilter != null) {
            // The root is cast only after lyFilter is found, so a missing filter is reported
            // before any cast problem with the root.
            StickyLayout root = (StickyLayout) view;
            id = ViewIds.rvLower;
            RecyclerView rvLower = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvLower != null) {
                id = ViewIds.rvUpper;
                RecyclerView rvUpper = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvUpper != null) {
                    // The root is passed twice, once as root and once as lySticky.
                    return new SearchResultSwipeFilterBinding(root, lyFilter, root, rvLower, rvUpper);
                }
            }
        }
        // For example, if lyFilter and rvLower are found but rvUpper is not, id is still
        // ViewIds.rvUpper and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchResultSwipeFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the view gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchResultSwipeFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true the view is added manually, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(LayoutIds.item_search_result_swipe_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind throws if the inflated layout lacks any of the three required children.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StickyLayout getRoot() {
        return this.root;
    }
}
