/*
 * View binding for a FrameLayout-rooted layout holding a ButtonComponent and a LabelComponent.
 * inflate builds the tree from the layout resource and passes it to bind, which looks up each
 * child by id and stops at the first missing one with an error naming its resource. On success the
 * root and both children are kept as public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

public final class ItemFilterDetailTextFilterInnerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ButtonComponent bcName;

    @NonNull
    public final LabelComponent lcBadge;

    public ItemFilterDetailTextFilterInnerBinding(@NonNull FrameLayout rootView,
            @NonNull ButtonComponent bcName, @NonNull LabelComponent lcBadge) {
        this.rootView = rootView;
        this.bcName = bcName;
        this.lcBadge = lcBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterDetailTextFilterInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterDetailTextFilterInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; the parent is passed only so the inflater can create
        // matching layout params, and attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.item_filter_detail_text_filter_inner, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterDetailTextFilterInnerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in this order, so if both views are absent the error names bcName.
            id = ViewIds.bcName;
            ButtonComponent bcName = ViewBindings.findChildViewById(rootView, id);
            if (bcName == null) {
                break missingId;
            }

            id = ViewIds.lcBadge;
            LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
            if (lcBadge == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ItemFilterDetailTextFilterInnerBinding((FrameLayout) rootView, bcName,
                    lcBadge);
        }
        // getResourceName turns the failing id into its full resource name for the message, and
        // throws Resources.NotFoundException instead if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
