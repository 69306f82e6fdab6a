/*
 * Typed view binding for the fragment_planshop_end_layer layout. inflate builds the hierarchy and
 * passes it to bind, which finds five required child views by id and stores them with the root
 * ConstraintLayout. bind throws a NullPointerException naming the first missing id, so callers
 * receive either a fully populated binding or none.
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

public final class PlanshopEndLayerBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent bcBrand;
    @NonNull
    public final ButtonComponent bcCategory;
    @NonNull
    public final ButtonComponent bcClose;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final View vBackground;
    @NonNull
    public final ConstraintLayout root;

    public PlanshopEndLayerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ButtonComponent bcBrand, @NonNull ButtonComponent bcCategory,
                                   @NonNull ButtonComponent bcClose, @NonNull TextView tvDesc,
                                   @NonNull View vBackground) {
        this.root = rootView;
        this.bcBrand = bcBrand;
        this.bcCategory = bcCategory;
        this.bcClose = bcClose;
        this.tvDesc = tvDesc;
        this.vBackground = vBackground;
    }

    @NonNull
    public static PlanshopEndLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanshopEndLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflated unattached and added by hand below, so root is the layout root itself;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_planshop_end_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanshopEndLayerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the absent
        // view's id, so a single error path reports it.
        missingId:
        {
            id = ViewIds.bcBrand;
            ButtonComponent bcBrand = ViewBindings.findChildViewById(rootView, id);
            if (bcBrand == null) {
                break missingId;
            }

            id = ViewIds.bcCategory;
            ButtonComponent bcCategory = ViewBindings.findChildViewById(rootView, id);
            if (bcCategory == null) {
                break missingId;
            }

            id = ViewIds.bcClose;
            ButtonComponent bcClose = ViewBindings.findChildViewById(rootView, id);
            if (bcClose == null) {
                break missingId;
            }

            id = ViewIds.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ViewIds.vBackground;
            View vBackground = ViewBindings.findChildViewById(rootView, id);
            if (vBackground == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new PlanshopEndLayerBinding((ConstraintLayout) rootView, bcBrand, bcCategory,
                    bcClose, tvDesc, vBackground);
        }
        // Converts the numeric id to its "package:type/name" resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
