/*
 * Gives typed access to the views of the layout LayoutIds.item_trip_normal_unit, so callers reach
 * each one through a final field instead of repeated lookups. inflate builds the view tree,
 * optionally adds it to a parent, and passes its root to bind. bind finds every required
 * descendant by id and hands all of them, plus the root, to the constructor. The layout and this
 * class must agree on every id and view type: a missing id ends bind with a NullPointerException
 * naming it, and a wrong view or root class fails with a ClassCastException. Each call builds a
 * new, independent instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

public final class ProdUnitItemBinding implements ViewBinding {
    /**
     * The inflated layout root itself, also returned by getRoot; bind casts the view it receives
     * to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoVideoView autoVideoView;

    @NonNull
    public final CartButton btnCart;

    @NonNull
    public final LikeButton btnClip;

    @NonNull
    public final ImageView btnGift;

    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than holding them as children.
     */
    @NonNull
    public final Group gpOrigiPrice;

    @NonNull
    public final AdIconView ivAdIcon;

    @NonNull
    public final ImageView ivDiscountIcon;

    @NonNull
    public final ImageView ivStar;

    /**
     * A Fresco SimpleDraweeView rather than a plain ImageView, so images for it are loaded through
     * that library's API.
     */
    @NonNull
    public final SimpleDraweeView ivStayEventTargetBadge;

    @NonNull
    public final LinearLayout layoutBenefit;

    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * A CardView somewhere below the root, found by ViewIds.layout_item_unit; it is not the root,
     * which stays the LinearLayout in rootView.
     */
    @NonNull
    public final CardView layoutItemUnit;

    @NonNull
    public final ConstraintLayout layoutOriginPrice;

    @NonNull
    public final LinearLayout layoutStar;

    @NonNull
    public final ConstraintLayout layoutThumbnail;

    @NonNull
    public final LabelComponent lcCardBenefit;

    @NonNull
    public final LabelComponent lcSsgMoney;

    @NonNull
    public final LinearLayout llStar;

    /**
     * bind assigns whatever view sits under ViewIds.rvTopMark to this ProdUnitTopBenefitView type,
     * so the layout must declare that class at that id.
     */
    @NonNull
    public final ProdUnitTopBenefitView rvTopMark;

    /**
     * Typed only as View, so the layout may use any View subclass at this id, as with vDivider and
     * vStrikePrice.
     */
    @NonNull
    public final View spaceMiddle;

    @NonNull
    public final TextView tvBottomArea;

    @NonNull
    public final TextView tvCardBenefit;

    @NonNull
    public final TextView tvDiscountRate;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvOriginUnit;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvScore;

    /**
     * Bound from ViewIds.tv_sold_out; the id spelling differs from the field name, so the layout
     * must keep the snake-case id.
     */
    @NonNull
    public final TextView tvSoldOut;

    @NonNull
    public final TextView tvSsgMoney;

    @NonNull
    public final TextView tvStarCount;

    @NonNull
    public final TextView tvStarScore;

    @NonNull
    public final TextView tvTilde;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvVerticalBar;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vStrikePrice;

    public ProdUnitItemBinding(@NonNull LinearLayout rootView, @NonNull AutoVideoView autoVideoView,
            @NonNull CartButton btnCart, @NonNull LikeButton btnClip, @NonNull ImageView btnGift,
            @NonNull Group gpOrigiPrice, @NonNull AdIconView ivAdIcon, @NonNull ImageView ivDiscountIcon,
            @NonNull ImageView ivStar, @NonNull SimpleDraweeView ivStayEventTargetBadge,
            @NonNull LinearLayout layoutBenefit, @NonNull LinearLayout layoutInfo, @NonNull CardView layoutItemUnit,
            @NonNull ConstraintLayout layoutOriginPrice, @NonNull LinearLayout layoutStar,
            @NonNull ConstraintLayout layoutThumbnail, @NonNull LabelComponent lcCardBenefit,
            @NonNull LabelComponent lcSsgMoney, @NonNull LinearLayout llStar, @NonNull ProdUnitTopBenefitView rvTopMark,
            @NonNull View spaceMiddle, @NonNull TextView tvBottomArea, @NonNull TextView tvCardBenefit,
            @NonNull TextView tvDiscountRate, @NonNull TextView tvOriginPrice, @NonNull TextView tvOriginUnit,
            @NonNull TextView tvPeriod, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
            @NonNull TextView tvScore, @NonNull TextView tvSoldOut, @NonNull TextView tvSsgMoney,
            @NonNull TextView tvStarCount, @NonNull TextView tvStarScore, @NonNull TextView tvTilde,
            @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvVerticalBar,
            @NonNull View vDivider, @NonNull View vStrikePrice) {
        this.rootView = rootView;
        this.autoVideoView = autoVideoView;
        this.btnCart = btnCart;
        this.btnClip = btnClip;
        this.btnGift = btnGift;
        this.gpOrigiPrice = gpOrigiPrice;
        this.ivAdIcon = ivAdIcon;
        this.ivDiscountIcon = ivDiscountIcon;
        this.ivStar = ivStar;
        this.ivStayEventTargetBadge = ivStayEventTargetBadge;
        this.layoutBenefit = layoutBenefit;
        this.layoutInfo = layoutInfo;
        this.layoutItemUnit = layoutItemUnit;
        this.layoutOriginPrice = layoutOriginPrice;
        this.layoutStar = layoutStar;
        this.layoutThumbnail = layoutThumbnail;
        this.lcCardBenefit = lcCardBenefit;
        this.lcSsgMoney = lcSsgMoney;
        this.llStar = llStar;
        this.rvTopMark = rvTopMark;
        this.spaceMiddle = spaceMiddle;
        this.tvBottomArea = tvBottomArea;
        this.tvCardBenefit = tvCardBenefit;
        this.tvDiscountRate = tvDiscountRate;
        this.tvOriginPrice = tvOriginPrice;
        this.tvOriginUnit = tvOriginUnit;
        this.tvPeriod = tvPeriod;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvScore = tvScore;
        this.tvSoldOut = tvSoldOut;
        this.tvSsgMoney = tvSsgMoney;
        this.tvStarCount = tvStarCount;
        this.tvStarScore = tvStarScore;
        this.tvTilde = tvTilde;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvVerticalBar = tvVerticalBar;
        this.vDivider = vDivider;
        this.vStrikePrice = vStrikePrice;
    }

    /**
     * Fulfils ViewBinding with the narrower LinearLayout return type and yields the same instance
     * as the rootView field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent to produce layout
     * params from; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ProdUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so its layout params apply, then attaches by hand if asked;
     * attachToParent true needs a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static ProdUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
        // than the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutIds.item_trip_normal_unit, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent; bind below still receives the root either
            // way.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required descendant of rootView in a fixed order and returns a binding only
     * when all are found; the first missing id stops the search. A view of the wrong class under
     * an id fails with a ClassCastException at its typed local, and a root that is not a
     * LinearLayout fails at the cast in the return.
     */
    @NonNull
    public static ProdUnitItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the id just tried, and
        // only a full pass reaches the return inside it, so falling out of the block always means
        // a view was missing.
        missingId: {
            // id is assigned before each lookup so a break carries the right value; for example,
            // if btn_cart is absent, id equals ViewIds.btn_cart when the exception message is
            // built.
            id = ViewIds.autoVideoView;
            AutoVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (autoVideoView == null) {
                break missingId;
            }

            id = ViewIds.btn_cart;
            CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
            if (btnCart == null) {
                break missingId;
            }

            id = ViewIds.btn_clip;
            LikeButton btnClip = ViewBindings.findChildViewById(rootView, id);
            if (btnClip == null) {
                break missingId;
            }

            id = ViewIds.btn_gift;
            ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
            if (btnGift == null) {
                break missingId;
            }

            id = ViewIds.gpOrigiPrice;
            Group gpOrigiPrice = ViewBindings.findChildViewById(rootView, id);
            if (gpOrigiPrice == null) {
                break missingId;
            }

            id = ViewIds.ivAdIcon;
            AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAdIcon == null) {
                break missingId;
            }

            id = ViewIds.ivDiscountIcon;
            ImageView ivDiscountIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountIcon == null) {
                break missingId;
            }

            id = ViewIds.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = ViewIds.ivStayEventTargetBadge;
            SimpleDraweeView ivStayEventTargetBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivStayEventTargetBadge == null) {
                break missingId;
            }

            id = ViewIds.layoutBenefit;
            LinearLayout layoutBenefit = ViewBindings.findChildViewById(rootView, id);
            if (layoutBenefit == null) {
                break missingId;
            }

            id = ViewIds.layoutInfo;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = ViewIds.layout_item_unit;
            CardView layoutItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemUnit == null) {
                break missingId;
            }

            id = ViewIds.layoutOriginPrice;
            ConstraintLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutOriginPrice == null) {
                break missingId;
            }

            id = ViewIds.layoutStar;
            LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
            if (layoutStar == null) {
                break missingId;
            }

            id = ViewIds.layout_thumbnail;
            ConstraintLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (layoutThumbnail == null) {
                break missingId;
            }

            id = ViewIds.lcCardBenefit;
            LabelComponent lcCardBenefit = ViewBindings.findChildViewById(rootView, id);
            if (lcCardBenefit == null) {
                break missingId;
            }

            id = ViewIds.lcSsgMoney;
            LabelComponent lcSsgMoney = ViewBindings.findChildViewById(rootView, id);
            if (lcSsgMoney == null) {
                break missingId;
            }

            id = ViewIds.llStar;
            LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
            if (llStar == null) {
                break missingId;
            }

            id = ViewIds.rvTopMark;
            ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
            if (rvTopMark == null) {
                break missingId;
            }

            id = ViewIds.spaceMiddle;
            View spaceMiddle = ViewBindings.findChildViewById(rootView, id);
            if (spaceMiddle == null) {
                break missingId;
            }

            id = ViewIds.tvBottomArea;
            TextView tvBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomArea == null) {
                break missingId;
            }

            id = ViewIds.tvCardBenefit;
            TextView tvCardBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBenefit == null) {
                break missingId;
            }

            id = ViewIds.tvDiscountRate;
            TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountRate == null) {
                break missingId;
            }

            id = ViewIds.tvOriginPrice;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = ViewIds.tvOriginUnit;
            TextView tvOriginUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginUnit == null) {
                break missingId;
            }

            id = ViewIds.tvPeriod;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = ViewIds.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ViewIds.tvPriceUnit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = ViewIds.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = ViewIds.tv_sold_out;
            TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldOut == null) {
                break missingId;
            }

            id = ViewIds.tvSsgMoney;
            TextView tvSsgMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvSsgMoney == null) {
                break missingId;
            }

            id = ViewIds.tvStarCount;
            TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStarCount == null) {
                break missingId;
            }

            id = ViewIds.tvStarScore;
            TextView tvStarScore = ViewBindings.findChildViewById(rootView, id);
            if (tvStarScore == null) {
                break missingId;
            }

            id = ViewIds.tvTilde;
            TextView tvTilde = ViewBindings.findChildViewById(rootView, id);
            if (tvTilde == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = ViewIds.tvVerticalBar;
            TextView tvVerticalBar = ViewBindings.findChildViewById(rootView, id);
            if (tvVerticalBar == null) {
                break missingId;
            }

            id = ViewIds.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Final lookup; once it succeeds every local is non-null and the return below runs.
            id = ViewIds.vStrikePrice;
            View vStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (vStrikePrice == null) {
                break missingId;
            }

            // The cast matches the rootView field type, and the arguments follow the constructor's
            // parameter order.
            return new ProdUnitItemBinding((LinearLayout) rootView, autoVideoView, btnCart, btnClip, btnGift,
                    gpOrigiPrice, ivAdIcon, ivDiscountIcon, ivStar, ivStayEventTargetBadge, layoutBenefit, layoutInfo,
                    layoutItemUnit, layoutOriginPrice, layoutStar, layoutThumbnail, lcCardBenefit, lcSsgMoney, llStar,
                    rvTopMark, spaceMiddle, tvBottomArea, tvCardBenefit, tvDiscountRate, tvOriginPrice, tvOriginUnit,
                    tvPeriod, tvPrice, tvPriceUnit, tvScore, tvSoldOut, tvSsgMoney, tvStarCount, tvStarScore, tvTilde,
                    tvTitle, tvType, tvVerticalBar, vDivider, vStrikePrice);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, for example one ending in id/tv_sold_out, so the message identifies the view
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so callers never receive one with a missing view;
        // the message names the id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
