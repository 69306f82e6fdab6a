/*
 * Holds typed references to the views of the item_t_sub_tab_delivery layout, whose root is a
 * StickyLayout. The inflate overloads inflate that layout and pass it to bind. bind finds flRoot
 * and then rvWidget by id and throws on the first one that is absent, so a returned binding always
 * has both.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.sticky.StickyLayout;
import com.tool.viewgroup.ConfigureFrameLayout;

public final class SubTabDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConfigureFrameLayout flRoot;
    @NonNull
    public final RecyclerView rvWidget;
    @NonNull
    public final StickyLayout rootView;

    public SubTabDeliveryBinding(@NonNull StickyLayout rootView, @NonNull ConfigureFrameLayout flRoot, @NonNull RecyclerView rvWidget) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rvWidget = rvWidget;
    }

    @NonNull
    public static SubTabDeliveryBinding bind(@NonNull View rootView) {
        // id always holds the current lookup, so the error names the view that was missing; if
        // flRoot is absent, its name is reported and rvWidget is never searched.
        int id = ResourceIds.flRoot;
        ConfigureFrameLayout flRoot = (ConfigureFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flRoot != null) {
            id = ResourceIds.rvWidget;
            RecyclerView rvWidget = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvWidget != null) {
                // The cast requires the layout root to be a StickyLayout.
                return new SubTabDeliveryBinding((StickyLayout) rootView, flRoot, rvWidget);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubTabDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubTabDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating and attaching are kept separate, so bind receives the inflated root rather
        // than the parent. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_t_sub_tab_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public StickyLayout getRoot() {
        return rootView;
    }
}
