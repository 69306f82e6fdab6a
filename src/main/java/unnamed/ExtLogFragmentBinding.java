/*
 * Holds typed references to a log screen's views: delete and filter buttons, a RecyclerView for
 * entries and a title bar, all under a root ConstraintLayout. Inflating creates the tree from the
 * layout and can add it to a parent. bind then resolves every child by id, one after another, and
 * fails on the first id that is absent. getRoot hands back the same root that bind was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

public final class ExtLogFragmentBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent btnDelete;
    @NonNull
    public final ButtonComponent btnFilter;
    @NonNull
    public final RecyclerView rvLog;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final GlobalTitleBarView vTitleBar;

    public ExtLogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent btnDelete, @NonNull ButtonComponent btnFilter, @NonNull RecyclerView rvLog, @NonNull GlobalTitleBarView vTitleBar) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnFilter = btnFilter;
        this.rvLog = rvLog;
        this.vTitleBar = vTitleBar;
    }

    /**
     * The argument must be the layout root itself, since it is cast to ConstraintLayout. When any
     * child lookup fails, a NullPointerException names that child's resource, so no partially
     * filled binding is ever returned.
     */
    @NonNull
    public static ExtLogFragmentBinding bind(@NonNull View view) {
        // id always holds the id last searched, so the message below names the missing view.
        int id = ViewIds.btnDelete;
        ButtonComponent btnDelete = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (btnDelete != null) {
            id = ViewIds.btnFilter;
            ButtonComponent btnFilter = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (btnFilter != null) {
                id = ViewIds.rvLog;
                RecyclerView rvLog = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvLog != null) {
                    id = ViewIds.vTitleBar;
                    GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(view, id);
                    if (vTitleBar != null) {
                        return new ExtLogFragmentBinding((ConstraintLayout) view, btnDelete, btnFilter, rvLog, vTitleBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ExtLogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ExtLogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false to the inflater makes it return the layout root instead of the parent.
        // bind needs that root for its cast, so attaching is done separately afterwards.
        View inflate = layoutInflater.inflate(LayoutIds.admin_fragment_ext_log, viewGroup, false);
        // With attachToParent true the parent must be non-null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
