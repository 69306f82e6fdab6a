/*
 * Binds a ConstraintLayout list item that holds a RecyclerView, a title TextView and a bottom bar
 * View. inflate always inflates detached and attaches by hand when asked. bind then resolves the
 * three children by id and either returns a complete binding or throws NullPointerException naming
 * the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProdTestListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvItemId;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBottomBar;

    public ProdTestListItemBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvItemId,
            @NonNull TextView tvTitle, @NonNull View vBottomBar) {
        this.root = root;
        this.rvItemId = rvItemId;
        this.tvTitle = tvTitle;
        this.vBottomBar = vBottomBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProdTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProdTestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the item root itself, which bind requires; parent still
        // supplies layout params, and attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(LayoutIds.item_prod_test_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProdTestListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // These ids are snake_case resource names while the fields are camelCase; the lookup
            // order rv_item_id, tv_title, v_bottom_bar decides which id a failure reports.
            id = ViewIds.rv_item_id;
            RecyclerView rvItemId = ViewBindings.findChildViewById(rootView, id);
            if (rvItemId == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.v_bottom_bar;
            // Typed as a plain View, so a view of any class with this id satisfies the lookup.
            View vBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new ProdTestListItemBinding((ConstraintLayout) rootView, rvItemId, tvTitle,
                    vBottomBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
