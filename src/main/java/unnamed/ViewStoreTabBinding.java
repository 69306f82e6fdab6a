/*
 * View binding for a store tab layout. inflate adds the layout straight into a required parent and
 * binds against that parent, so the root is the parent rather than a separately inflated view.
 * bind looks up a button, a group, a tab container, a recycler view and a background view in a
 * fixed order. Its exception names the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;

/**
 * ViewBinding implementation for layout/view_store_tab.xml
 */
public final class ViewStoreTabBinding implements ViewBinding {
    @NonNull
    public final SheetButton btnMore;
    @NonNull
    public final Group gpBtn;
    @NonNull
    public final ConstraintLayout lyTab;
    @NonNull
    public final RecyclerView rvTab;
    /**
     * Typed as a plain View because it is whatever view bind received, which after inflate is the
     * parent.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View vBtnRightBg;

    public ViewStoreTabBinding(
            @NonNull
            View rootView,
            @NonNull
            SheetButton btnMore,
            @NonNull
            Group gpBtn,
            @NonNull
            ConstraintLayout lyTab,
            @NonNull
            RecyclerView rvTab,
            @NonNull
            View vBtnRightBg
    ) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.gpBtn = gpBtn;
        this.lyTab = lyTab;
        this.rvTab = rvTab;
        this.vBtnRightBg = vBtnRightBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStoreTabBinding bind(
            @NonNull
            View rootView
    ) {
        // id tracks the lookup in progress so that the exception after the block names the first
        // missing view.
        int id = ViewIds.btnMore;

        // Leaves the block with the id of the first view that was not found.
        missingId:
        {
            // Each cast throws ClassCastException if the view with that id has a different type.
            SheetButton btnMore = ((SheetButton) ViewBindings.findChildViewById(rootView, id));
            if (btnMore == null) {
                break missingId;
            }

            id = ViewIds.gpBtn;

            Group gpBtn = ((Group) ViewBindings.findChildViewById(rootView, id));
            if (gpBtn == null) {
                break missingId;
            }

            id = ViewIds.lyTab;

            ConstraintLayout lyTab = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
            if (lyTab == null) {
                break missingId;
            }

            id = ViewIds.rvTab;

            RecyclerView rvTab = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (rvTab == null) {
                break missingId;
            }

            id = ViewIds.vBtnRightBg;

            View vBtnRightBg = ViewBindings.findChildViewById(rootView, id);
            if (vBtnRightBg == null) {
                break missingId;
            }

            // rootView is not cast, so any view type can serve as the root.
            return new ViewStoreTabBinding(rootView, btnMore, gpBtn, lyTab, rvTab, vBtnRightBg);
        }
        // Example: if btnMore and gpBtn are found but lyTab is not, id equals lyTab here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewStoreTabBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @NonNull
            ViewGroup parent
    ) {
        // The annotation is not enforced at runtime, so a null parent is rejected here with
        // "parent" as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent because parent is
        // non-null.
        inflater.inflate(LayoutIds.view_store_tab, parent);
        // Binds to parent, so getRoot returns the parent and the lookups search all of its
        // descendants.
        return ViewStoreTabBinding.bind(parent);
    }
}
