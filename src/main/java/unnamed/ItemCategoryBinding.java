/*
 * Binds the single RecyclerView of the item_category_siblings_ctg_img_swipe layout, whose root is
 * a FrameLayout. inflate inflates the layout and passes the root to bind. bind looks up rvCtg and
 * builds the binding. If rvCtg is absent, bind throws a NullPointerException naming that id
 * instead of returning.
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

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvCtg;

    public ItemCategoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCtg) {
        this.rootView = rootView;
        this.rvCtg = rvCtg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView below does. So the view passed to bind is
        // always the inflated FrameLayout. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_category_siblings_ctg_img_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvCtg;
            RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
            if (rvCtg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ItemCategoryBinding((FrameLayout) rootView, rvCtg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
