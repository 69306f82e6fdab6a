/*
 * Holds typed references to the eleven child views of the product_item2 layout, rooted in a
 * FrameLayout. The inflate overloads inflate R.layout.product_item2 and hand the root to bind.
 * bind looks up the ids one after another and builds the binding only when none is missing;
 * otherwise it throws, naming the first absent id. Each field is final and non-null, so the views
 * can be read after binding without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.selverel.SelverelButton;
import com.tool.button.OvalCartButton;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.product_item2; bind returns one only if every child view below is found.
 */
public final class ProductItemBinding2 implements ViewBinding {
  /**
   * Backs getRoot. bind casts the view it is given to FrameLayout, so a layout with another root
   * type throws a ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is the view under the R.id of the same name. The field's type must fit that view,
   * since bind casts the generic lookup result to it.
   */
  @NonNull
  public final SimpleDraweeView sdvProduct;

  @NonNull
  public final SelverelButton btnSelverel;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final LinearLayout lyBadge;

  @NonNull
  public final ProdUnitDeliveryView vDelivery;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvDcRate;

  @NonNull
  public final TextView tvDisplayPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final OvalCartButton btnCart;

  /**
   * Private: bind is the one caller, and it passes only views it has already found.
   */
  private ProductItemBinding2(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvProduct, @NonNull SelverelButton btnSelverel, @NonNull SimpleDraweeView sdImage, @NonNull LinearLayout lyBadge, @NonNull ProdUnitDeliveryView vDelivery, @NonNull LabelComponent lcBadge, @NonNull TextView tvItemNm, @NonNull TextView tvDcRate, @NonNull TextView tvDisplayPrice, @NonNull TextView tvPrice, @NonNull OvalCartButton btnCart) {
    this.rootView = rootView;
    this.sdvProduct = sdvProduct;
    this.btnSelverel = btnSelverel;
    this.sdImage = sdImage;
    this.lyBadge = lyBadge;
    this.vDelivery = vDelivery;
    this.lcBadge = lcBadge;
    this.tvItemNm = tvItemNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvPrice = tvPrice;
    this.btnCart = btnCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params; the code that later adds
    // it to a container has to set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_item2, parent, false);
    // With attachToParent true, the parent must not be null, or this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, in the order the
      // constructor takes them. The first miss breaks out, and the rest are skipped.
      id = R.id.sdvProduct;
      SimpleDraweeView sdvProduct = ViewBindings.findChildViewById(rootView, id);
      if (sdvProduct == null) {
        break missingId;
      }

      id = R.id.btnSelverel;
      SelverelButton btnSelverel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelverel == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.lyBadge;
      LinearLayout lyBadge = ViewBindings.findChildViewById(rootView, id);
      if (lyBadge == null) {
        break missingId;
      }

      id = R.id.vDelivery;
      ProdUnitDeliveryView vDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vDelivery == null) {
        break missingId;
      }

      id = R.id.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      TextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      TextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Looked up last, so it is named in the exception only when every other view was found.
      id = R.id.btnCart;
      OvalCartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      // Reached only when all eleven views were found.
      return new ProductItemBinding2((FrameLayout) rootView, sdvProduct, btnSelverel, sdImage, lyBadge, vDelivery, lcBadge, tvItemNm, tvDcRate, tvDisplayPrice, tvPrice, btnCart);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
