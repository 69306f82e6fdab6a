/*
 * View binding for the hotel product item layout, whose root is a FrameLayout holding 24 named
 * child views. Both inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind looks up each child by id in a fixed order. If every child is found, it
 * builds the binding through the private constructor; otherwise it throws naming the first missing
 * id. The fields are only assigned in the constructor, so a binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView;
import com.tool.ad.AdIconView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.hotel_product_item; bind returns one only if every child view below is
 * found.
 */
public final class HotelProductItemBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to FrameLayout there; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * A layout Space that only takes room and draws nothing.
   */
  @NonNull
  public final Space spaceMiddle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTilde;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvStarScore;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to each view it references rather
   * than to one view of its own.
   */
  @NonNull
  public final Group gpOrigiPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final AdIconView ivAdIcon;

  @NonNull
  public final SimpleDraweeView ivStayEventTargetBadge;

  @NonNull
  public final LinearLayout layoutBenefit;

  @NonNull
  public final LabelComponent lcCardBenefit;

  @NonNull
  public final LabelComponent lcSsgMoney;

  @NonNull
  public final ProdUnitTopBenefitView rvTopMark;

  @NonNull
  public final TextView tvCardBenefit;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvSsgMoney;

  @NonNull
  public final ImageView ivDiscountIcon;

  @NonNull
  public final AutoVideoView autoVideoView;

  /**
   * Private so that bind, after all lookups succeed, is the only way to create an instance; the
   * argument order must match the call in bind exactly.
   */
  private HotelProductItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDiscountRate, @NonNull TextView tvType, @NonNull LinearLayout layoutInfo, @NonNull TextView tvTitle, @NonNull Space spaceMiddle, @NonNull AppCompatTextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvTilde, @NonNull LinearLayout layoutStar, @NonNull TextView tvStarCount, @NonNull TextView tvStarScore, @NonNull Group gpOrigiPrice, @NonNull TextView tvOriginPrice, @NonNull AdIconView ivAdIcon, @NonNull SimpleDraweeView ivStayEventTargetBadge, @NonNull LinearLayout layoutBenefit, @NonNull LabelComponent lcCardBenefit, @NonNull LabelComponent lcSsgMoney, @NonNull ProdUnitTopBenefitView rvTopMark, @NonNull TextView tvCardBenefit, @NonNull TextView tvSoldOut, @NonNull TextView tvSsgMoney, @NonNull ImageView ivDiscountIcon, @NonNull AutoVideoView autoVideoView) {
    this.rootView = rootView;
    this.tvDiscountRate = tvDiscountRate;
    this.tvType = tvType;
    this.layoutInfo = layoutInfo;
    this.tvTitle = tvTitle;
    this.spaceMiddle = spaceMiddle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTilde = tvTilde;
    this.layoutStar = layoutStar;
    this.tvStarCount = tvStarCount;
    this.tvStarScore = tvStarScore;
    this.gpOrigiPrice = gpOrigiPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.ivAdIcon = ivAdIcon;
    this.ivStayEventTargetBadge = ivStayEventTargetBadge;
    this.layoutBenefit = layoutBenefit;
    this.lcCardBenefit = lcCardBenefit;
    this.lcSsgMoney = lcSsgMoney;
    this.rvTopMark = rvTopMark;
    this.tvCardBenefit = tvCardBenefit;
    this.tvSoldOut = tvSoldOut;
    this.tvSsgMoney = tvSsgMoney;
    this.ivDiscountIcon = ivDiscountIcon;
    this.autoVideoView = autoVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root in XML are not applied, so callers
    // that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.hotel_product_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so an inflated binding is checked the same way as
    // one bound to an existing view.
    return bind(root);
  }

  @NonNull
  public static HotelProductItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it still names the
    // view that was not found.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvDiscountRate;
      // findChildViewById searches the descendants of rootView; if a view with this id exists but
      // has another type, the generic assignment fails with a ClassCastException rather than the
      // missing-view message.
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.spaceMiddle;
      Space spaceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTilde;
      TextView tvTilde = ViewBindings.findChildViewById(rootView, id);
      if (tvTilde == null) {
        break missingId;
      }

      id = R.id.layoutStar;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tvStarScore;
      TextView tvStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStarScore == null) {
        break missingId;
      }

      id = R.id.gpOrigiPrice;
      // Looked up like the other views, so a layout without this Group is rejected even though a
      // Group is not drawn itself.
      Group gpOrigiPrice = ViewBindings.findChildViewById(rootView, id);
      if (gpOrigiPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      AdIconView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.ivStayEventTargetBadge;
      // The badge is looked up in the same way as plain views; its image is loaded elsewhere and
      // is not touched here.
      SimpleDraweeView ivStayEventTargetBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStayEventTargetBadge == null) {
        break missingId;
      }

      id = R.id.layoutBenefit;
      LinearLayout layoutBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefit == null) {
        break missingId;
      }

      id = R.id.lcCardBenefit;
      LabelComponent lcCardBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lcCardBenefit == null) {
        break missingId;
      }

      id = R.id.lcSsgMoney;
      LabelComponent lcSsgMoney = ViewBindings.findChildViewById(rootView, id);
      if (lcSsgMoney == null) {
        break missingId;
      }

      id = R.id.rvTopMark;
      // If several ids are absent, only the first in this fixed order is reported, so the message
      // can change when lookups are reordered.
      ProdUnitTopBenefitView rvTopMark = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMark == null) {
        break missingId;
      }

      id = R.id.tvCardBenefit;
      TextView tvCardBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBenefit == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvSsgMoney;
      TextView tvSsgMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSsgMoney == null) {
        break missingId;
      }

      id = R.id.ivDiscountIcon;
      ImageView ivDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountIcon == null) {
        break missingId;
      }

      id = R.id.autoVideoView;
      // The last lookup; reaching the return below means all 24 children were present.
      AutoVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoView == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws even though every child was
      // found.
      return new HotelProductItemBinding((FrameLayout) rootView, tvDiscountRate, tvType, layoutInfo, tvTitle, spaceMiddle, tvPrice, tvPriceUnit, tvTilde, layoutStar, tvStarCount, tvStarScore, gpOrigiPrice, tvOriginPrice, ivAdIcon, ivStayEventTargetBadge, layoutBenefit, lcCardBenefit, lcSsgMoney, rvTopMark, tvCardBenefit, tvSoldOut, tvSsgMoney, ivDiscountIcon, autoVideoView);
    }
    // Only reached through a break, with id still set to the failed lookup; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message, thrown instead of returning null, so callers never
    // get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
