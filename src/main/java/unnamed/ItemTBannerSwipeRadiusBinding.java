/*
 * Binds the item_t_banner_swipe_radius layout, whose root view is itself the banner RecyclerView.
 * bind casts the given view and stores it in both fields, so rootView and rvBanner refer to the
 * same object. inflate creates the view, adds it to the parent when asked, then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding objects for {@code item_t_banner_swipe_radius.xml}.
 */
public final class ItemTBannerSwipeRadiusBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvBanner;

    public ItemTBannerSwipeRadiusBinding(@NonNull RecyclerView rootView2, @NonNull RecyclerView rvBanner2) {
        this.rootView = rootView2;
        this.rvBanner = rvBanner2;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTBannerSwipeRadiusBinding bind(@NonNull View rootView2) {
        // A null view gets a NullPointerException naming the argument; bind does no child lookup
        // at all.
        if (rootView2 != null) {
            RecyclerView rvBanner2 = (RecyclerView) rootView2;
            // The same RecyclerView is passed twice, once as the root and once as the banner list.
            return new ItemTBannerSwipeRadiusBinding(rvBanner2, rvBanner2);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemTBannerSwipeRadiusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTBannerSwipeRadiusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RecyclerView itself, which bind casts.
        View root = inflater.inflate(LayoutIds.item_t_banner_swipe_radius, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
