/*
 * Typed access to the child views of one inflated list-item layout. inflate loads the layout, adds
 * it to a parent if asked, then passes the new root to bind. bind finds each required child by id,
 * in field order, and builds the holder from them; the first one not found ends the lookup with a
 * NullPointerException that gives the resource name of that id. After construction the holder only
 * hands out the views it was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Each field points to one child view found by bind; all fields are final and set once in the
 * constructor.
 */
public final class LiveNotiScrollItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ButtonComponent bcAlarm;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final AppCompatImageView ivHighlight;

    @NonNull
    public final BlurView ivShadow;

    @NonNull
    public final LabelComponent lcCategory;

    @NonNull
    public final LabelComponent lcDelivery;

    @NonNull
    public final SimpleDraweeView sdvBannerImage;

    @NonNull
    public final SimpleDraweeView sdvLiveNoti;

    @NonNull
    public final SimpleDraweeView sdvRepItemImage;

    @NonNull
    public final AppCompatTextView tvLiveNoti;

    @NonNull
    public final AppCompatTextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvRepItemDispPrice;

    @NonNull
    public final AppCompatTextView tvRepItemName;

    @NonNull
    public final AppCompatTextView tvRepItemStrikePrice;

    @NonNull
    public final View vBackground;

    /**
     * Only stores the references; it finds and checks nothing. Callers that skip bind must supply
     * every view themselves.
     */
    public LiveNotiScrollItemBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcAlarm, @NonNull Guideline glRight, @NonNull AppCompatImageView ivHighlight, @NonNull BlurView ivShadow, @NonNull LabelComponent lcCategory, @NonNull LabelComponent lcDelivery, @NonNull SimpleDraweeView sdvBannerImage, @NonNull SimpleDraweeView sdvLiveNoti, @NonNull SimpleDraweeView sdvRepItemImage, @NonNull AppCompatTextView tvLiveNoti, @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvRepItemDispPrice, @NonNull AppCompatTextView tvRepItemName, @NonNull AppCompatTextView tvRepItemStrikePrice, @NonNull View vBackground) {
        this.root = rootView;
        this.bcAlarm = bcAlarm;
        this.glRight = glRight;
        this.ivHighlight = ivHighlight;
        this.ivShadow = ivShadow;
        this.lcCategory = lcCategory;
        this.lcDelivery = lcDelivery;
        this.sdvBannerImage = sdvBannerImage;
        this.sdvLiveNoti = sdvLiveNoti;
        this.sdvRepItemImage = sdvRepItemImage;
        this.tvLiveNoti = tvLiveNoti;
        this.tvMainTitle = tvMainTitle;
        this.tvRepItemDispPrice = tvRepItemDispPrice;
        this.tvRepItemName = tvRepItemName;
        this.tvRepItemStrikePrice = tvRepItemStrikePrice;
        this.vBackground = vBackground;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById and is cast to the field's type. A child
     * that has the right id but a different class throws ClassCastException here, not the
     * missing-view error.
     */
    @NonNull
    public static LiveNotiScrollItemBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, reported if it is missing
        int missingId;
        // A lookup runs only if all earlier ones succeeded. The code after this block runs only
        // through a break, because a full match returns from inside it.
        found: {
            missingId = ViewIds.bcAlarm;
            ButtonComponent bcAlarm = (ButtonComponent) ViewBindings.findChildViewById(view, missingId);
            if (bcAlarm == null) {
                break found;
            }
            missingId = ViewIds.glRight;
            Guideline glRight = (Guideline) ViewBindings.findChildViewById(view, missingId);
            if (glRight == null) {
                break found;
            }
            missingId = ViewIds.ivHighlight;
            AppCompatImageView ivHighlight = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (ivHighlight == null) {
                break found;
            }
            missingId = ViewIds.ivShadow;
            BlurView ivShadow = (BlurView) ViewBindings.findChildViewById(view, missingId);
            if (ivShadow == null) {
                break found;
            }
            missingId = ViewIds.lcCategory;
            LabelComponent lcCategory = (LabelComponent) ViewBindings.findChildViewById(view, missingId);
            if (lcCategory == null) {
                break found;
            }
            missingId = ViewIds.lcDelivery;
            LabelComponent lcDelivery = (LabelComponent) ViewBindings.findChildViewById(view, missingId);
            if (lcDelivery == null) {
                break found;
            }
            missingId = ViewIds.sdvBannerImage;
            SimpleDraweeView sdvBannerImage = (SimpleDraweeView) ViewBindings.findChildViewById(view, missingId);
            if (sdvBannerImage == null) {
                break found;
            }
            missingId = ViewIds.sdvLiveNoti;
            SimpleDraweeView sdvLiveNoti = (SimpleDraweeView) ViewBindings.findChildViewById(view, missingId);
            if (sdvLiveNoti == null) {
                break found;
            }
            missingId = ViewIds.sdvRepItemImage;
            SimpleDraweeView sdvRepItemImage = (SimpleDraweeView) ViewBindings.findChildViewById(view, missingId);
            if (sdvRepItemImage == null) {
                break found;
            }
            missingId = ViewIds.tvLiveNoti;
            AppCompatTextView tvLiveNoti = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvLiveNoti == null) {
                break found;
            }
            missingId = ViewIds.tvMainTitle;
            AppCompatTextView tvMainTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvMainTitle == null) {
                break found;
            }
            missingId = ViewIds.tvRepItemDispPrice;
            AppCompatTextView tvRepItemDispPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvRepItemDispPrice == null) {
                break found;
            }
            missingId = ViewIds.tvRepItemName;
            AppCompatTextView tvRepItemName = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvRepItemName == null) {
                break found;
            }
            missingId = ViewIds.tvRepItemStrikePrice;
            AppCompatTextView tvRepItemStrikePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvRepItemStrikePrice == null) {
                break found;
            }
            missingId = ViewIds.vBackground;
            // No cast, because the field is typed as plain View; a view of any class with this id
            // is accepted.
            View vBackground = ViewBindings.findChildViewById(view, missingId);
            if (vBackground == null) {
                break found;
            }
            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new LiveNotiScrollItemBinding((ConstraintLayout) view, bcAlarm, glRight, ivHighlight, ivShadow, lcCategory, lcDelivery, sdvBannerImage, sdvLiveNoti, sdvRepItemImage, tvLiveNoti, tvMainTitle, tvRepItemDispPrice, tvRepItemName, tvRepItemStrikePrice, vBackground);
        }

        // missingId still holds the id from the failed lookup. Example: if tvMainTitle is absent,
        // the lookups from bcAlarm to tvLiveNoti succeed, and the reported name is that of
        // ViewIds.tvMainTitle.
        String resourceName = view.getResources().getResourceName(missingId);
        // Only the first missing view is named, even if more are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LiveNotiScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the XML root are not turned into layout
        // params for the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveNotiScrollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the item root and not the
        // parent. Passing parent still lets the root's layout params be built from the XML.
        View item_t_ssg_live_noti_scroll_inner = inflater.inflate(LayoutIds.item_t_ssg_live_noti_scroll_inner, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(item_t_ssg_live_noti_scroll_inner);
        }
        // bind runs after the optional addView. A missing child therefore throws after the view
        // has already been added to parent.
        return bind(item_t_ssg_live_noti_scroll_inner);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object stored as root by the constructor.
        return this.root;
    }
}
