/*
 * View binding for a layout whose root is a FrameLayout holding one AppCompatTextView. inflate
 * builds the view from LayoutIds.admin_item_category and passes it to bind. bind finds the text
 * view by ViewIds.tvCategory and wraps both views. getRoot then returns the frame.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdminItemCategoryBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView tvCategory;

    public AdminItemCategoryBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.root = frameLayout;
        this.tvCategory = appCompatTextView;
    }

    @NonNull
    public static AdminItemCategoryBinding bind(@NonNull View view) {
        int id = ViewIds.tvCategory;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            // The cast requires the view given to bind to be a FrameLayout itself; any other root
            // type fails here with ClassCastException.
            return new AdminItemCategoryBinding((FrameLayout) view, appCompatTextView);
        }
        // Reached only when the child lookup returns null. The message names the missing ID's
        // resource, so a layout mismatch can be traced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdminItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdminItemCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, and the next step
        // attaches the view. With attachToParent true, viewGroup must be non-null or addView
        // throws.
        View viewInflate = layoutInflater.inflate(LayoutIds.admin_item_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
