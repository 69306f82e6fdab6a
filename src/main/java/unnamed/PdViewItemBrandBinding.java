/*
 * Binds the pd_view_item_brand layout, whose root view is a TextView serving as both root and
 * brand text. bind casts the given view and stores it in both fields; inflate creates it
 * unattached, adds it to the parent when asked, and binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding objects for {@code pd_view_item_brand.xml}.
 */
public final class PdViewItemBrandBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView tvBrand;

    public PdViewItemBrandBinding(@NonNull TextView root, @NonNull TextView tvBrand) {
        this.root = root;
        this.tvBrand = tvBrand;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static PdViewItemBrandBinding bind(@NonNull View rootView) {
        // A null view fails early with a message naming the parameter rather than at a later cast
        // or use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvBrand = (TextView) rootView;

        // Both fields get the same TextView, so tvBrand and getRoot return one object.
        return new PdViewItemBrandBinding(tvBrand, tvBrand);
    }

    @NonNull
    public static PdViewItemBrandBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdViewItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // The parent only supplies layout parameters; attaching happens separately below so bind
        // receives the TextView.
        View root = inflater.inflate(LayoutIds.pd_view_item_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
