/*
 * Gives typed access to the coupon_item2 layout: a ConstraintLayout root, three text views and two
 * plain views, vBg and vCover. As in the other coupon bindings, inflate always ends in bind. bind
 * resolves the children in field order and builds the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.coupon_item2; bind returns one only if every child view below is found.
 */
public final class CouponItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDcMsg;

  @NonNull
  public final TextView tvDcTitle;

  @NonNull
  public final TextView tvDcValue;

  /**
   * Typed as plain View, so the layout may use any view class under this id; callers can only use
   * View methods on it without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vCover;

  private CouponItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvDcMsg, @NonNull TextView tvDcTitle, @NonNull TextView tvDcValue, @NonNull View vBg, @NonNull View vCover) {
    this.rootView = rootView;
    this.tvDcMsg = tvDcMsg;
    this.tvDcTitle = tvDcTitle;
    this.tvDcValue = tvDcValue;
    this.vBg = vBg;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.coupon_item2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvDcMsg;
      TextView tvDcMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDcMsg == null) {
        break missingId;
      }

      id = R.id.tvDcTitle;
      TextView tvDcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcTitle == null) {
        break missingId;
      }

      id = R.id.tvDcValue;
      TextView tvDcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDcValue == null) {
        break missingId;
      }

      // vBg and vCover are looked up as View, so this lookup only checks that the id exists in the
      // tree, not what type the view is.
      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; passing a root of another type throws a
      // ClassCastException here.
      return new CouponItemBinding2((ConstraintLayout) rootView, tvDcMsg, tvDcTitle, tvDcValue, vBg, vCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
