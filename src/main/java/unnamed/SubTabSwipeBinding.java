/*
 * View binding for a layout whose root is itself a RecyclerView: bind casts that root and uses it
 * for both root and rvSubTab, so the two fields refer to the same view. The inflate overloads load
 * LayoutIds.item_t_sub_tab_swipe and then pass it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SubTabSwipeBinding implements ViewBinding {

    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView rvSubTab;

    public SubTabSwipeBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView rvSubTab) {
        this.root = rootView;
        this.rvSubTab = rvSubTab;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static SubTabSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubTabSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_t_sub_tab_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubTabSwipeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView rvSubTab = (RecyclerView) rootView;
        return new SubTabSwipeBinding((RecyclerView) rootView, rvSubTab);
    }
}
