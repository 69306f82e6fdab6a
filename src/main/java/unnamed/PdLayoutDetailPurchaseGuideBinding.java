/*
 * View binding for a purchase-guide row: a constraint-layout root with an icon, a content text and
 * top and bottom line views, all of them required. bind resolves each view by id in a fixed order
 * and keeps the id of the current lookup, so the exception names the first view that is missing.
 * inflate builds the tree detached, attaches it only on request and then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for layout/pd_layout_detail_purchase_guide.xml
 */
public final class PdLayoutDetailPurchaseGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final View vTopLine;

    public PdLayoutDetailPurchaseGuideBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            ImageView ivIcon,
            @NonNull
            TextView tvContent,
            @NonNull
            View vBottomLine,
            @NonNull
            View vTopLine
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.vBottomLine = vBottomLine;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdLayoutDetailPurchaseGuideBinding bind(
            @NonNull
            View rootView
    ) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id = ViewIds.ivIcon;

        // Leaves the block with the id of the first view that was not found.
        missingId:
        {
            ImageView ivIcon = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (ivIcon == null) {
                // Example: if ivIcon is found but tvContent is not, id already equals tvContent
                // when control reaches the throw.
                break missingId;
            }

            id = ViewIds.tvContent;

            TextView tvContent = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.vBottomLine;

            // A plain View lookup has no cast, so a view of any type with this id is accepted.
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            id = ViewIds.vTopLine;

            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new PdLayoutDetailPurchaseGuideBinding((ConstraintLayout) rootView, ivIcon, tvContent,
                    vBottomLine, vTopLine);
        }
        // Builds the message from the resource name of whichever id was last assigned before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PdLayoutDetailPurchaseGuideBinding inflate(
            @NonNull
            LayoutInflater inflater
    ) {
        // Passing no parent means the XML root's layout parameters are not generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdLayoutDetailPurchaseGuideBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates detached so that the returned view is the layout's own root.
        View root = inflater.inflate(LayoutIds.pd_layout_detail_purchase_guide, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
