/*
 * View binding for a layout with a barrier, an icon, an image view, a text view and an underline
 * view under a ConstraintLayout root. inflate builds the tree from the layout resource and hands
 * it to bind. bind finds each child by id in a fixed order and either returns a binding holding
 * all five or throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.IconComponent;

public final class MenuChildCategoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier bCategory;

    @NonNull
    public final IconComponent bcArrow;

    @NonNull
    public final SimpleDraweeView sdvCategory;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final View vUnderBar;

    public MenuChildCategoryBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier bCategory,
            @NonNull IconComponent bcArrow,
            @NonNull SimpleDraweeView sdvCategory,
            @NonNull TextView tvCategory,
            @NonNull View vUnderBar) {
        this.root = root;
        this.bCategory = bCategory;
        this.bcArrow = bcArrow;
        this.sdvCategory = sdvCategory;
        this.tvCategory = tvCategory;
        this.vUnderBar = vUnderBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MenuChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuChildCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; attachToParent is applied below instead, and a
        // true value with a null parent fails there.
        View root = inflater.inflate(LayoutIds.item_menu_child_category_em, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuChildCategoryBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break out of the labelled block, it names
        // the view that was missing.
        int id;
        missingId:
        {
            id = ViewIds.bCategory;
            Barrier bCategory = ViewBindings.findChildViewById(rootView, id);
            // Each failed lookup breaks out at once, so later ids are not searched and only the
            // first missing one is reported.
            if (bCategory == null) {
                break missingId;
            }
            id = ViewIds.bcArrow;
            IconComponent bcArrow = ViewBindings.findChildViewById(rootView, id);
            if (bcArrow == null) {
                break missingId;
            }
            id = ViewIds.sdvCategory;
            SimpleDraweeView sdvCategory = ViewBindings.findChildViewById(rootView, id);
            if (sdvCategory == null) {
                break missingId;
            }
            id = ViewIds.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }
            id = ViewIds.vUnderBar;
            View vUnderBar = ViewBindings.findChildViewById(rootView, id);
            if (vUnderBar != null) {
                // The root itself is cast to ConstraintLayout, so binding any other root type
                // throws ClassCastException.
                return new MenuChildCategoryBinding((ConstraintLayout) rootView, bCategory,
                        bcArrow, sdvCategory, tvCategory, vUnderBar);
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
