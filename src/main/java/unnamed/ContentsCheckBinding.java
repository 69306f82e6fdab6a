/*
 * Typed view binding for the contents-check layout. inflate builds the view tree from its layout
 * resource, and bind looks up each required child by ID into a final field. bind needs the root to
 * be a ConstraintLayout. Any missing child is fatal: it throws a NullPointerException naming the
 * missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ContentsCheckBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    /**
     * Not looked up by ID: bind casts the root view itself, so lyRoot and root refer to the same
     * object.
     */
    @NonNull
    public final ConstraintLayout lyRoot;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final TextView tvCntt;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vPaddingTop40;

    public ContentsCheckBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline glLeft,
            @NonNull Guideline glRight,
            @NonNull ConstraintLayout lyRoot,
            @NonNull SimpleDraweeView sdvImage,
            @NonNull TextView tvCntt,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle,
            @NonNull View vPaddingTop40)
    {
        this.root = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.lyRoot = lyRoot;
        this.sdvImage = sdvImage;
        this.tvCntt = tvCntt;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vPaddingTop40 = vPaddingTop40;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static ContentsCheckBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentsCheckBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The inflater never attaches here, so a non-null parent only supplies layout parameters;
        // attaching happens explicitly below, at most once.
        View root = inflater.inflate(LayoutIds.pd_layout_contents_check_cntt, parent, false);
        // With attachToParent true, parent must be non-null; the one-argument inflate passes null
        // and false.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentsCheckBinding bind(@NonNull View rootView)
    {
        // id always holds the ID being looked up, so after a break it names the child that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared throw below; success
        // leaves through the return at its end.
        missingId: {
            id = ViewIds.glLeft;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = ViewIds.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout lyRoot = (ConstraintLayout) rootView;

            id = ViewIds.sdvImage;
            SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = ViewIds.tvCntt;
            TextView tvCntt = ViewBindings.findChildViewById(rootView, id);
            if (tvCntt == null) {
                break missingId;
            }

            id = ViewIds.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.vPaddingTop40;
            View vPaddingTop40 = ViewBindings.findChildViewById(rootView, id);
            if (vPaddingTop40 == null) {
                break missingId;
            }

            return new ContentsCheckBinding((ConstraintLayout) rootView, glLeft, glRight,
                    lyRoot, sdvImage, tvCntt, tvSubTitle, tvTitle, vPaddingTop40);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
