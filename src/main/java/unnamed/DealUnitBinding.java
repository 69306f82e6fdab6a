/*
 * Ties the views of the deal_unit layout to typed fields for the deal unit holders. inflate
 * creates the layout and hands its root to bind. bind checks eight children by id in a fixed order
 * and builds the binding only if all are found, otherwise it throws with the first missing id. The
 * product views it holds, such as the media, component, cart and delivery views, keep their own
 * behaviour; this class only locates them once.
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

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.component.ProductDealCmptView;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;

/**
 * Binding for R.layout.deal_unit; bind returns one only if every child view below is found.
 */
public final class DealUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProductDealCmptView pvCmpt;

  @NonNull
  public final LinearLayout llTextBanner;

  @NonNull
  public final CartButton btnCart;

  /**
   * Typed as a plain View, so whatever view class the layout uses for this id satisfies the
   * lookup.
   */
  @NonNull
  public final View vTextBannerLine;

  @NonNull
  public final TextView tvTextBanner;

  @NonNull
  public final TextView tvSellingPoint;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  /**
   * Reached only from bind once all eight lookups succeed, so no field is ever null.
   */
  private DealUnitBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProductDealCmptView pvCmpt, @NonNull LinearLayout llTextBanner, @NonNull CartButton btnCart, @NonNull View vTextBannerLine, @NonNull TextView tvTextBanner, @NonNull TextView tvSellingPoint, @NonNull ProdUnitDeliveryView pvDeliveryInfo) {
    this.rootView = rootView;
    this.pvRepMedia = pvRepMedia;
    this.pvCmpt = pvCmpt;
    this.llTextBanner = llTextBanner;
    this.btnCart = btnCart;
    this.vTextBannerLine = vTextBannerLine;
    this.tvTextBanner = tvTextBanner;
    this.tvSellingPoint = tvSellingPoint;
    this.pvDeliveryInfo = pvDeliveryInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind cast to FrameLayout, which is the view a holder places in its
    // list.
    return rootView;
  }

  @NonNull
  public static DealUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped, so a caller that needs them uses
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.deal_unit, parent, false);
    if (attachToParent) {
      // Adds the root only on request; with attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.pvRepMedia;
      // The check order decides which id is reported; if both pvCmpt and btnCart are absent, the
      // message names pvCmpt because it is looked up first.
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = R.id.pvCmpt;
      ProductDealCmptView pvCmpt = ViewBindings.findChildViewById(rootView, id);
      if (pvCmpt == null) {
        break missingId;
      }

      id = R.id.llTextBanner;
      LinearLayout llTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTextBanner == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.vTextBannerLine;
      View vTextBannerLine = ViewBindings.findChildViewById(rootView, id);
      if (vTextBannerLine == null) {
        break missingId;
      }

      id = R.id.tvTextBanner;
      TextView tvTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBanner == null) {
        break missingId;
      }

      id = R.id.tvSellingPoint;
      TextView tvSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPoint == null) {
        break missingId;
      }

      id = R.id.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after every child was found.
      return new DealUnitBinding((FrameLayout) rootView, pvRepMedia, pvCmpt, llTextBanner, btnCart, vTextBannerLine, tvTextBanner, tvSellingPoint, pvDeliveryInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the id's resource name,
    // for example one ending in id/pvDeliveryInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
