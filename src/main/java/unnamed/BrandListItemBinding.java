/*
 * Binds an inflated brand list item to typed references for its root ConstraintLayout, a
 * SimpleDraweeView image and an AppCompatTextView label. Both inflate overloads build the view
 * tree and hand it to bind, which looks up the two children by ID and fails fast if either is
 * absent. Callers then read the public fields or call getRoot.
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

public final class BrandListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SimpleDraweeView sdBrandImg;
    @NonNull
    public final AppCompatTextView tvBrandNm;

    public BrandListItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdBrandImg, @NonNull AppCompatTextView tvBrandNm) {
        this.rootView = rootView;
        this.sdBrandImg = sdBrandImg;
        this.tvBrandNm = tvBrandNm;
    }

    @NonNull
    public static BrandListItemBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception names the first missing child.
        int id = ResourceIds.sdBrandImg;

        // The image is looked up first; if it is missing, the text view is never searched, so the
        // thrown message names the image ID.
        SimpleDraweeView sdBrandImg = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (sdBrandImg != null) {
            int tvBrandNmId = ResourceIds.tvBrandNm;

            AppCompatTextView tvBrandNm = (AppCompatTextView) ViewBindings.findChildViewById(view, tvBrandNmId);
            if (tvBrandNm != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                return new BrandListItemBinding((ConstraintLayout) view, sdBrandImg, tvBrandNm);
            }
            // Reached only when the image was found but the text view was not, so the message
            // names the text view instead.
            id = tvBrandNmId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the XML root gets no layout params generated for a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches the view; it is added by hand only when attachToParent is true. attachToParent true with
        // a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(LayoutIds.item_category_brand_list_simple_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
