/*
 * View binding for a layout made of a single TextView. The inflate overloads create the layout and
 * optionally add it to a parent, and bind wraps the root; rootView and tvFilter both refer to that
 * same TextView object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NlpFilterBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView tvFilter;

    public NlpFilterBinding(@NonNull TextView rootView, @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NlpFilterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The filter view is the root itself, so no child lookup is done; the cast throws
        // ClassCastException if the root is not a TextView.
        TextView tvFilter = (TextView) rootView;

        return new NlpFilterBinding((TextView) rootView, tvFilter);
    }

    @NonNull
    public static NlpFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NlpFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the TextView itself; it is
        // added to the parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.pd_view_nlp_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
