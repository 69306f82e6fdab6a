/*
 * Typed view binding for the detail stat layout. inflate creates the view tree without attaching,
 * optionally adds it to a parent, then calls bind. bind resolves the two guidelines, the icon and
 * the two text views by ID into final fields. It casts the root view to ConstraintLayout and
 * throws a NullPointerException naming the first child it cannot find. A layout missing any of
 * these IDs therefore never yields a binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailStatBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideLineL;

    @NonNull
    public final Guideline guideLineR;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public DetailStatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLineL,
            @NonNull Guideline guideLineR,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle)
    {
        this.root = rootView;
        this.guideLineL = guideLineL;
        this.guideLineR = guideLineR;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static DetailStatBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Standalone inflation: with no parent, the root's layout parameters are not generated and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailStatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        View root = inflater.inflate(LayoutIds.pd_layout_detail_def_stat, parent, false);
        if (attachToParent)
        {
            // parent must be non-null when attachToParent is true; it is added after inflation and
            // before the children are bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailStatBinding bind(@NonNull View rootView)
    {
        // Reassigned before each lookup so the throw after the block reports the ID that came back
        // null.
        int id;
        // Lookups run in a fixed order and stop at the first missing child; break jumps past the
        // return to the throw.
        missingId: {
            id = ViewIds.guideLineL;
            Guideline guideLineL = ViewBindings.findChildViewById(rootView, id);
            if (guideLineL == null) {
                break missingId;
            }

            id = ViewIds.guideLineR;
            Guideline guideLineR = ViewBindings.findChildViewById(rootView, id);
            if (guideLineR == null) {
                break missingId;
            }

            id = ViewIds.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not checked; a root of another class throws ClassCastException.
            return new DetailStatBinding((ConstraintLayout) rootView, guideLineL, guideLineR,
                    ivIcon, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
