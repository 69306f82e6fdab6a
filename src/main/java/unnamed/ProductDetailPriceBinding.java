/*
 * Holds typed references to the views of one product-price layout so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required child by id, wraps three of them
 * in their own binding types, and passes everything to the constructor. A missing child makes bind
 * throw a NullPointerException naming the resource, so bind never returns a binding with a view
 * absent. getRoot returns the root in its custom layout type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class ProductDetailPriceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to this type, so binding a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  public final ConfigureConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMembershipOffer;

  @NonNull
  public final FlexboxLayout flFstSellprcInfo;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers show or hide that set in one call.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gDispPrc;

  @NonNull
  public final Guideline gItemBrandNm;

  /**
   * Guidelines draw nothing; they are invisible anchors that other views are constrained to, kept
   * here so their positions can be adjusted from code.
   */
  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final androidx.constraintlayout.widget.Group gSellPrc;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpSellingCopy;

  @NonNull
  public final AppCompatImageView ivEmplDiscountInfo;

  @NonNull
  public final AppCompatImageView ivFstSellprcInfo;

  @NonNull
  public final SimpleDraweeView ivMembershipIcon;

  @NonNull
  public final ButtonComponent ivMembershipQuestion;

  @NonNull
  public final AppCompatImageView ivSellPrcInfo;

  @NonNull
  public final AppCompatImageView ivSellingCopyIcon;

  /**
   * Not a raw view: the child with this id is wrapped by MallItemBinding.bind, so its own children
   * are reached through this nested binding.
   */
  @NonNull
  public final MallItemBinding lyMall;

  @NonNull
  public final RecyclerView rvOrganic;

  /**
   * Typed as plain View, so only View-level calls such as visibility or layout changes are
   * available without a cast.
   */
  @NonNull
  public final View sPrice;

  @NonNull
  public final TextView tvBadgeCoupon;

  @NonNull
  public final TextView tvDispPrc;

  @NonNull
  public final TextView tvDispPrcSub;

  @NonNull
  public final AppCompatTextView tvEmplDiscountInfo;

  @NonNull
  public final TextView tvFstSellprc;

  @NonNull
  public final TextView tvFstSellprcTitle;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvMembershipMsg;

  @NonNull
  public final TextView tvPlaceOfOriginMsg;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvSellPrc;

  @NonNull
  public final TextView tvSellPrcPrefix;

  @NonNull
  public final TextView tvSellPrcSub;

  @NonNull
  public final TextView tvSellingCopy;

  /**
   * Like lyMall, the vBrand and vReviewStar children are exposed as nested bindings rather than as
   * the views found by id.
   */
  @NonNull
  public final ViewBrandBinding vBrand;

  @NonNull
  public final ReviewStarBinding vReviewStar;

  @NonNull
  public final View vTopDivider;

  /**
   * Stores each argument in its final field with no checks; bind is the path that ensures every
   * argument was found, so direct callers must supply non-null views themselves.
   */
  public ProductDetailPriceBinding(@NonNull ConfigureConstraintLayout rootView,
      @NonNull ConstraintLayout clMembershipOffer, @NonNull FlexboxLayout flFstSellprcInfo,
      @NonNull androidx.constraintlayout.widget.Group gDispPrc, @NonNull Guideline gItemBrandNm,
      @NonNull Guideline gLeft, @NonNull Guideline gRight,
      @NonNull androidx.constraintlayout.widget.Group gSellPrc,
      @NonNull androidx.constraintlayout.widget.Group gpSellingCopy,
      @NonNull AppCompatImageView ivEmplDiscountInfo, @NonNull AppCompatImageView ivFstSellprcInfo,
      @NonNull SimpleDraweeView ivMembershipIcon, @NonNull ButtonComponent ivMembershipQuestion,
      @NonNull AppCompatImageView ivSellPrcInfo, @NonNull AppCompatImageView ivSellingCopyIcon,
      @NonNull MallItemBinding lyMall, @NonNull RecyclerView rvOrganic, @NonNull View sPrice,
      @NonNull TextView tvBadgeCoupon, @NonNull TextView tvDispPrc, @NonNull TextView tvDispPrcSub,
      @NonNull AppCompatTextView tvEmplDiscountInfo, @NonNull TextView tvFstSellprc,
      @NonNull TextView tvFstSellprcTitle, @NonNull TextView tvItemNm,
      @NonNull TextView tvMembershipMsg, @NonNull TextView tvPlaceOfOriginMsg,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceInfo, @NonNull TextView tvSellPrc,
      @NonNull TextView tvSellPrcPrefix, @NonNull TextView tvSellPrcSub,
      @NonNull TextView tvSellingCopy, @NonNull ViewBrandBinding vBrand,
      @NonNull ReviewStarBinding vReviewStar, @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.clMembershipOffer = clMembershipOffer;
    this.flFstSellprcInfo = flFstSellprcInfo;
    this.gDispPrc = gDispPrc;
    this.gItemBrandNm = gItemBrandNm;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.gSellPrc = gSellPrc;
    this.gpSellingCopy = gpSellingCopy;
    this.ivEmplDiscountInfo = ivEmplDiscountInfo;
    this.ivFstSellprcInfo = ivFstSellprcInfo;
    this.ivMembershipIcon = ivMembershipIcon;
    this.ivMembershipQuestion = ivMembershipQuestion;
    this.ivSellPrcInfo = ivSellPrcInfo;
    this.ivSellingCopyIcon = ivSellingCopyIcon;
    this.lyMall = lyMall;
    this.rvOrganic = rvOrganic;
    this.sPrice = sPrice;
    this.tvBadgeCoupon = tvBadgeCoupon;
    this.tvDispPrc = tvDispPrc;
    this.tvDispPrcSub = tvDispPrcSub;
    this.tvEmplDiscountInfo = tvEmplDiscountInfo;
    this.tvFstSellprc = tvFstSellprc;
    this.tvFstSellprcTitle = tvFstSellprcTitle;
    this.tvItemNm = tvItemNm;
    this.tvMembershipMsg = tvMembershipMsg;
    this.tvPlaceOfOriginMsg = tvPlaceOfOriginMsg;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceInfo = tvPriceInfo;
    this.tvSellPrc = tvSellPrc;
    this.tvSellPrcPrefix = tvSellPrcPrefix;
    this.tvSellPrcSub = tvSellPrcSub;
    this.tvSellingCopy = tvSellingCopy;
    this.vBrand = vBrand;
    this.vReviewStar = vReviewStar;
    this.vTopDivider = vTopDivider;
  }

  /**
   * Satisfies ViewBinding with the narrower root type, so callers get the custom layout class
   * without casting.
   */
  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the resource are not resolved
   * against any container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static ProductDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach false, so layout parameters are generated
   * from the parent while the view stays detached; it is added afterwards only when attachToParent
   * is true.
   */
  @NonNull
  public static ProductDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd_layout_init, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, since parent is
      // dereferenced without a check.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when bind throws for a missing id the root has
    // already been added to parent if attachToParent was true.
    return bind(root);
  }

  /**
   * Checks required children one at a time in a fixed order; the first null result jumps to the
   * error path after the labelled block, and only when every lookup succeeds does the return
   * inside the block run.
   */
  @NonNull
  public static ProductDetailPriceBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block with its id kept in "id".
    int id;
    // A labelled block gives one shared exit for every missing view instead of a nested if per
    // lookup; normal completion never reaches the code after it because the block ends in a
    // return.
    missingId: {
      id = R.id.clMembershipOffer;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which is the only failure signal checked here.
      ConstraintLayout clMembershipOffer = ViewBindings.findChildViewById(rootView, id);
      if (clMembershipOffer == null) {
        break missingId;
      }

      id = R.id.flFstSellprcInfo;
      // Order matters only for reporting: if both this view and clMembershipOffer were missing,
      // the message names clMembershipOffer, since it is checked first.
      FlexboxLayout flFstSellprcInfo = ViewBindings.findChildViewById(rootView, id);
      if (flFstSellprcInfo == null) {
        break missingId;
      }

      id = R.id.gDispPrc;
      androidx.constraintlayout.widget.Group gDispPrc = ViewBindings.findChildViewById(rootView, id);
      if (gDispPrc == null) {
        break missingId;
      }

      id = R.id.gItemBrandNm;
      Guideline gItemBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (gItemBrandNm == null) {
        break missingId;
      }

      id = R.id.gLeft;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = R.id.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = R.id.gSellPrc;
      androidx.constraintlayout.widget.Group gSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (gSellPrc == null) {
        break missingId;
      }

      id = R.id.gpSellingCopy;
      androidx.constraintlayout.widget.Group gpSellingCopy = ViewBindings.findChildViewById(rootView, id);
      if (gpSellingCopy == null) {
        break missingId;
      }

      id = R.id.ivEmplDiscountInfo;
      AppCompatImageView ivEmplDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmplDiscountInfo == null) {
        break missingId;
      }

      id = R.id.ivFstSellprcInfo;
      AppCompatImageView ivFstSellprcInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFstSellprcInfo == null) {
        break missingId;
      }

      id = R.id.ivMembershipIcon;
      SimpleDraweeView ivMembershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipIcon == null) {
        break missingId;
      }

      id = R.id.ivMembershipQuestion;
      ButtonComponent ivMembershipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipQuestion == null) {
        break missingId;
      }

      id = R.id.ivSellPrcInfo;
      AppCompatImageView ivSellPrcInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSellPrcInfo == null) {
        break missingId;
      }

      id = R.id.ivSellingCopyIcon;
      AppCompatImageView ivSellingCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSellingCopyIcon == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed straight to MallItemBinding.bind rather than
      // stored.
      id = R.id.lyMall;
      View lyMall = ViewBindings.findChildViewById(rootView, id);
      if (lyMall == null) {
        break missingId;
      }
      // The field receives this wrapper, not the view found above.
      MallItemBinding binding_lyMall = MallItemBinding.bind(lyMall);

      id = R.id.rvOrganic;
      RecyclerView rvOrganic = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganic == null) {
        break missingId;
      }

      id = R.id.sPrice;
      View sPrice = ViewBindings.findChildViewById(rootView, id);
      if (sPrice == null) {
        break missingId;
      }

      id = R.id.tvBadgeCoupon;
      TextView tvBadgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCoupon == null) {
        break missingId;
      }

      id = R.id.tvDispPrc;
      TextView tvDispPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrc == null) {
        break missingId;
      }

      id = R.id.tvDispPrcSub;
      TextView tvDispPrcSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrcSub == null) {
        break missingId;
      }

      id = R.id.tvEmplDiscountInfo;
      AppCompatTextView tvEmplDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmplDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tvFstSellprc;
      TextView tvFstSellprc = ViewBindings.findChildViewById(rootView, id);
      if (tvFstSellprc == null) {
        break missingId;
      }

      id = R.id.tvFstSellprcTitle;
      TextView tvFstSellprcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFstSellprcTitle == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvMembershipMsg;
      TextView tvMembershipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipMsg == null) {
        break missingId;
      }

      id = R.id.tvPlaceOfOriginMsg;
      TextView tvPlaceOfOriginMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOfOriginMsg == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvSellPrc;
      TextView tvSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrc == null) {
        break missingId;
      }

      id = R.id.tvSellPrcPrefix;
      TextView tvSellPrcPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrcPrefix == null) {
        break missingId;
      }

      id = R.id.tvSellPrcSub;
      TextView tvSellPrcSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrcSub == null) {
        break missingId;
      }

      id = R.id.tvSellingCopy;
      TextView tvSellingCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingCopy == null) {
        break missingId;
      }

      id = R.id.vBrand;
      View vBrand = ViewBindings.findChildViewById(rootView, id);
      if (vBrand == null) {
        break missingId;
      }
      // Same pattern as lyMall: found as a View, then wrapped; the returned binding, not the view,
      // is passed on.
      ViewBrandBinding binding_vBrand = ViewBrandBinding.bind(vBrand);

      id = R.id.vReviewStar;
      View vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }
      ReviewStarBinding binding_vReviewStar = ReviewStarBinding.bind(vReviewStar);

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // All lookups succeeded; the unchecked cast assumes the layout's root element is a
      // ConfigureConstraintLayout, and the argument order must match the constructor's parameter
      // list exactly because many parameters share the TextView type and a swap would still
      // compile.
      return new ProductDetailPriceBinding((ConfigureConstraintLayout) rootView, clMembershipOffer,
          flFstSellprcInfo, gDispPrc, gItemBrandNm, gLeft, gRight, gSellPrc, gpSellingCopy,
          ivEmplDiscountInfo, ivFstSellprcInfo, ivMembershipIcon, ivMembershipQuestion,
          ivSellPrcInfo, ivSellingCopyIcon, binding_lyMall, rvOrganic, sPrice, tvBadgeCoupon,
          tvDispPrc, tvDispPrcSub, tvEmplDiscountInfo, tvFstSellprc, tvFstSellprcTitle, tvItemNm,
          tvMembershipMsg, tvPlaceOfOriginMsg, tvPriceDesc, tvPriceInfo, tvSellPrc, tvSellPrcPrefix,
          tvSellPrcSub, tvSellingCopy, binding_vBrand, binding_vReviewStar, vTopDivider);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // so the message identifies the view, e.g. a missing gLeft reports its name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of bind and inflate need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
