/*
 * Wraps a layout whose root is a RecyclerView. inflate builds the view, and bind wraps it with the
 * same RecyclerView as both root and rvProduct.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemEventScrollBinding implements ViewBinding {

    @NonNull public final RecyclerView rootView;

    @NonNull public final RecyclerView rvProduct;

    public ItemEventScrollBinding(@NonNull RecyclerView rootView,
                                  @NonNull RecyclerView rvProduct) {
        this.rootView = rootView;
        this.rvProduct = rvProduct;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventScrollBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens afterwards. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_t_event_item_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventScrollBinding bind(@NonNull View rootView) {
        // The check is explicit because @NonNull is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the product list.
        RecyclerView rvProduct = (RecyclerView) rootView;

        // Throws ClassCastException if the inflated root is not a RecyclerView.
        return new ItemEventScrollBinding((RecyclerView) rootView, rvProduct);
    }
}
