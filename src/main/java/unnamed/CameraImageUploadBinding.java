/*
 * View binding for a camera image upload screen: it inflates a layout whose root is a
 * ConstraintLayout and looks up five required child views by id, keeping them in final fields.
 * Both inflate overloads end in bind, which either returns a fully populated binding or throws
 * when a required child is absent, so callers never get a partly bound object.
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

import com.tool.component.ButtonComponent;
import com.tool.loading.CommonProgressImageView;

public final class CameraImageUploadBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent btnBack;
    @NonNull
    public final ImageView ivCapture;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final CommonProgressImageView vLoading;

    public CameraImageUploadBinding(@NonNull ConstraintLayout rootLayout, @NonNull ButtonComponent buttonComponent, @NonNull ImageView imageView, @NonNull TextView backTextView, @NonNull TextView loadingTextView, @NonNull CommonProgressImageView commonProgressImageView) {
        this.rootLayout = rootLayout;
        this.btnBack = buttonComponent;
        this.ivCapture = imageView;
        this.tvBack = backTextView;
        this.tvLoading = loadingTextView;
        this.vLoading = commonProgressImageView;
    }

    @NonNull
    public static CameraImageUploadBinding bind(@NonNull View view) {
        // Children are looked up in a fixed order: back button, capture image, back text, loading
        // text, loading view. id always holds the id currently being searched, so the first
        // missing view is the one reported.
        int id = ViewIds.btnBack;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (buttonComponent != null) {
            int ivCaptureId = ViewIds.ivCapture;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, ivCaptureId);
            if (imageView != null) {
                int tvBackId = ViewIds.tvBack;
                TextView backTextView = (TextView) ViewBindings.findChildViewById(view, tvBackId);
                if (backTextView != null) {
                    int tvLoadingId = ViewIds.tvLoading;
                    TextView loadingTextView = (TextView) ViewBindings.findChildViewById(view, tvLoadingId);
                    if (loadingTextView != null) {
                        int vLoadingId = ViewIds.vLoading;
                        CommonProgressImageView commonProgressImageView = (CommonProgressImageView) ViewBindings.findChildViewById(view, vLoadingId);
                        if (commonProgressImageView != null) {
                            // The root view is cast to ConstraintLayout, so binding a view of
                            // another type throws ClassCastException.
                            return new CameraImageUploadBinding((ConstraintLayout) view, buttonComponent, imageView, backTextView, loadingTextView, commonProgressImageView);
                        }
                        // Reached only when the loading view is missing; its id is kept for the
                        // error message.
                        id = vLoadingId;
                    } else {
                        id = tvLoadingId;
                    }
                } else {
                    id = tvBackId;
                }
            } else {
                id = ivCaptureId;
            }
        }
        // If the back button itself is missing, id still holds its id from the start;
        // getResourceName turns the id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CameraImageUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, layout parameters declared on the layout's root element are not
        // generated for the returned view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CameraImageUploadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here; the parent only supplies layout params, and attaching is
        // done by addView below so bind still receives the inflated root rather than the parent.
        View view = layoutInflater.inflate(LayoutIds.fragment_ssglens_camera_image_upload, viewGroup, false);
        if (attachToParent) {
            // Asking to attach requires a non-null viewGroup, since addView is called on it
            // directly.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
