/*
 * Gives typed access to the views of one inflated layout: a ConstraintLayout root with two
 * guidelines, three included head-content blocks, an image view, two text views and a bar view.
 * The inflate methods turn the layout resource into a view tree and pass it to bind. bind resolves
 * each required child by id and wraps each included block in its own HeadContentsBinding. If any
 * view is missing, bind fails with the name of the first missing id, so a binding is returned only
 * when all eleven references are non-null.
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

public final class AdapterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final HeadContentsBinding layoutHeadcnttCntt1;
    @NonNull
    public final HeadContentsBinding layoutHeadcnttCntt2;
    @NonNull
    public final HeadContentsBinding layoutHeadcnttCntt3;
    /**
     * Holds the same object as rootLayout, because bind passes rootView for both.
     */
    @NonNull
    public final ConstraintLayout lyRoot;
    @NonNull
    public final SimpleDraweeView sdvHeadCnttImg;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vTitleTopBar;

    public AdapterLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull HeadContentsBinding layoutHeadcnttCntt1, @NonNull HeadContentsBinding layoutHeadcnttCntt2, @NonNull HeadContentsBinding layoutHeadcnttCntt3, @NonNull ConstraintLayout lyRoot, @NonNull SimpleDraweeView sdvHeadCnttImg, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vTitleTopBar) {
        this.rootLayout = rootLayout;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.layoutHeadcnttCntt1 = layoutHeadcnttCntt1;
        this.layoutHeadcnttCntt2 = layoutHeadcnttCntt2;
        this.layoutHeadcnttCntt3 = layoutHeadcnttCntt3;
        this.lyRoot = lyRoot;
        this.sdvHeadCnttImg = sdvHeadCnttImg;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vTitleTopBar = vTitleTopBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from that parent,
        // while attaching stays manual. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(LayoutIds.pd_layout_contents_detail_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id in id before the lookup, so a break reaches the error code with
        // the id of the first view that was not found. Views are checked in the order below, and
        // only the first missing one is reported.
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

            id = ViewIds.layout_headcntt_cntt_1;
            View layoutHeadcnttCntt1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadcnttCntt1 == null) {
                break missingId;
            }
            // The included layout's root view is handed to HeadContentsBinding.bind, which
            // resolves that block's own children and can fail the same way.
            HeadContentsBinding headContents1 = HeadContentsBinding.bind(layoutHeadcnttCntt1);

            id = ViewIds.layout_headcntt_cntt_2;
            View layoutHeadcnttCntt2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadcnttCntt2 == null) {
                break missingId;
            }
            HeadContentsBinding headContents2 = HeadContentsBinding.bind(layoutHeadcnttCntt2);

            id = ViewIds.layout_headcntt_cntt_3;
            View layoutHeadcnttCntt3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadcnttCntt3 == null) {
                break missingId;
            }
            HeadContentsBinding headContents3 = HeadContentsBinding.bind(layoutHeadcnttCntt3);

            // The root is cast rather than looked up, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout lyRoot = (ConstraintLayout) rootView;

            id = ViewIds.sdvHeadCnttImg;
            SimpleDraweeView sdvHeadCnttImg = ViewBindings.findChildViewById(rootView, id);
            if (sdvHeadCnttImg == null) {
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

            id = ViewIds.vTitleTopBar;
            View vTitleTopBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleTopBar == null) {
                break missingId;
            }

            return new AdapterLayoutBinding((ConstraintLayout) rootView, glLeft, glRight,
                    headContents1, headContents2, headContents3,
                    lyRoot, sdvHeadCnttImg, tvSubTitle, tvTitle, vTitleTopBar);
        }
        // Turns the saved numeric id into its resource name, for example package:id/tvTitle, so
        // the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
