/*
 * Wraps one inflated related_product_item card. inflate builds the layout, with or without a
 * parent, and passes its root to bind. bind finds the six child views in a fixed order and builds
 * the binding only when all of them are present. The first missing id stops the search and is
 * reported in a NullPointerException, so a partial binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.related_product_item: one related product card (image, brand, name,
 * discount rate and price) with its trailing spacer.
 */
public final class RelatedProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco drawee view; this binding only exposes it and leaves image loading to whoever uses
   * the binding.
   */
  @NonNull
  public final SimpleDraweeView sdvProdImg;

  @NonNull
  public final TextView tvBrandNm;

  @NonNull
  public final TextView tvDcRate;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvPrice;

  /**
   * A plain View rather than a TextView, so in this binding it carries no content of its own.
   */
  @NonNull
  public final View vRightMargin;

  private RelatedProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvProdImg, @NonNull TextView tvBrandNm,
      @NonNull TextView tvDcRate, @NonNull TextView tvItemNm, @NonNull TextView tvPrice,
      @NonNull View vRightMargin) {
    this.rootView = rootView;
    this.sdvProdImg = sdvProdImg;
    this.tvBrandNm = tvBrandNm;
    this.tvDcRate = tvDcRate;
    this.tvItemNm = tvItemNm;
    this.tvPrice = tvPrice;
    this.vRightMargin = vRightMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that holds all the card's views.
    return rootView;
  }

  @NonNull
  public static RelatedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.related_product_item, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent needs a non-null parent; the returned binding wraps the
      // same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the failure.
    int id;
    missingId: {
      id = R.id.sdvProdImg;
      // Lookups run in this order, so if both sdvProdImg and tvPrice are missing, the error names
      // sdvProdImg.
      SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvProdImg == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      TextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      TextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vRightMargin;
      View vRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (vRightMargin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new RelatedProductItemBinding((LinearLayout) rootView, sdvProdImg, tvBrandNm,
          tvDcRate, tvItemNm, tvPrice, vRightMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the same missing-view failure as the other bindings in
    // this package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
