/*
 * Gives typed access to a layout whose root is a single TextView that also serves as the title.
 * Both inflate variants create the view and then pass it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlanshopDetailTitleBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView title;

    public PlanshopDetailTitleBinding(@NonNull TextView root, @NonNull TextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static PlanshopDetailTitleBinding bind(@NonNull View view) {
        // A view that is not a TextView fails the cast with ClassCastException; a null view throws
        // a NullPointerException naming rootView.
        if (view != null) {
            TextView root = (TextView) view;
            return new PlanshopDetailTitleBinding(root, root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PlanshopDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the view gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PlanshopDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, and only when attachToParent is
        // true, so viewGroup must be non-null then.
        View inflate = layoutInflater.inflate(LayoutIds.item_planshop_detail_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind reads no child IDs here, since the root view itself is used for both fields.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.root;
    }
}
