/*
 * Holds typed references to the views of one banner item layout, so callers reach each child
 * without repeated lookups. inflate builds the view tree from
 * LayoutIds.item_t_image_moving_banner, adds it to a parent when asked, and hands the root to
 * bind. bind finds all nine required children by ID and builds the holder, or throws
 * NullPointerException naming the first ID it could not find. The top view must be a
 * ConfigureConstraintLayout, because bind casts the root to that type.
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
import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;
import com.video.view.AutoVideoView;

public final class ItemTImageMovingBannerBinding implements ViewBinding {
    @NonNull
    public final ConfigureConstraintLayout root;

    @NonNull
    public final AutoVideoView avvVideoBanner;

    @NonNull
    public final ButtonComponent bcClose;

    @NonNull
    public final ButtonComponent bcLink;

    @NonNull
    public final ConstraintLayout clCover;

    @NonNull
    public final AdIconView ivAdIcon;

    @NonNull
    public final ImageView ivCoverArrow;

    @NonNull
    public final SimpleDraweeView sdvCover;

    @NonNull
    public final SimpleDraweeView sdvThumbnail;

    @NonNull
    public final View vSpaceTop;

    /**
     * Only stores views that were already found and checks none of them, so bind is the usual way
     * to get an instance with every field filled.
     */
    public ItemTImageMovingBannerBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull AutoVideoView avvVideoBanner, @NonNull ButtonComponent bcClose, @NonNull ButtonComponent bcLink, @NonNull ConstraintLayout clCover, @NonNull AdIconView ivAdIcon, @NonNull ImageView ivCoverArrow, @NonNull SimpleDraweeView sdvCover, @NonNull SimpleDraweeView sdvThumbnail, @NonNull View vSpaceTop) {
        this.root = rootView;
        this.avvVideoBanner = avvVideoBanner;
        this.bcClose = bcClose;
        this.bcLink = bcLink;
        this.clCover = clCover;
        this.ivAdIcon = ivAdIcon;
        this.ivCoverArrow = ivCoverArrow;
        this.sdvCover = sdvCover;
        this.sdvThumbnail = sdvThumbnail;
        this.vSpaceTop = vSpaceTop;
    }

    /**
     * Narrows ViewBinding.getRoot to the concrete layout type, returning the same root that bind
     * received.
     */
    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemTImageMovingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTImageMovingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params;
        // attaching is done by hand below, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.item_t_image_moving_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTImageMovingBannerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds the failing
        // ID for the error below; lookups run in a fixed order, so if bcClose and sdvCover are
        // both absent only bcClose is reported.
        int id = ViewIds.avvVideoBanner;
        AutoVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
        if (autoVideoView != null) {
            id = ViewIds.bcClose;
            ButtonComponent buttonComponent = ViewBindings.findChildViewById(rootView, id);
            if (buttonComponent != null) {
                id = ViewIds.bcLink;
                ButtonComponent buttonComponent1 = ViewBindings.findChildViewById(rootView, id);
                if (buttonComponent1 != null) {
                    id = ViewIds.clCover;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout != null) {
                        id = ViewIds.ivAdIcon;
                        AdIconView adIconView = ViewBindings.findChildViewById(rootView, id);
                        if (adIconView != null) {
                            id = ViewIds.ivCoverArrow;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = ViewIds.sdvCover;
                                SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
                                if (simpleDraweeView != null) {
                                    id = ViewIds.sdvThumbnail;
                                    SimpleDraweeView simpleDraweeView1 = ViewBindings.findChildViewById(rootView, id);
                                    if (simpleDraweeView1 != null) {
                                        id = ViewIds.vSpaceTop;
                                        View view = ViewBindings.findChildViewById(rootView, id);
                                        if (view != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast throws ClassCastException if the layout's top
                                            // view is not a ConfigureConstraintLayout.
                                            return new ItemTImageMovingBannerBinding((ConfigureConstraintLayout) rootView, autoVideoView, buttonComponent, buttonComponent1, constraintLayout, adIconView, imageView, simpleDraweeView, simpleDraweeView1, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name in package:type/entry form, so a missing
        // bcClose gives a message ending in id/bcClose; an ID with no name makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
