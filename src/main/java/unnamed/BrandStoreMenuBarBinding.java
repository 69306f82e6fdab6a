/*
 * Holds typed references to the views of the brand-store menu bar layout: a cart view, a like
 * button, three button components for menu-or-close, search and share, a brand image, a brand name
 * text, and the Flow, Barrier and two Guidelines that position them. inflate adds the layout's
 * views to a parent, and bind then looks up each child by id under that parent. bind builds the
 * object only when all eleven lookups succeed. getRoot returns the view given to bind, which after
 * inflate is the parent itself rather than a newly created root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBCartView;

public final class BrandStoreMenuBarBinding implements ViewBinding {
    @NonNull
    public final Barrier brBtn;
    @NonNull
    public final GNBCartView btnCart;
    @NonNull
    public final LikeButton btnLike;
    @NonNull
    public final ButtonComponent btnMenuOrClose;
    @NonNull
    public final ButtonComponent btnSearch;
    @NonNull
    public final ButtonComponent btnShare;
    @NonNull
    public final Flow flBtns;
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final SimpleDraweeView sdBrandImage;
    @NonNull
    public final AppCompatTextView tvBrandNm;
    /**
     * The view that was passed to bind; when created through inflate, this is the parent
     * container.
     */
    @NonNull
    public final View rootView;

    /**
     * Stores the given references as they are; bind is the path that has already checked that each
     * one is non-null.
     */
    public BrandStoreMenuBarBinding(@NonNull View rootView, @NonNull Barrier brBtn, @NonNull GNBCartView btnCart, @NonNull LikeButton btnLike, @NonNull ButtonComponent btnMenuOrClose, @NonNull ButtonComponent btnSearch, @NonNull ButtonComponent btnShare, @NonNull Flow flBtns, @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull SimpleDraweeView sdBrandImage, @NonNull AppCompatTextView tvBrandNm) {
        this.rootView = rootView;
        this.brBtn = brBtn;
        this.btnCart = btnCart;
        this.btnLike = btnLike;
        this.btnMenuOrClose = btnMenuOrClose;
        this.btnSearch = btnSearch;
        this.btnShare = btnShare;
        this.flBtns = flBtns;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.sdBrandImage = sdBrandImage;
        this.tvBrandNm = tvBrandNm;
    }

    @NonNull
    public static BrandStoreMenuBarBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the loop of checks
        // stops with id still holding the missing view's id for the error message. For example, if
        // btnLike is absent, the check after its lookup fails and the message names R.id.btnLike.
        int id = R.id.brBtn;
        Barrier barrier = ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.btnCart;
            GNBCartView cartView = ViewBindings.findChildViewById(view, id);
            if (cartView != null) {
                id = R.id.btnLike;
                LikeButton likeButton = ViewBindings.findChildViewById(view, id);
                if (likeButton != null) {
                    id = R.id.btnMenuOrClose;
                    ButtonComponent menuOrCloseButton = ViewBindings.findChildViewById(view, id);
                    if (menuOrCloseButton != null) {
                        id = R.id.btnSearch;
                        ButtonComponent searchButton = ViewBindings.findChildViewById(view, id);
                        if (searchButton != null) {
                            id = R.id.btnShare;
                            ButtonComponent shareButton = ViewBindings.findChildViewById(view, id);
                            if (shareButton != null) {
                                id = R.id.flBtns;
                                Flow flow = ViewBindings.findChildViewById(view, id);
                                if (flow != null) {
                                    id = R.id.glEnd;
                                    Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                                    if (endGuideline != null) {
                                        id = R.id.glStart;
                                        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                                        if (startGuideline != null) {
                                            id = R.id.sdBrandImage;
                                            SimpleDraweeView brandImage = ViewBindings.findChildViewById(view, id);
                                            if (brandImage != null) {
                                                id = R.id.tvBrandNm;
                                                AppCompatTextView brandName = ViewBindings.findChildViewById(view, id);
                                                if (brandName != null) {
                                                    // Reached only when every lookup returned a view;
                                                    // the order of lookups above decides which id is
                                                    // reported when several are missing.
                                                    return new BrandStoreMenuBarBinding(view, barrier, cartView, likeButton, menuOrCloseButton, searchButton, shareButton, flow, endGuideline, startGuideline, brandImage, brandName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the integer id into its
        // package:type/name resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BrandStoreMenuBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, which is why bind
            // searches parent instead of a returned root.
            inflater.inflate(R.layout.view_brand_store_menu_bar_view, parent);
            return bind(parent);
        }
        // A null parent throws a NullPointerException whose message is just "parent".
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same view that bind received.
        return this.rootView;
    }
}
