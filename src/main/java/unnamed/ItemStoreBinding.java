/*
 * Gives callers typed, final references to the ten child views of the item_store layout, found
 * once instead of on each use. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor, so a built binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.like.LikeButton;

/**
 * Binding for R.layout.item_store; bind returns one only if every child view below is found.
 */
public final class ItemStoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to FrameLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public so callers set content and listeners on the views directly; each one is a descendant of
   * rootView.
   */
  @NonNull
  public final LinearLayout lyLike;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final ImageView ivSellerGrdUrl;

  @NonNull
  public final ImageView ivVisitInfoUrl;

  @NonNull
  public final TextView tvStoreNm;

  @NonNull
  public final SimpleDraweeView sdStoreImg;

  @NonNull
  public final TextView tvSalesInfo;

  @NonNull
  public final SimpleDraweeView sdSellerGrdCd;

  @NonNull
  public final TextView tvStoreSub;

  @NonNull
  public final TextView tvVisitInfo;

  private ItemStoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyLike, @NonNull LikeButton btnLike, @NonNull ImageView ivSellerGrdUrl, @NonNull ImageView ivVisitInfoUrl, @NonNull TextView tvStoreNm, @NonNull SimpleDraweeView sdStoreImg, @NonNull TextView tvSalesInfo, @NonNull SimpleDraweeView sdSellerGrdCd, @NonNull TextView tvStoreSub, @NonNull TextView tvVisitInfo) {
    this.rootView = rootView;
    this.lyLike = lyLike;
    this.btnLike = btnLike;
    this.ivSellerGrdUrl = ivSellerGrdUrl;
    this.ivVisitInfoUrl = ivVisitInfoUrl;
    this.tvStoreNm = tvStoreNm;
    this.sdStoreImg = sdStoreImg;
    this.tvSalesInfo = tvSalesInfo;
    this.sdSellerGrdCd = sdSellerGrdCd;
    this.tvStoreSub = tvStoreSub;
    this.tvVisitInfo = tvVisitInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no parent to build layout params from.
   */
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Lookups go lyLike, btnLike, then on as listed; if btnLike and tvVisitInfo are both absent,
    // id holds R.id.btnLike at the first break and tvVisitInfo is never looked up.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lyLike;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to the local's type, so a view of another class under this id fails with
      // ClassCastException.
      LinearLayout lyLike = ViewBindings.findChildViewById(rootView, id);
      if (lyLike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ivSellerGrdUrl;
      ImageView ivSellerGrdUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerGrdUrl == null) {
        break missingId;
      }

      id = R.id.ivVisitInfoUrl;
      ImageView ivVisitInfoUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitInfoUrl == null) {
        break missingId;
      }

      id = R.id.tvStoreNm;
      TextView tvStoreNm = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNm == null) {
        break missingId;
      }

      id = R.id.sdStoreImg;
      SimpleDraweeView sdStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (sdStoreImg == null) {
        break missingId;
      }

      id = R.id.tvSalesInfo;
      TextView tvSalesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesInfo == null) {
        break missingId;
      }

      id = R.id.sdSellerGrdCd;
      SimpleDraweeView sdSellerGrdCd = ViewBindings.findChildViewById(rootView, id);
      if (sdSellerGrdCd == null) {
        break missingId;
      }

      id = R.id.tvStoreSub;
      TextView tvStoreSub = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSub == null) {
        break missingId;
      }

      id = R.id.tvVisitInfo;
      TextView tvVisitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitInfo == null) {
        break missingId;
      }

      return new ItemStoreBinding((FrameLayout) rootView, lyLike, btnLike, ivSellerGrdUrl, ivVisitInfoUrl, tvStoreNm, sdStoreImg, tvSalesInfo, sdSellerGrdCd, tvStoreSub, tvVisitInfo);
    }
    // getResourceName gives the package:id/name form of id, so in the example above the message
    // ends in id/btnLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
