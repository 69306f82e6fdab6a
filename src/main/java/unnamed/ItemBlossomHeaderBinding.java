/*
 * View binding for a layout whose root view is a GnbBlossomView. The inflate overloads inflate
 * that layout, optionally add it to a parent, and pass the result to bind, which casts the root
 * and wraps it; the binding holds only that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minolio.feature.brandstore.abcmm.presentation.unit.gnb.GnbBlossomView;

public final class ItemBlossomHeaderBinding implements ViewBinding {
    @NonNull
    public final GnbBlossomView root;

    public ItemBlossomHeaderBinding(@NonNull GnbBlossomView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public GnbBlossomView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBlossomHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a GnbBlossomView.
        return new ItemBlossomHeaderBinding((GnbBlossomView) rootView);
    }

    @NonNull
    public static ItemBlossomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlossomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(LayoutIds.item_t_blossom_header, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
