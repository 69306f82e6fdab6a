/*
 * Gives typed access to the views of R.layout.default_item_content: a root ConstraintLayout
 * holding a barrier, cart and like buttons, a bottom benefit view, a banner image and three text
 * views. Both inflate methods end in bind. bind looks up each child under the given root in a
 * fixed order and builds the binding from the eight views it found. Callers then reach each child
 * through a final field, and getRoot returns the root that bind was given.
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

/**
 * Binding for R.layout.default_item_content; bind returns one only if every child view below is
 * found.
 */
public final class DefaultItemContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. A root of any other type therefore
   * fails with ClassCastException, even when every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView tvBrandNm;

  /**
   * Being private, it is only reached from bind, after all eight lookups have returned non-null
   * views.
   */
  private DefaultItemContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull CartButton btnCart, @NonNull LikeButton btnLike, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvItemNm, @NonNull TextView tvItemPrice, @NonNull TextView tvBrandNm) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCart = btnCart;
    this.btnLike = btnLike;
    this.rvBottomMark = rvBottomMark;
    this.sdvBanner = sdvBanner;
    this.tvItemNm = tvItemNm;
    this.tvItemPrice = tvItemPrice;
    this.tvBrandNm = tvBrandNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.default_item_content, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so inflate never hands back a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static DefaultItemContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Each break leaves the labeled block at once and skips the remaining lookups and the
      // constructor.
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

      id = R.id.tvBrandNm;
      TextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView. A view carrying the id on
      // rootView itself does not count.
      return new DefaultItemContentBinding((ConstraintLayout) rootView, barrier, btnCart, btnLike, rvBottomMark, sdvBanner, tvItemNm, tvItemPrice, tvBrandNm);
    }
    // getResourceName gives the full name of the id, so a missing price text yields a message
    // ending in id/tvItemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
