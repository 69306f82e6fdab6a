/*
 * View binding for the item_unit_rolling_banner_inner layout. inflate builds the view tree and can
 * attach it to a parent, then hands the root to bind. bind looks up each required child by id and
 * builds the binding from them. If any child is missing, bind throws NullPointerException naming
 * that id's resource, and the root itself must be a ConstraintLayout. The final fields keep the
 * found views for the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.tool.ad.AdIconView;

public final class RollingBannerItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaxHeightDummyView dummy;

    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final SimpleDraweeView sdvBanner;

    @NonNull
    public final AppCompatTextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AdIconView vAdIcon;

    public RollingBannerItemBinding2(@NonNull ConstraintLayout rootView,
                                     @NonNull MaxHeightDummyView dummy,
                                     @NonNull Guideline glLeft,
                                     @NonNull Guideline glRight,
                                     @NonNull SimpleDraweeView sdvBanner,
                                     @NonNull AppCompatTextView tvMainTitle,
                                     @NonNull AppCompatTextView tvSubTitle,
                                     @NonNull AdIconView vAdIcon) {
        this.rootView = rootView;
        this.dummy = dummy;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.sdvBanner = sdvBanner;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
        this.vAdIcon = vAdIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RollingBannerItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout parameters declared on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollingBannerItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the returned view is the layout root and not the
        // parent. When attaching is requested it is done by hand on the next line.
        View root = inflater.inflate(LayoutIds.item_unit_rolling_banner_inner, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RollingBannerItemBinding2 bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it holds the id of the view that was not
        // found.
        int viewId;
        viewId = ResourceIds.dummy;
        // Searches under rootView for a view with that id; null means the layout lacks it.
        MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, viewId);
        if (dummy != null) {
            viewId = ResourceIds.glLeft;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, viewId);
            if (glLeft != null) {
                viewId = ResourceIds.glRight;
                Guideline glRight = ViewBindings.findChildViewById(rootView, viewId);
                if (glRight != null) {
                    viewId = ResourceIds.sdvBanner;
                    SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, viewId);
                    if (sdvBanner != null) {
                        viewId = ResourceIds.tvMainTitle;
                        AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, viewId);
                        if (tvMainTitle != null) {
                            viewId = ResourceIds.tvSubTitle;
                            AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, viewId);
                            if (tvSubTitle != null) {
                                viewId = ResourceIds.vAdIcon;
                                AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, viewId);
                                if (vAdIcon != null) {
                                    // Cast without a check, so a root that is not a
                                    // ConstraintLayout throws ClassCastException.
                                    return new RollingBannerItemBinding2((ConstraintLayout) rootView, dummy,
                                            glLeft, glRight, sdvBanner, tvMainTitle,
                                            tvSubTitle, vAdIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name. If tvSubTitle is missing,
        // for example, the message names the tvSubTitle id.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
