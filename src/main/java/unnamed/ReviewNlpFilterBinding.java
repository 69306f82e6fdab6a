/*
 * Binds a ConstraintLayout that holds a RecyclerView named rvFilter and a View named vGradient. It
 * also holds a set of views named for "more": a FrameLayout button, a Group, an IconComponent and
 * a text view. Both inflate overloads produce the root view and hand it to bind. bind resolves the
 * six children in a fixed order and throws NullPointerException naming the first absent id, so any
 * binding it returns has every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ReviewNlpFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout btnMore;

    /**
     * As a ConstraintLayout Group, gMore sets visibility for all the views it references at once.
     */
    @NonNull
    public final Group gMore;

    @NonNull
    public final IconComponent icMore;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final View vGradient;

    public ReviewNlpFilterBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout btnMore,
            @NonNull Group gMore, @NonNull IconComponent icMore, @NonNull RecyclerView rvFilter,
            @NonNull AppCompatTextView tvMore, @NonNull View vGradient) {
        this.root = root;
        this.btnMore = btnMore;
        this.gMore = gMore;
        this.icMore = icMore;
        this.rvFilter = rvFilter;
        this.tvMore = tvMore;
        this.vGradient = vGradient;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewNlpFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewNlpFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the call returns this layout's root rather than parent, which bind
        // then casts to ConstraintLayout; the root is attached afterwards only when requested.
        View root = inflater.inflate(LayoutIds.pd_layout_review_nlp_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewNlpFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.btnMore;
            // findChildViewById searches below rootView and returns null when nothing matches; its
            // generic result is inferred as FrameLayout here, so a view of another class with this
            // id throws ClassCastException.
            FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = ViewIds.gMore;
            Group gMore = ViewBindings.findChildViewById(rootView, id);
            if (gMore == null) {
                break missingId;
            }

            id = ViewIds.icMore;
            // The view with this id must be an IconComponent, just as each other lookup requires a
            // view of its declared class.
            IconComponent icMore = ViewBindings.findChildViewById(rootView, id);
            if (icMore == null) {
                break missingId;
            }

            id = ViewIds.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = ViewIds.tvMore;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = ViewIds.vGradient;
            View vGradient = ViewBindings.findChildViewById(rootView, id);
            if (vGradient == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast requires rootView to be a
            // ConstraintLayout.
            return new ReviewNlpFilterBinding((ConstraintLayout) rootView, btnMore, gMore, icMore,
                    rvFilter, tvMore, vGradient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
