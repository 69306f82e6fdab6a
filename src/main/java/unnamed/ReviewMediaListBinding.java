package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.LabelComponent;

public final class ReviewMediaListBinding implements ViewBinding {
    /**
     * The root is cast only when bind constructs the binding. A layout whose top view is not a
     * ConstraintLayout therefore fails only after all six children have been found.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group gVideo;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LabelComponent lcType;

    @NonNull
    public final SimpleDraweeView sdImage;

    @NonNull
    public final TextView tvMediaCnt;

    @NonNull
    public final View vDim;

    public ReviewMediaListBinding(@NonNull ConstraintLayout root, @NonNull Group gVideo, @NonNull ImageView ivVideo, @NonNull LabelComponent lcType, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvMediaCnt, @NonNull View vDim) {
        this.root = root;
        this.gVideo = gVideo;
        this.ivVideo = ivVideo;
        this.lcType = lcType;
        this.sdImage = sdImage;
        this.tvMediaCnt = tvMediaCnt;
        this.vDim = vDim;
    }

    @NonNull
    public static ReviewMediaListBinding bind(@NonNull View rootView) {
        // Lookups run in the order gVideo, ivVideo, lcType, sdImage, tvMediaCnt, vDim. If both
        // ivVideo and vDim are missing, the error names ivVideo, because id stops changing at the
        // first null.
        int id = ViewIds.gVideo;
        View view = ViewBindings.findChildViewById(rootView, id);
        Group gVideo = (Group) view;
        if (gVideo != null) {
            id = ViewIds.ivVideo;
            view = ViewBindings.findChildViewById(rootView, id);
            ImageView ivVideo = (ImageView) view;
            if (ivVideo != null) {
                id = ViewIds.lcType;
                view = ViewBindings.findChildViewById(rootView, id);
                LabelComponent lcType = (LabelComponent) view;
                if (lcType != null) {
                    id = ViewIds.sdImage;
                    view = ViewBindings.findChildViewById(rootView, id);
                    SimpleDraweeView sdImage = (SimpleDraweeView) view;
                    if (sdImage != null) {
                        id = ViewIds.tvMediaCnt;
                        view = ViewBindings.findChildViewById(rootView, id);
                        TextView tvMediaCnt = (TextView) view;
                        if (tvMediaCnt != null) {
                            id = ViewIds.vDim;
                            view = ViewBindings.findChildViewById(rootView, id);
                            View vDim = view;
                            if (vDim != null) {
                                return new ReviewMediaListBinding((ConstraintLayout) rootView, gVideo, ivVideo, lcType, sdImage, tvMediaCnt, vDim);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last ID tried into its resource name for the message. The
        // method throws instead of returning null, so callers never receive a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReviewMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent and leaves the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pd_view_review_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
