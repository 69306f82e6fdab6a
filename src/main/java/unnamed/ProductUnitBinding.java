/*
 * Holds the star, expandable cart button and delivery views of the product unit layout under its
 * FrameLayout root. The inflate overloads build the layout, optionally attach it, and pass the
 * root to bind. bind resolves the three ids in order and returns a binding only when all three
 * exist; otherwise it throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProdUnitStarView;

/**
 * Binding for R.layout.product_unit; bind returns one only if every child view below is found.
 */
public final class ProductUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProdUnitStarView pvStar;

  @NonNull
  public final ExpandableCartButton vExpCart;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  /**
   * Reachable only from bind, so the three view fields are never null.
   */
  private ProductUnitBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitStarView pvStar, @NonNull ExpandableCartButton vExpCart, @NonNull ProdUnitDeliveryView pvDeliveryInfo) {
    this.rootView = rootView;
    this.pvStar = pvStar;
    this.vExpCart = vExpCart;
    this.pvDeliveryInfo = pvDeliveryInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps no layout params from the file until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_unit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.pvStar;
      // Each lookup searches the root's children in order and returns the first hit; a root that
      // is not a ViewGroup fails here, at pvStar.
      ProdUnitStarView pvStar = ViewBindings.findChildViewById(rootView, id);
      if (pvStar == null) {
        break missingId;
      }

      id = R.id.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      id = R.id.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      return new ProductUnitBinding((FrameLayout) rootView, pvStar, vExpCart, pvDeliveryInfo);
    }
    // Reached only after a break. For example, with pvStar and vExpCart found but pvDeliveryInfo
    // absent, id is R.id.pvDeliveryInfo and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
