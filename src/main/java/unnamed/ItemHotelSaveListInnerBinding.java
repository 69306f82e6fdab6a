/*
 * View binding for a layout whose root is a single TextView. bind casts the given view and uses it
 * as both root and tvSaveList, so both fields refer to the same object and no child lookup takes
 * place. Both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemHotelSaveListInnerBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView tvSaveList;

    public ItemHotelSaveListInnerBinding(@NonNull TextView root, @NonNull TextView tvSaveList) {
        this.root = root;
        this.tvSaveList = tvSaveList;
    }

    @NonNull
    public static ItemHotelSaveListInnerBinding bind(@NonNull View view) {
        // Explicit null check, since there is no child lookup that would fail on a null root.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a TextView.
        TextView root = (TextView) view;
        // The same object is passed twice because the root view is itself the save-list text.
        return new ItemHotelSaveListInnerBinding(root, root);
    }

    @NonNull
    public static ItemHotelSaveListInnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the view is not attached and gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHotelSaveListInnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply; if attachToParent is true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.item_hotel_save_list_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.root;
    }
}
