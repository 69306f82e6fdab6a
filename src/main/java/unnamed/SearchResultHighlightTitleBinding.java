/*
 * Gives typed access to the item_search_result_highlight_title_unit layout: a ConstraintLayout
 * root holding tvMore, a ButtonComponent, and tvTitle, an AppCompatTextView. inflate creates the
 * layout detached, attaches it only when asked, and passes the root to bind, which finds both
 * children by id or throws naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class SearchResultHighlightTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ButtonComponent tvMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    public SearchResultHighlightTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonComponent tvMore, @NonNull AppCompatTextView tvTitle) {
        this.root = rootView;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultHighlightTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultHighlightTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflater returns this layout's root, not the
        // parent, and bind can search it.
        View root = inflater.inflate(LayoutIds.item_search_result_highlight_title_unit, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultHighlightTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = ViewIds.tvMore;
            ButtonComponent tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Example: if tvMore is found but tvTitle is not, the block exits here and the
            // exception names tvTitle.
            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SearchResultHighlightTitleBinding((ConstraintLayout) rootView, tvMore,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
