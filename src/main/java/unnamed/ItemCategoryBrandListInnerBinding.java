/*
 * Wraps one brand list row, a LinearLayout holding a SimpleDraweeView image and a TextView name,
 * in typed fields. Both inflate overloads end in bind, which resolves each child by id and fails
 * fast on the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCategoryBrandListInnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdBrandImg;

    @NonNull
    public final TextView tvBrandNm;

    public ItemCategoryBrandListInnerBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView sdBrandImg, @NonNull TextView tvBrandNm) {
        this.rootView = rootView;
        this.sdBrandImg = sdBrandImg;
        this.tvBrandNm = tvBrandNm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBrandListInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBrandListInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so attachment happens once, through addView, and only
        // when requested. A null parent with attachToParent true fails on addView.
        View root = inflater.inflate(LayoutIds.item_category_brand_list_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBrandListInnerBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails the error below reports exactly that
        // id: ViewIds.sdBrandImg if the image is missing, otherwise ViewIds.tvBrandNm.
        int id;
        missingId: {
            id = ViewIds.sdBrandImg;
            SimpleDraweeView sdBrandImg = ViewBindings.findChildViewById(rootView, id);
            if (sdBrandImg == null) {
                break missingId;
            }

            id = ViewIds.tvBrandNm;
            TextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandNm == null) {
                break missingId;
            }

            // The row layout's root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ItemCategoryBrandListInnerBinding((LinearLayout) rootView, sdBrandImg,
                    tvBrandNm);
        }
        // Only a failed lookup gets here; the id is turned into its resource name so the exception
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
