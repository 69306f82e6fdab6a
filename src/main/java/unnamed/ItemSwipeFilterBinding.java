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

public final class ItemSwipeFilterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ButtonComponent bcFilter;
    @NonNull
    public final SimpleDraweeView sdFilter;

    public ItemSwipeFilterBinding(@NonNull FrameLayout root, @NonNull ButtonComponent bcFilter, @NonNull SimpleDraweeView sdFilter) {
        this.root = root;
        this.bcFilter = bcFilter;
        this.sdFilter = sdFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemSwipeFilterBinding bind(@NonNull View view) {
        // id is set before each lookup, so after a miss it names the first missing view, and the
        // exception reports it.
        int id = ViewIds.bcFilter;
        ButtonComponent bcFilter = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (bcFilter != null) {
            id = ViewIds.sdFilter;
            SimpleDraweeView sdFilter = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
            if (sdFilter != null) {
                // The bound view must be a FrameLayout. Another root type throws
                // ClassCastException here.
                return new ItemSwipeFilterBinding((FrameLayout) view, bcFilter, sdFilter);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSwipeFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSwipeFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached so bind sees its root. It is added to viewGroup only
        // when attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.item_category_swipe_filter_shpp_type_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
