/*
 * View binding for the coupon bottom-popup layout: inflate creates the layout view, and bind looks
 * up each required child by id and wraps them in one holder. The root itself serves as both
 * rootView and clPopup, so those two fields refer to the same ConstraintLayout. bind checks the
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names its resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.loading.CommonProgressImageView;

public final class CouponPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLinkArea;

  @NonNull
  public final ConstraintLayout clPopup;

  @NonNull
  public final CommonProgressImageView cpvLoading;

  @NonNull
  public final SimpleDraweeView ivCouponImg;

  @NonNull
  public final Space sIconBtn;

  @NonNull
  public final ButtonComponent tvLink01;

  @NonNull
  public final ButtonComponent tvLink02;

  public CouponPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLinkArea, @NonNull ConstraintLayout clPopup,
      @NonNull CommonProgressImageView cpvLoading, @NonNull SimpleDraweeView ivCouponImg,
      @NonNull Space sIconBtn, @NonNull ButtonComponent tvLink01,
      @NonNull ButtonComponent tvLink02) {
    this.rootView = rootView;
    this.clLinkArea = clLinkArea;
    this.clPopup = clPopup;
    this.cpvLoading = cpvLoading;
    this.ivCouponImg = ivCouponImg;
    this.sIconBtn = sIconBtn;
    this.tvLink01 = tvLink01;
    this.tvLink02 = tvLink02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards; calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_bottom_popup_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // naming the missing view; if cpvLoading is absent, for example, the error names
    // ViewIds.cpvLoading.
    missingId: {
      id = ViewIds.clLinkArea;
      ConstraintLayout clLinkArea = ViewBindings.findChildViewById(rootView, id);
      if (clLinkArea == null) {
        break missingId;
      }

      // clPopup has no lookup: the root is cast directly, which throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout clPopup = (ConstraintLayout) rootView;

      id = ViewIds.cpvLoading;
      CommonProgressImageView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      id = ViewIds.ivCouponImg;
      SimpleDraweeView ivCouponImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImg == null) {
        break missingId;
      }

      id = ViewIds.sIconBtn;
      Space sIconBtn = ViewBindings.findChildViewById(rootView, id);
      if (sIconBtn == null) {
        break missingId;
      }

      id = ViewIds.tvLink01;
      ButtonComponent tvLink01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink01 == null) {
        break missingId;
      }

      id = ViewIds.tvLink02;
      ButtonComponent tvLink02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink02 == null) {
        break missingId;
      }

      return new CouponPopupBinding((ConstraintLayout) rootView, clLinkArea, clPopup, cpvLoading,
          ivCouponImg, sIconBtn, tvLink01, tvLink02);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
