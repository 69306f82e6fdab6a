/*
 * View binding for a sorting-tab item layout: a custom constraint-layout root that holds an icon,
 * a title row, a sticky container, a category RecyclerView and two text views. inflate builds the
 * layout and may attach it to a parent, then hands the root to bind. bind looks up each child by
 * id and fails fast if any is absent. The resulting object just holds direct references, so
 * callers avoid repeated view lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;
import com.tool.sticky.StickyLayout;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class SortingTabItemBinding implements ViewBinding {
    @NonNull
    public final ConfigureConstraintLayout rootView;

    @NonNull
    public final IconComponent icShowAll;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final StickyLayout lySticky;

    @NonNull
    public final RecyclerView rvCtg;

    @NonNull
    public final AppCompatTextView tvShowAll;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Every reference must be non-null; bind only calls this once all six children have been
     * found.
     */
    public SortingTabItemBinding(@NonNull ConfigureConstraintLayout rootView,
                                  @NonNull IconComponent icShowAll, @NonNull LinearLayout llTitleLayout,
                                  @NonNull StickyLayout lySticky, @NonNull RecyclerView rvCtg, @NonNull AppCompatTextView tvShowAll,
                                  @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.icShowAll = icShowAll;
        this.llTitleLayout = llTitleLayout;
        this.lySticky = lySticky;
        this.rvCtg = rvCtg;
        this.tvShowAll = tvShowAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent container.
     */
    @NonNull
    public static SortingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortingTabItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false gives the root layout params matching
        // the parent; attachment, if wanted, is done separately just below.
        View root = inflater.inflate(LayoutIds.item_t_sorting_tab_em, parent, false);
        // Asking to attach with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and id always holds the id being searched. A miss falls out of
     * the nested ifs to the break, and id then names the first view that was not found.
     */
    @NonNull
    public static SortingTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.icShowAll;
            IconComponent icShowAll = ViewBindings.findChildViewById(rootView, id);
            if (icShowAll != null) {
                id = ViewIds.llTitleLayout;
                LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
                if (llTitleLayout != null) {
                    id = ViewIds.lySticky;
                    StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
                    if (lySticky != null) {
                        id = ViewIds.rvCtg;
                        RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
                        if (rvCtg != null) {
                            id = ViewIds.tvShowAll;
                            AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
                            if (tvShowAll != null) {
                                id = ViewIds.tvTitle;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // The root is cast to ConfigureConstraintLayout, so binding a
                                    // view of any other type throws a ClassCastException.
                                    return new SortingTabItemBinding((ConfigureConstraintLayout) rootView, icShowAll,
                                            llTitleLayout, lySticky, rvCtg, tvShowAll, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tvShowAll is missing, the error message carries its resource entry name,
        // which makes the broken layout easy to spot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
