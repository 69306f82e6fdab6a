/*
 * View binding for the list_item_trip_empty_view layout, whose root is a RelativeLayout holding a
 * top_space child. Both inflate overloads inflate the layout and pass the view to bind, which
 * looks up the child and builds the binding. getRoot then returns that root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemTripEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View topSpace;

    public ListItemTripEmptyBinding(@NonNull RelativeLayout rootView, @NonNull View topSpace) {
        this.rootView = rootView;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTripEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTripEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so parent must
        // be non-null whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.list_item_trip_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemTripEmptyBinding bind(@NonNull View rootView) {
        int viewId = ViewIds.top_space;
        View topSpace = ViewBindings.findChildViewById(rootView, viewId);

        // A missing top_space child fails at once, with the resource name in the exception
        // message.
        if (topSpace == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ListItemTripEmptyBinding((RelativeLayout) rootView, topSpace);
    }
}
