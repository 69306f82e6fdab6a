/*
 * Wraps a ConstraintLayout root that holds two text views, which bind finds by id and keeps as
 * final fields. Both inflate overloads end in bind. If a view is missing, bind throws a
 * NullPointerException naming the first one missing, so it never returns a partial binding.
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

public final class ContentsSetCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvHeadCnttCntt;

    @NonNull
    public final TextView tvHeadCnttSubTitle;

    public ContentsSetCheckBinding(@NonNull ConstraintLayout root,
            @NonNull TextView tvHeadCnttCntt, @NonNull TextView tvHeadCnttSubTitle) {
        this.root = root;
        this.tvHeadCnttCntt = tvHeadCnttCntt;
        this.tvHeadCnttSubTitle = tvHeadCnttSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentsSetCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentsSetCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // and it returns the inflated view rather than the parent; attachToParent true then needs
        // a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.pd_view_contents_set_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentsSetCheckBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.tvHeadCnttCntt;
            // findChildViewById searches only the root's descendants, so an id set on rootView
            // itself is not matched.
            TextView tvHeadCnttCntt = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadCnttCntt == null) {
                break missingId;
            }

            id = ViewIds.tvHeadCnttSubTitle;
            TextView tvHeadCnttSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadCnttSubTitle == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ContentsSetCheckBinding((ConstraintLayout) rootView, tvHeadCnttCntt,
                    tvHeadCnttSubTitle);
        }
        // id still holds the lookup that failed, so the message names that view's resource; for
        // example, when only tvHeadCnttSubTitle is absent, it names the subtitle id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
