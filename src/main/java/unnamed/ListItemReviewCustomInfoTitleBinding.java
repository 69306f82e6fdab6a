/*
 * Binds the review custom-info title list item to typed fields for its root and four children. The
 * inflate overloads build the layout and pass its root to bind, which resolves each child by ID in
 * a fixed order; a missing child throws an exception naming that ID's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemReviewCustomInfoTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Space sTop;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vTopLine;

    public ListItemReviewCustomInfoTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space sTop, @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull View vTopLine) {
        this.rootView = rootView;
        this.sTop = sTop;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReviewCustomInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReviewCustomInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root rather than the parent;
        // attaching is done by hand and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_review_custom_info_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemReviewCustomInfoTitleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out of this block on the first null leaves
        // it naming the missing view.
        missingId: {
            id = R.id.sTop;
            Space sTop = ViewBindings.findChildViewById(rootView, id);
            if (sTop == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vTopLine;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ListItemReviewCustomInfoTitleBinding((ConstraintLayout) rootView, sTop,
                    tvSubTitle, tvTitle, vTopLine);
        }
        // For example, a layout without tvTitle yields a message ending in ":id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
