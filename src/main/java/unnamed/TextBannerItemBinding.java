/*
 * Holds typed references to one text banner item's views: an inner ConstraintLayout and
 * FrameLayout, an ad icon, arrow and icon image views, and a title TextView, all under a root
 * ConstraintLayout. The inflate methods create the tree from the item layout, optionally attach
 * it, and give it to bind. bind resolves all six children by id in a fixed order and stops at the
 * first that is missing. clRoot is a child found by id and is a separate view from rootView, which
 * is the view passed to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class TextBannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final AdIconView ivAd;
    @NonNull
    public final SimpleDraweeView ivArrow;
    @NonNull
    public final SimpleDraweeView ivIcon;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;

    public TextBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flRoot, @NonNull AdIconView ivAd, @NonNull SimpleDraweeView ivArrow, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.flRoot = flRoot;
        this.ivAd = ivAd;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TextBannerItemBinding bind(@NonNull View view) {
        // Each lookup stores its id in this variable before searching, so the failure path always
        // knows which id was just tried.
        int id = ViewIds.clRoot;
        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clRoot != null) {
            id = ViewIds.flRoot;
            FrameLayout flRoot = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flRoot != null) {
                id = ViewIds.ivAd;
                AdIconView ivAd = (AdIconView) ViewBindings.findChildViewById(view, id);
                if (ivAd != null) {
                    id = ViewIds.ivArrow;
                    SimpleDraweeView ivArrow = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if (ivArrow != null) {
                        id = ViewIds.ivIcon;
                        SimpleDraweeView ivIcon = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                        if (ivIcon != null) {
                            id = ViewIds.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // The passed view becomes rootView through a cast, so it must be
                                // the item layout's root ConstraintLayout, not a container holding
                                // it.
                                return new TextBannerItemBinding((ConstraintLayout) view, clRoot, flRoot, ivAd, ivArrow, ivIcon, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id that failed, so the exception names exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the root is returned detached and without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater always gets false so it returns the item root itself; bind needs that root
        // for its cast, and attaching happens only in the step below.
        View inflate = layoutInflater.inflate(LayoutIds.item_t_text_banner_normal, viewGroup, false);
        // Attaching needs a non-null parent; passing attachToParent true with null throws from addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
