/*
 * Binds the category-banner item layout, a ConstraintLayout holding an ImageView and a
 * SimpleDraweeView, to typed fields. inflate creates the tree and hands it to bind, which resolves
 * both children by ID, ivBg first, and throws if either is missing; getRoot returns the
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MenuCategoryBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final SimpleDraweeView sdvBanner;

    public MenuCategoryBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull SimpleDraweeView sdvBanner) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.sdvBanner = sdvBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given, so the parent only informs layout params
        // until addView below.
        View root = inflater.inflate(LayoutIds.item_menu_category_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCategoryBannerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id tracks the lookup in progress; with ivBg present but sdvBanner absent, the break
        // leaves id at ResourceIds.sdvBanner.
        missingId: {
            id = ResourceIds.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = ResourceIds.sdvBanner;
            SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
            if (sdvBanner == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new MenuCategoryBannerBinding((ConstraintLayout) rootView, ivBg, sdvBanner);
        }
        // An absent view surfaces as NullPointerException rather than as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
