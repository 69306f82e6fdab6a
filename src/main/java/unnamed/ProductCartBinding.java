/*
 * Holds typed references to the nine child views of the product_cart layout, under a FrameLayout
 * root. Both inflate overloads build the view tree and hand its root to bind. bind looks each id
 * up in turn and calls the private constructor only once all nine are found, so no field of a
 * built binding is null. The fields are final and set once, so a caller can keep the binding and
 * reach the same views again without new lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.component.CheckBoxComponent;

/**
 * Binding for R.layout.product_cart; bind returns one only if every child view below is found.
 */
public final class ProductCartBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout because bind casts the root view it is given, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the view found under the R.id of the same name. Its declared type has to
   * match the view in the layout, since bind casts the generic lookup result to it on assignment.
   */
  @NonNull
  public final SimpleDraweeView sdThumbnail;

  @NonNull
  public final CheckBoxComponent cbCheck;

  @NonNull
  public final CartButton btnCart;

  /**
   * A Space draws nothing, so this view matters only through its size and place in the layout.
   */
  @NonNull
  public final Space sCart;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final SimpleDraweeView sdDeliveryIcon;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final TextView tvDisplayPriceSuffix;

  @NonNull
  public final AppCompatTextView tvItemNm;

  /**
   * Private, so a binding is made only by bind, after it has checked every argument for null.
   */
  private ProductCartBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdThumbnail, @NonNull CheckBoxComponent cbCheck, @NonNull CartButton btnCart, @NonNull Space sCart, @NonNull LikeButton btnLike, @NonNull SimpleDraweeView sdDeliveryIcon, @NonNull AppCompatTextView tvDisplayPrice, @NonNull TextView tvDisplayPriceSuffix, @NonNull AppCompatTextView tvItemNm) {
    this.rootView = rootView;
    this.sdThumbnail = sdThumbnail;
    this.cbCheck = cbCheck;
    this.btnCart = btnCart;
    this.sCart = sCart;
    this.btnLike = btnLike;
    this.sdDeliveryIcon = sdDeliveryIcon;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvDisplayPriceSuffix = tvDisplayPriceSuffix;
    this.tvItemNm = tvItemNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from one; whoever adds the
    // root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_cart, parent, false);
    // Attaching needs a parent: with attachToParent true and a null parent, this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and the lookups run in the
      // constructor's argument order.
      id = R.id.sdThumbnail;
      SimpleDraweeView sdThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdThumbnail == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      CheckBoxComponent cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.sCart;
      Space sCart = ViewBindings.findChildViewById(rootView, id);
      if (sCart == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.sdDeliveryIcon;
      SimpleDraweeView sdDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvDisplayPriceSuffix;
      TextView tvDisplayPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      return new ProductCartBinding((FrameLayout) rootView, sdThumbnail, cbCheck, btnCart, sCart, btnLike, sdDeliveryIcon, tvDisplayPrice, tvDisplayPriceSuffix, tvItemNm);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
