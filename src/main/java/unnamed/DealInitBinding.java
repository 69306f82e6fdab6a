/*
 * Binds the views of one inflated layout to typed fields so callers need no findViewById calls.
 * The inflate methods create the layout and then hand its root to bind. bind looks up each
 * required child by id in a fixed order and wraps two included sub-layouts in their own bindings.
 * If any child is missing, it stops at the first one and throws a NullPointerException naming that
 * id's resource name. The root must be a ConfigureConstraintLayout because bind casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.ssglens.abcmm.presentation.view.SsgLensButton;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class DealInitBinding implements ViewBinding {
  @NonNull
  public final ConfigureConstraintLayout root;

  @NonNull
  public final Barrier brPrice;

  @NonNull
  public final SsgLensButton btnLens;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final Group gSellPrc;

  @NonNull
  public final Group gpSellingCopy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSellingCopyIcon;

  /**
   * Held as its nested MallItemBinding rather than as a View, so callers reach that sub-layout's
   * children through it.
   */
  @NonNull
  public final MallItemBinding lyMall;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final SimpleDraweeView sdvFesta;

  @NonNull
  public final TextView tvBadgeCoupon;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvSellPrc;

  @NonNull
  public final TextView tvSellPrcPrefix;

  @NonNull
  public final TextView tvSellPrcSub;

  @NonNull
  public final TextView tvSellingCopy;

  /**
   * Held as a nested ReviewStarBinding, like lyMall, rather than as the container view itself.
   */
  @NonNull
  public final ReviewStarBinding vReviewStar;

  @NonNull
  public final View vTop;

  /**
   * Stores the views without checking them; bind is the path that verifies every id exists before
   * calling this.
   */
  public DealInitBinding(@NonNull ConfigureConstraintLayout rootView, @NonNull Barrier brPrice,
      @NonNull SsgLensButton btnLens, @NonNull Guideline gLeft, @NonNull Guideline gRight,
      @NonNull Group gSellPrc, @NonNull Group gpSellingCopy, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivSellingCopyIcon, @NonNull MallItemBinding lyMall,
      @NonNull SimpleDraweeView sdImage, @NonNull SimpleDraweeView sdvFesta,
      @NonNull TextView tvBadgeCoupon, @NonNull TextView tvItemNm, @NonNull TextView tvSellPrc,
      @NonNull TextView tvSellPrcPrefix, @NonNull TextView tvSellPrcSub,
      @NonNull TextView tvSellingCopy, @NonNull ReviewStarBinding vReviewStar,
      @NonNull View vTop) {
    this.root = rootView;
    this.brPrice = brPrice;
    this.btnLens = btnLens;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.gSellPrc = gSellPrc;
    this.gpSellingCopy = gpSellingCopy;
    this.ivBack = ivBack;
    this.ivSellingCopyIcon = ivSellingCopyIcon;
    this.lyMall = lyMall;
    this.sdImage = sdImage;
    this.sdvFesta = sdvFesta;
    this.tvBadgeCoupon = tvBadgeCoupon;
    this.tvItemNm = tvItemNm;
    this.tvSellPrc = tvSellPrc;
    this.tvSellPrcPrefix = tvSellPrcPrefix;
    this.tvSellPrcSub = tvSellPrcSub;
    this.tvSellingCopy = tvSellingCopy;
    this.vReviewStar = vReviewStar;
    this.vTop = vTop;
  }

  /**
   * Returns the root as its concrete layout type, narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DealInitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes in the XML get no LayoutParams from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, with attach
    // false; attaching happens below, so bind always gets the layout's own root.
    View root = inflater.inflate(LayoutIds.pd_layout_deal_init, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealInitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id holding the value that failed, which the code after the
    // block turns into the error message.
    missingId: {
      id = ViewIds.brPrice;
      Barrier brPrice = ViewBindings.findChildViewById(rootView, id);
      if (brPrice == null) {
        break missingId;
      }

      id = ViewIds.btnLens;
      SsgLensButton btnLens = ViewBindings.findChildViewById(rootView, id);
      if (btnLens == null) {
        break missingId;
      }

      id = ViewIds.gLeft;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = ViewIds.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = ViewIds.gSellPrc;
      Group gSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (gSellPrc == null) {
        break missingId;
      }

      id = ViewIds.gpSellingCopy;
      Group gpSellingCopy = ViewBindings.findChildViewById(rootView, id);
      if (gpSellingCopy == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivSellingCopyIcon;
      AppCompatImageView ivSellingCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSellingCopyIcon == null) {
        break missingId;
      }

      id = ViewIds.lyMall;
      // Looked up as a plain View because its children are bound by MallItemBinding. That nested
      // bind throws on its own if one of them is missing.
      View lyMall = ViewBindings.findChildViewById(rootView, id);
      if (lyMall == null) {
        break missingId;
      }
      // This nested bind runs before the later top-level lookups. So a child missing inside lyMall
      // is reported even if sdImage or a later id is also missing.
      MallItemBinding binding_lyMall = MallItemBinding.bind(lyMall);

      id = ViewIds.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = ViewIds.sdvFesta;
      SimpleDraweeView sdvFesta = ViewBindings.findChildViewById(rootView, id);
      if (sdvFesta == null) {
        break missingId;
      }

      id = ViewIds.tvBadgeCoupon;
      TextView tvBadgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvSellPrc;
      TextView tvSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrc == null) {
        break missingId;
      }

      id = ViewIds.tvSellPrcPrefix;
      TextView tvSellPrcPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrcPrefix == null) {
        break missingId;
      }

      id = ViewIds.tvSellPrcSub;
      TextView tvSellPrcSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrcSub == null) {
        break missingId;
      }

      id = ViewIds.tvSellingCopy;
      TextView tvSellingCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingCopy == null) {
        break missingId;
      }

      id = ViewIds.vReviewStar;
      View vReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStar == null) {
        break missingId;
      }
      // As with lyMall, the nested binding is built at once, so its own missing-child error comes
      // before any check of vTop.
      ReviewStarBinding binding_vReviewStar = ReviewStarBinding.bind(vReviewStar);

      id = ViewIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConfigureConstraintLayout, even
      // when every child id was found.
      return new DealInitBinding((ConfigureConstraintLayout) rootView, brPrice, btnLens, gLeft,
          gRight, gSellPrc, gpSellingCopy, ivBack, ivSellingCopyIcon, binding_lyMall, sdImage,
          sdvFesta, tvBadgeCoupon, tvItemNm, tvSellPrc, tvSellPrcPrefix, tvSellPrcSub,
          tvSellingCopy, binding_vReviewStar, vTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
