/*
 * View binding for a ConstraintLayout row holding an ad icon, a barrier, an arrow button, a like
 * button, a ranking view, a banner image, four text views and a divider. bind looks up each child
 * by id in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names that id. Otherwise it wraps the view, cast to ConstraintLayout, and all eleven children in
 * a new binding. The inflate overloads build the row from a fixed layout and then delegate to
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;

public final class TBrandRankSwipeBinding implements ViewBinding {
    /**
     * The bound view itself, returned by getRoot. Because it is typed as ConstraintLayout, bind
     * requires the layout's root to be one.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AdIconView adIcon;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ButtonComponent bcArrow;
    @NonNull
    public final LikeButton btnLike;
    @NonNull
    public final RankingView rankingView;
    @NonNull
    public final SimpleDraweeView sdvBanner;
    @NonNull
    public final AppCompatTextView tvBrandNm;
    @NonNull
    public final AppCompatTextView tvBrandSubNm;
    @NonNull
    public final AppCompatTextView tvNew;
    @NonNull
    public final AppCompatTextView tvRanking;
    @NonNull
    public final View vDivider;

    public TBrandRankSwipeBinding(@NonNull ConstraintLayout root, @NonNull AdIconView adIcon, @NonNull Barrier barrier, @NonNull ButtonComponent bcArrow, @NonNull LikeButton btnLike, @NonNull RankingView rankingView, @NonNull SimpleDraweeView sdvBanner, @NonNull AppCompatTextView tvBrandNm, @NonNull AppCompatTextView tvBrandSubNm, @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvRanking, @NonNull View vDivider) {
        this.root = root;
        this.adIcon = adIcon;
        this.barrier = barrier;
        this.bcArrow = bcArrow;
        this.btnLike = btnLike;
        this.rankingView = rankingView;
        this.sdvBanner = sdvBanner;
        this.tvBrandNm = tvBrandNm;
        this.tvBrandSubNm = tvBrandSubNm;
        this.tvNew = tvNew;
        this.tvRanking = tvRanking;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TBrandRankSwipeBinding bind(@NonNull View view) {
        View rootView;
        // id is reassigned before every lookup, so after a miss it still holds the id that failed,
        // which the error message reports. When all eleven children are present, execution never
        // reaches that message.
        int id = ResourceIds.adIcon;
        // findChildViewById searches the descendants of view, not view itself. Each cast assumes
        // the layout declares the matching view type under that id.
        AdIconView adIconView = (AdIconView)ViewBindings.findChildViewById(view, id);
        if (adIconView != null) {
            id = ResourceIds.barrier;
            Barrier barrierView = (Barrier)ViewBindings.findChildViewById(view, id);
            if (barrierView != null) {
                id = ResourceIds.bcArrow;
                ButtonComponent arrowButton = (ButtonComponent)ViewBindings.findChildViewById(view, id);
                if (arrowButton != null) {
                    id = ResourceIds.btnLike;
                    LikeButton likeButton = (LikeButton)ViewBindings.findChildViewById(view, id);
                    if (likeButton != null) {
                        id = ResourceIds.rankingView;
                        RankingView rankingViewView = (RankingView)ViewBindings.findChildViewById(view, id);
                        if (rankingViewView != null) {
                            id = ResourceIds.sdvBanner;
                            SimpleDraweeView bannerView = (SimpleDraweeView)ViewBindings.findChildViewById(view, id);
                            if (bannerView != null) {
                                id = ResourceIds.tvBrandNm;
                                AppCompatTextView brandNameView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                if (brandNameView != null) {
                                    id = ResourceIds.tvBrandSubNm;
                                    AppCompatTextView brandSubNameView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                    if (brandSubNameView != null) {
                                        id = ResourceIds.tvNew;
                                        AppCompatTextView newView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                        if (newView != null) {
                                            id = ResourceIds.tvRanking;
                                            AppCompatTextView rankingTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                            if (rankingTextView != null) {
                                                id = ResourceIds.vDivider;
                                                View dividerView = ViewBindings.findChildViewById(view, id);
                                                if (dividerView != null) {
                                                    rootView = view;
                                                    // This cast throws ClassCastException if view is not
                                                    // a ConstraintLayout, even when every child was
                                                    // found.
                                                    return new TBrandRankSwipeBinding((ConstraintLayout)rootView, adIconView, barrierView, arrowButton, likeButton, rankingViewView, bannerView, brandNameView, brandSubNameView, newView, rankingTextView, dividerView);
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

        rootView = view;
        // getResourceName turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static TBrandRankSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with no parent, so no container layout params are applied.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static TBrandRankSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the row, not the parent, is returned, and then
        // attaches it by hand. A non-null parent still supplies layout params.
        View view = inflater.inflate(LayoutIds.item_t_brand_rank_swipe, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }

        return bind(view);
    }
}
