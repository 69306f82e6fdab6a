/*
 * Gives typed access to the media view, ad icon and label inside a rolling-banner item layout.
 * inflate and bind share one path: the layout is inflated detached and optionally added to a
 * parent. bind then finds the three children and builds the binding, or throws naming the first
 * one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

public final class RollingBannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AutoVideoView avvMedia;

    @NonNull
    public final AdIconView ivAdIcon;

    @NonNull
    public final LabelComponent lcLabel;

    /**
     * Stores the views that were already located, with no checks here. Callers that skip bind must
     * themselves supply non-null views from the right layout.
     */
    public RollingBannerItemBinding(@NonNull ConstraintLayout root,
            @NonNull AutoVideoView avvMedia, @NonNull AdIconView ivAdIcon,
            @NonNull LabelComponent lcLabel) {
        this.root = root;
        this.avvMedia = avvMedia;
        this.ivAdIcon = ivAdIcon;
        this.lcLabel = lcLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RollingBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RollingBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent, so bind receives the inflated
        // item itself.
        View root = layoutInflater.inflate(LayoutIds.item_t_center_rolling_banner_inner, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollingBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block with id on the missing view. For example, if only
        // lcLabel is absent, avvMedia and ivAdIcon are found first and the message names lcLabel's
        // resource.
        missingId: {
            id = ViewIds.avvMedia;
            AutoVideoView avvMedia = ViewBindings.findChildViewById(rootView, id);
            if (avvMedia == null) {
                break missingId;
            }

            id = ViewIds.ivAdIcon;
            AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAdIcon == null) {
                break missingId;
            }

            id = ViewIds.lcLabel;
            LabelComponent lcLabel = ViewBindings.findChildViewById(rootView, id);
            if (lcLabel == null) {
                break missingId;
            }

            return new RollingBannerItemBinding((ConstraintLayout) rootView, avvMedia, ivAdIcon,
                    lcLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
