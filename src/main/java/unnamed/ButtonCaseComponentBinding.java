/*
 * Holds typed references to one inflated layout's views: a title TextView and three
 * ButtonComponent instances under a root ConstraintLayout. The inflate methods build the tree from
 * the layout resource and can add it to a parent. They then pass it to bind, which looks up each
 * child by id in a fixed order and throws on the first one missing. getRoot returns the root that
 * bind was given, which is the view callers add to the screen.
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

import com.tool.component.ButtonComponent;

public final class ButtonCaseComponentBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent bcCase01;
    @NonNull
    public final ButtonComponent bcCase02;
    @NonNull
    public final ButtonComponent bcCase03;
    @NonNull
    public final TextView bcCaseTitle;
    @NonNull
    public final ConstraintLayout rootView;

    public ButtonCaseComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcCase01, @NonNull ButtonComponent bcCase02, @NonNull ButtonComponent bcCase03, @NonNull TextView bcCaseTitle) {
        this.rootView = rootView;
        this.bcCase01 = bcCase01;
        this.bcCase02 = bcCase02;
        this.bcCase03 = bcCase03;
        this.bcCaseTitle = bcCaseTitle;
    }

    /**
     * The view passed in is itself cast to ConstraintLayout for the root, so it must be the
     * layout's root and not a parent of it. A missing child raises NullPointerException naming
     * that child's resource, not a null binding.
     */
    @NonNull
    public static ButtonCaseComponentBinding bind(@NonNull View view) {
        // id tracks the id just searched so the exception reports the right missing view.
        int id = ViewIds.bcCase01;
        ButtonComponent bcCase01 = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (bcCase01 != null) {
            id = ViewIds.bcCase02;
            ButtonComponent bcCase02 = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (bcCase02 != null) {
                id = ViewIds.bcCase03;
                ButtonComponent bcCase03 = (ButtonComponent) ViewBindings.findChildViewById(view, id);
                if (bcCase03 != null) {
                    id = ViewIds.bcCaseTitle;
                    TextView bcCaseTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (bcCaseTitle != null) {
                        return new ButtonCaseComponentBinding((ConstraintLayout) view, bcCase01, bcCase02, bcCase03, bcCaseTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonCaseComponentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no parent layout params and stays detached until
        // the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonCaseComponentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // False is always passed to the inflater so the returned view is the layout root rather
        // than the parent. bind depends on that for its ConstraintLayout cast, and attaching is
        // done by hand just below.
        View inflate = layoutInflater.inflate(LayoutIds.admin_item_test_button_component_fullcase, viewGroup, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
