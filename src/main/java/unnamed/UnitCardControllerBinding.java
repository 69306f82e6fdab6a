/*
 * View binding for the item_unit_card_rolling_banner_controller layout. inflate builds the view
 * tree, attaches it to the parent if asked, and hands it to bind. bind looks up the required
 * children, casts the root to ConstraintLayout, and keeps all four views in final fields.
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

public final class UnitCardControllerBinding
    implements ViewBinding
{

    @NonNull
    public final ButtonComponent ivAll;
    @NonNull
    public final ButtonComponent ivControl;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View vBar;

    public UnitCardControllerBinding(@NonNull ConstraintLayout constraintlayout, @NonNull ButtonComponent buttoncomponent, @NonNull ButtonComponent buttoncomponent1, @NonNull View view)
    {
        rootView = constraintlayout;
        ivAll = buttoncomponent;
        ivControl = buttoncomponent1;
        vBar = view;
    }

    @NonNull
    public static UnitCardControllerBinding bind(@NonNull View view)
    {
        // Lookups run in the order ivAll, ivControl, vBar. id keeps the ID of the first missing one
        // so the exception can name it.
        int id = ViewIds.ivAll;
        ButtonComponent buttoncomponent = (ButtonComponent)ViewBindings.findChildViewById(view, id);
        if (buttoncomponent != null)
        {
            id = ViewIds.ivControl;
            ButtonComponent buttoncomponent1 = (ButtonComponent)ViewBindings.findChildViewById(view, id);
            if (buttoncomponent1 != null)
            {
                id = ViewIds.vBar;
                View vBar = ViewBindings.findChildViewById(view, id);
                if (vBar != null)
                {
                    // The root must be a ConstraintLayout, and each child must have the declared
                    // type; otherwise the casts throw ClassCastException.
                    return new UnitCardControllerBinding((ConstraintLayout)view, buttoncomponent, buttoncomponent1, vBar);
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the first missing ID.
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static UnitCardControllerBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        // No parent is passed, so the inflated root gets no parent layout params and is not
        // attached.
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static UnitCardControllerBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        // The parent supplies layout params, while attaching is done separately below so that bind
        // always receives the inflated root; inflating with attach set to true would return the
        // parent instead.
        View view = layoutinflater.inflate(LayoutIds.item_unit_card_rolling_banner_controller, viewgroup, false);
        if (flag)
        {
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the same ConstraintLayout that bind cast from the inflated view.
        return rootView;
    }
}
