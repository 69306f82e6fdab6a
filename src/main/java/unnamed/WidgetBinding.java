/*
 * View binding for a widget item layout rooted at a ConfigureConstraintLayout, holding a barrier,
 * an icon, a RecyclerView and two title text views. bind resolves every child by ID and returns a
 * binding only when all five exist; a missing one stops the lookups and throws a
 * NullPointerException naming that ID's resource. The inflate overloads produce the detached
 * layout, attach it on request, then delegate to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.ConfigureConstraintLayout;

public final class WidgetBinding implements ViewBinding {
    @NonNull
    public final ConfigureConstraintLayout rootView;
    /**
     * A Barrier is a ConstraintLayout helper view, so it is found by ID like the other children
     * although it draws nothing.
     */
    @NonNull
    public final Barrier bPadding;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final RecyclerView rvWidget;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitle2;

    public WidgetBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull Barrier bPadding,
                          @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rvWidget,
                          @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle2) {
        this.rootView = rootView;
        this.bPadding = bPadding;
        this.ivIcon = ivIcon;
        this.rvWidget = rvWidget;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order bPadding, ivIcon, rvWidget, tvTitle, tvTitle2; for example if
        // only tvTitle2 is missing, the first four succeed and id still holds ViewIds.tvTitle2 at
        // the throw.
        missingId: {
            id = ViewIds.bPadding;
            Barrier bPadding = ViewBindings.findChildViewById(rootView, id);
            if (bPadding == null) {
                break missingId;
            }

            id = ViewIds.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.rvWidget;
            RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
            if (rvWidget == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle2;
            AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // All five lookups succeeded; the root cast throws ClassCastException if the inflated
            // root is another type.
            return new WidgetBinding((ConfigureConstraintLayout) rootView, bPadding, ivIcon, rvWidget, tvTitle,
                    tvTitle2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported by throwing rather than by returning null, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind requires; with
        // attachToParent true, a null parent throws.
        View root = inflater.inflate(LayoutIds.item_t_delivery_widget_02_em, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
