/*
 * Gives typed access to the coupon_item layout: its FrameLayout root and six text views, held as
 * final fields set once by the private constructor. Both inflate overloads end in bind, which
 * looks up each child by id in field order. Only when every lookup succeeds does bind build the
 * binding; the first absent view stops the search and raises a NullPointerException naming that
 * id. A binding therefore always holds views from a single inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.coupon_item; bind returns one only if every child view below is found.
 */
public final class CouponItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as FrameLayout rather
   * than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDcRate;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvCouponOfferNm;

  @NonNull
  public final TextView tvDiscountMin;

  @NonNull
  public final TextView tvDiscountMax;

  @NonNull
  public final TextView tvValidDate;

  private CouponItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDcRate, @NonNull TextView tvPostfix, @NonNull TextView tvCouponOfferNm, @NonNull TextView tvDiscountMin, @NonNull TextView tvDiscountMax, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.tvDcRate = tvDcRate;
    this.tvPostfix = tvPostfix;
    this.tvCouponOfferNm = tvCouponOfferNm;
    this.tvDiscountMin = tvDiscountMin;
    this.tvDiscountMax = tvDiscountMax;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvDcRate;
      TextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvPostfix;
      TextView tvPostfix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostfix == null) {
        break missingId;
      }

      id = R.id.tvCouponOfferNm;
      TextView tvCouponOfferNm = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOfferNm == null) {
        break missingId;
      }

      id = R.id.tvDiscountMin;
      TextView tvDiscountMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMin == null) {
        break missingId;
      }

      id = R.id.tvDiscountMax;
      TextView tvDiscountMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMax == null) {
        break missingId;
      }

      id = R.id.tvValidDate;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The cast expects the view passed in to be the layout's FrameLayout root; any other view
      // type fails here with a ClassCastException, even after all six children were found.
      return new CouponItemBinding((FrameLayout) rootView, tvDcRate, tvPostfix, tvCouponOfferNm, tvDiscountMin, tvDiscountMax, tvValidDate);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing tvPostfix yields a message ending in "id/tvPostfix".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
