/*
 * View binding for a layout whose root is a constraint layout holding one required title text
 * view. inflate builds the view tree detached, adds it to the parent only when asked, and then
 * bind looks up the title view by id. bind fails at once if the view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for layout/pd_layout_contents_point_title.xml
 */
public final class PdLayoutContentsPointTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCnttTitle;

    public PdLayoutContentsPointTitleBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            TextView tvCnttTitle
    ) {
        this.rootView = rootView;
        this.tvCnttTitle = tvCnttTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdLayoutContentsPointTitleBinding bind(
            @NonNull
            View rootView
    ) {
        int id = ViewIds.tvCnttTitle;

        // Searches the views under rootView for the title id; null means the inflated layout has
        // no view with that id.
        TextView tvCnttTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
        if (tvCnttTitle == null) {
            // The message gives the resource name of the missing id, not its number, so the error
            // points straight to the layout entry.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
        return new PdLayoutContentsPointTitleBinding((ConstraintLayout) rootView, tvCnttTitle);
    }

    @NonNull
    public static PdLayoutContentsPointTitleBinding inflate(
            @NonNull
            LayoutInflater inflater
    ) {
        // Without a parent, the XML root's layout parameters are not generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdLayoutContentsPointTitleBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so that root is the layout itself and not the parent; the parent only
        // supplies layout parameters here.
        View root = inflater.inflate(LayoutIds.pd_layout_contents_point_title, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
