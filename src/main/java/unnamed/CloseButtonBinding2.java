/*
 * Holds the views of an inflated layout whose root is a ConstraintLayout with one required
 * ButtonComponent child. bind looks that child up on an existing view and fails fast when it is
 * absent. Both inflate overloads inflate a layout and then go through bind, so they share its
 * checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * 관련 리소스 연결
 */
public final class CloseButtonBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ButtonComponent btnClose;

    public CloseButtonBinding2(@NonNull ConstraintLayout root, @NonNull ButtonComponent btnClose) {
        this.root = root;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CloseButtonBinding2 bind(@NonNull View view) {
        // bind needs view to be the ConstraintLayout root itself, because it is cast directly; a
        // root of another type throws ClassCastException at the constructor call.
        int id = ViewIds.btnClose;
        ButtonComponent btnClose = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            return new CloseButtonBinding2((ConstraintLayout) view, btnClose);
        }
        // Reached only when the lookup returned null. The resource name of the searched ID puts
        // the missing child's name in the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CloseButtonBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the inflated root comes back detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CloseButtonBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added to viewGroup only when attachToParent is true. A true attachToParent
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.view_banner_collection_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
