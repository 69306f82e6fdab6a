/*
 * Holds typed references to the view_review_guide layout: a ConstraintLayout root plus a header
 * text view, a line view and a RecyclerView. The inflate overloads build the layout detached,
 * attach it on request and pass it to bind. bind looks up the three children in order and throws
 * on the first one missing. The root itself doubles as guideRoot, so it is never looked up.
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

public final class ViewReviewGuideBinding implements ViewBinding {

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout guideRoot;

    @NonNull
    public final TextView headerTitle;

    /**
     * Typed as plain View, so bind accepts whatever view carries this id without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    public ViewReviewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideRoot, @NonNull TextView headerTitle, @NonNull View line, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.headerTitle = headerTitle;
        this.line = line;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewReviewGuideBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // at once, before any missing children are checked.
        ConstraintLayout rootView = (ConstraintLayout) view;
        int id = ViewIds.headerTitle;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (headerTitle != null) {
            id = ViewIds.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line != null) {
                id = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ViewReviewGuideBinding(rootView, rootView, headerTitle, line, recyclerView);
                }
            }
        }
        // For example, with headerTitle found but line absent, id holds ViewIds.line and the
        // recyclerView lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewReviewGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attaching happens below only when attachToParent is true, and viewGroup must then
        // be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.view_review_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
