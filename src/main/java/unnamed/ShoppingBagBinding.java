/*
 * Binds the pd_layout_shopping_bag layout to typed fields: an ImageView icon, a SimpleDraweeView
 * image and two TextViews under a ConstraintLayout root. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks the four children up in
 * the order ivIcon, sdvImage, tvDesc, tvTitle and returns a binding only when all are found;
 * otherwise it throws, naming the first missing one.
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

import com.facebook.drawee.view.SimpleDraweeView;

public final class ShoppingBagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores its arguments without checks; only bind guarantees that they are non-null.
     */
    public ShoppingBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.sdvImage = sdvImage;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the inflater return this layout's root rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(LayoutIds.pd_layout_shopping_bag, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoppingBagBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = ViewIds.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Example: if ivIcon is found but sdvImage is not, the block exits here, tvDesc and
            // tvTitle are never looked up, and the message names sdvImage.
            id = ViewIds.sdvImage;
            SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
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

            // A root that is not a ConstraintLayout fails here with ClassCastException, even when
            // all four children were found.
            return new ShoppingBagBinding((ConstraintLayout) rootView, ivIcon, sdvImage, tvDesc,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed prefix followed by the full resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
