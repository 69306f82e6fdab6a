/*
 * Gives typed access to a layout whose root is a single RecyclerView that also serves as the
 * events list. Both inflate variants create the view and then pass it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ReviewEventsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;
    @NonNull
    public final RecyclerView rvEvents;

    public ReviewEventsBinding(@NonNull RecyclerView root, @NonNull RecyclerView rvEvents) {
        this.root = root;
        this.rvEvents = rvEvents;
    }

    @NonNull
    public static ReviewEventsBinding bind(@NonNull View view) {
        // A view that is not a RecyclerView fails the cast with ClassCastException; a null view
        // throws a NullPointerException naming rootView.
        if (view != null) {
            RecyclerView rvEvents = (RecyclerView) view;
            return new ReviewEventsBinding(rvEvents, rvEvents);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ReviewEventsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the view gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReviewEventsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, viewGroup must be non-null because it is
        // added below.
        View inflate = layoutInflater.inflate(LayoutIds.pd_layout_review_events, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind reads no child IDs here, since the root view itself is used for both fields.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RecyclerView getRoot() {
        return this.root;
    }
}
