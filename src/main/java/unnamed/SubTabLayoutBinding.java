/*
 * Binds a layout whose root is a StickyLayout to its background FrameLayout and its sub-tab
 * RecyclerView. inflate creates the view from LayoutIds.item_t_subtab04 and hands it to bind. bind
 * looks up the two children in order and throws if either is absent, naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;

public final class SubTabLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutBg;

    /**
     * This is the view given to bind. It is returned by getRoot.
     */
    @NonNull
    public final StickyLayout rootView;

    @NonNull
    public final RecyclerView rvSubTab;

    public SubTabLayoutBinding(@NonNull StickyLayout rootView, @NonNull FrameLayout layoutBg, @NonNull RecyclerView rvSubTab) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.rvSubTab = rvSubTab;
    }

    @NonNull
    public static SubTabLayoutBinding bind(@NonNull View view) {
        // id is set before each lookup so the error below can name the ID that was not found. For
        // example, a missing rvSubTab yields the resource name of ViewIds.rvSubTab.
        int id = ViewIds.layoutBg;
        FrameLayout layoutBg = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if(layoutBg != null) {
            id = ViewIds.rvSubTab;
            RecyclerView rvSubTab = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if(rvSubTab != null) {
                // The passed view itself becomes the root, so it must be a StickyLayout or the
                // cast fails.
                return new SubTabLayoutBinding(((StickyLayout)view), layoutBg, rvSubTab);
            }
        }
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SubTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SubTabLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SubTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated view, not the parent, is returned and can be
        // bound. parent may be null only when attachToParent is false, because attaching calls
        // parent.addView.
        View view = inflater.inflate(LayoutIds.item_t_subtab04, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return SubTabLayoutBinding.bind(view);
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public StickyLayout getRoot() {
        return this.rootView;
    }
}
