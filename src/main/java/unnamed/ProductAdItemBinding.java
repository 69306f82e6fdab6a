/*
 * Holds typed references to the views of the product_ad_item layout: a FrameLayout root with seven
 * required children for the image, delivery info, expandable cart button, title, name, discount
 * rate and price. inflate builds the tree and passes its root to bind. bind resolves the children
 * by id in a fixed order and throws a NullPointerException naming the first missing id, so a
 * returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;

/**
 * Binding for R.layout.product_ad_item; bind returns one only if every child view below is found.
 */
public final class ProductAdItemBinding implements ViewBinding {
  /**
   * getRoot returns this with the FrameLayout type obtained by bind's cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdItemImg;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  @NonNull
  public final ExpandableCartButton vExpCart;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvProductNm;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  /**
   * Private and used only by bind, after every lookup has succeeded.
   */
  private ProductAdItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdItemImg, @NonNull ProdUnitDeliveryView pvDeliveryInfo, @NonNull ExpandableCartButton vExpCart, @NonNull TextView tvProductTitle, @NonNull AppCompatTextView tvProductNm, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice) {
    this.rootView = rootView;
    this.sdItemImg = sdItemImg;
    this.pvDeliveryInfo = pvDeliveryInfo;
    this.vExpCart = vExpCart;
    this.tvProductTitle = tvProductTitle;
    this.tvProductNm = tvProductNm;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_ad_item, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdItemImg;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself,
      // and returns null for a root that is not a ViewGroup, which then fails at this first id.
      SimpleDraweeView sdItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdItemImg == null) {
        break missingId;
      }

      id = R.id.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductNm;
      AppCompatTextView tvProductNm = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNm == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new ProductAdItemBinding((FrameLayout) rootView, sdItemImg, pvDeliveryInfo, vExpCart, tvProductTitle, tvProductNm, tvDcRate, tvDisplayPrice);
    }
    // Runs only via break, with id holding the failed lookup; e.g. a layout lacking vExpCart
    // passes two lookups and the message ends in id/vExpCart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
