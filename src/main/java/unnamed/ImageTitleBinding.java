/*
 * Holds the views of one inflated layout: a ConstraintLayout root, an image view and a title text
 * view. inflate builds the tree and hands it to bind, which finds both children by id and either
 * wraps them in a new binding or throws naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageTitleBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final SimpleDraweeView sdvImage;
    @NonNull public final AppCompatTextView tvTitle;

    public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdvImage, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.sdvImage = sdvImage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so root is always the
        // inflated view; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_t_quick_horizontal_banner_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so on the first missing child the break leaves id
        // pointing at it for the exception below.
        missingId: {
            id = ViewIds.sdvImage;
            SimpleDraweeView sdvImage = ((SimpleDraweeView) (ViewBindings.findChildViewById(rootView, id)));
            if (sdvImage == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            final AppCompatTextView tvTitle = ((AppCompatTextView) (ViewBindings.findChildViewById(rootView, id)));
            if (tvTitle == null) {
                break missingId;
            }

            // The bound view itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ImageTitleBinding((ConstraintLayout) rootView, sdvImage, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
