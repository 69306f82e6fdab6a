/*
 * Gives typed access to the views of the coupon layout, so callers need no repeated lookups.
 * inflate creates the layout without attaching it, adds it to the parent if asked, then hands it
 * to bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find. The nested description area gets its own
 * DescBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Binding for the nested description layout, built by DescBinding.bind from the child view found
   * under clDesc.
   */
  @NonNull public final DescBinding clDesc;

  @NonNull public final Guideline gRight;

  @NonNull public final AppCompatImageView ivDown;

  /**
   * The same object as root: bind passes the root view for both fields.
   */
  @NonNull public final ConstraintLayout layoutCoupon;

  @NonNull public final LinearLayout llDownload;

  @NonNull public final View sBottom;

  @NonNull public final View sTop;

  @NonNull public final TextView tvDcDate;

  @NonNull public final TextView tvLimitQty;

  @NonNull public final TextView tvMainText;

  @NonNull public final TextView tvSubText;

  @NonNull public final View vBackground;

  @NonNull public final View vCover;

  public CouponBinding(@NonNull ConstraintLayout rootView, @NonNull DescBinding clDesc,
      @NonNull Guideline gRight, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutCoupon, @NonNull LinearLayout llDownload,
      @NonNull View sBottom, @NonNull View sTop, @NonNull TextView tvDcDate,
      @NonNull TextView tvLimitQty, @NonNull TextView tvMainText, @NonNull TextView tvSubText,
      @NonNull View vBackground, @NonNull View vCover) {
    this.root = rootView;
    this.clDesc = clDesc;
    this.gRight = gRight;
    this.ivDown = ivDown;
    this.layoutCoupon = layoutCoupon;
    this.llDownload = llDownload;
    this.sBottom = sBottom;
    this.sTop = sTop;
    this.tvDcDate = tvDcDate;
    this.tvLimitQty = tvLimitQty;
    this.tvMainText = tvMainText;
    this.tvSubText = tvSubText;
    this.vBackground = vBackground;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent, if given, only supplies layout params, and the
    // view is added by hand afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.pd_layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the view that was
    // not found, for the error below.
    missingId: {
      id = ViewIds.clDesc;
      View clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }
      // The nested binding is created as soon as its child is found, ahead of the remaining
      // lookups.
      DescBinding clDescBinding = DescBinding.bind(clDesc);

      id = ViewIds.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = ViewIds.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // No lookup here: the root itself fills layoutCoupon, and the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutCoupon = (ConstraintLayout) rootView;

      id = ViewIds.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      View sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      View sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.tvDcDate;
      TextView tvDcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcDate == null) {
        break missingId;
      }

      id = ViewIds.tvLimitQty;
      TextView tvLimitQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitQty == null) {
        break missingId;
      }

      id = ViewIds.tvMainText;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = ViewIds.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = ViewIds.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = ViewIds.vCover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      return new CouponBinding((ConstraintLayout) rootView, clDescBinding, gRight, ivDown,
          layoutCoupon, llDownload, sBottom, sTop, tvDcDate, tvLimitQty, tvMainText, tvSubText,
          vBackground, vCover);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
