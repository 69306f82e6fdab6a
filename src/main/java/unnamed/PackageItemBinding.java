/*
 * View binding for a package item layout with a LinearLayout root and two TextViews. bind looks up
 * each required child by ID, stops at the first one missing and throws with that ID's resource
 * name; otherwise it builds the binding. The inflate overloads inflate the layout, optionally
 * attach it, and delegate to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PackageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView packItemTotalCount;
    @NonNull
    public final TextView packItemTotalCountMsg;
    /**
     * Refers to the same LinearLayout as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout root;

    public PackageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView packItemTotalCount,
                               @NonNull TextView packItemTotalCountMsg, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.packItemTotalCount = packItemTotalCount;
        this.packItemTotalCountMsg = packItemTotalCountMsg;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the ID of the failed lookup when
        // control breaks out.
        int id;
        missingId: {
            id = ViewIds.pack_item_total_count;
            TextView packItemTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (packItemTotalCount == null) {
                // Breaking out skips the remaining lookup and the return, landing on the exception
                // below.
                break missingId;
            }

            id = ViewIds.pack_item_total_count_msg;
            TextView packItemTotalCountMsg = ViewBindings.findChildViewById(rootView, id);
            if (packItemTotalCountMsg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new PackageItemBinding((LinearLayout) rootView, packItemTotalCount, packItemTotalCountMsg,
                    root);
        }
        // Reached only after a break; getResourceName turns the failed numeric ID into its
        // package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated without attaching so bind receives the new root itself; attachToParent then
        // adds it, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.layout_pd_opt_bar_depth2_package_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
