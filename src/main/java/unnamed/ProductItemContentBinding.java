/*
 * Wraps an inflated product item layout with typed final fields for its seven required children,
 * including custom cart, like and benefit views, plus its ConstraintLayout root. The inflate
 * overloads inflate the layout and delegate to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves each child by id in a fixed order, returns a binding only when
 * every lookup succeeds, and otherwise throws a NullPointerException carrying the missing id's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.like.LikeButton;

public final class ProductItemContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the farthest edge of the views it
   * references; it is a real child, so bind requires it like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvItemPrice;

  /**
   * Performs no checks; callers other than bind must pass views that belong to rootView.
   */
  public ProductItemContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CartButton btnCart, @NonNull LikeButton btnLike,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvBanner,
      @NonNull TextView tvItemNm, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCart = btnCart;
    this.btnLike = btnLike;
    this.rvBottomMark = rvBottomMark;
    this.sdvBanner = sdvBanner;
    this.tvItemNm = tvItemNm;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflate with true would return the parent
    // instead of the new root; attaching happens by hand below so bind gets the inflated root
    // itself.
    View root = inflater.inflate(R.layout.item_t_content_item_product_em, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the id of the
    // view that was not found, for example R.id.btnLike if barrier and btnCart resolved but
    // btnLike did not.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ProductItemContentBinding((ConstraintLayout) rootView, barrier, btnCart, btnLike,
          rvBottomMark, sdvBanner, tvItemNm, tvItemPrice);
    }
    // The numeric id is turned into its full resource name only here, on the failure path, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
