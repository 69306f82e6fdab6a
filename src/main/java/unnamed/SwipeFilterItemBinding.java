/*
 * Binds a FrameLayout whose two children are a ButtonComponent and a Fresco SimpleDraweeView.
 * inflate creates the layout detached, attaches it if asked, and passes the root to bind. bind
 * checks bcFilter and then sdFilter, and throws NullPointerException naming whichever it finds
 * missing first.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;

public final class SwipeFilterItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ButtonComponent bcFilter;

    @NonNull
    public final SimpleDraweeView sdFilter;

    public SwipeFilterItemBinding(@NonNull FrameLayout root, @NonNull ButtonComponent bcFilter,
            @NonNull SimpleDraweeView sdFilter) {
        this.root = root;
        this.bcFilter = bcFilter;
        this.sdFilter = sdFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwipeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the FrameLayout root that bind casts;
        // parent only contributes layout params until the explicit addView.
        View root = inflater.inflate(LayoutIds.item_search_result_swipe_filter_shpp_type_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeFilterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.bcFilter;
            ButtonComponent bcFilter = ViewBindings.findChildViewById(rootView, id);
            if (bcFilter == null) {
                break missingId;
            }

            // Reached only once bcFilter is found, so when both views are missing the error names
            // bcFilter.
            id = ViewIds.sdFilter;
            SimpleDraweeView sdFilter = ViewBindings.findChildViewById(rootView, id);
            if (sdFilter == null) {
                break missingId;
            }

            // The root must be a FrameLayout, matching the return type of getRoot, or the cast
            // throws ClassCastException.
            return new SwipeFilterItemBinding((FrameLayout) rootView, bcFilter, sdFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time instead of leaving a field null, so every view field can be used
        // without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
