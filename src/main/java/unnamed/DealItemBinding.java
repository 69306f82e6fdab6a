/*
 * Ties the views of the deal_item layout to typed fields, so a holder reaches each one without its
 * own lookups. inflate creates the layout and passes its root to bind. bind looks up the twelve
 * children by id in a fixed order and wraps the included review star layout in its own
 * ReviewStarBinding. It builds the binding only when every lookup succeeds, and otherwise throws
 * with the resource name of the first id it could not find. All fields are final and set once, so
 * a binding always refers to the views found when bind ran.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.ssglens.abcmm.presentation.view.SsgLensButton;

/**
 * Binding for R.layout.deal_item; bind returns one only if every child view below is found.
 */
public final class DealItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a nested binding rather than a view: bind finds the included layout's root
   * and runs ReviewStarBinding.bind on it, so that layout's own lookups happen inside this bind
   * call.
   */
  @NonNull
  public final ReviewStarBinding vReviewStar;

  @NonNull
  public final SsgLensButton btnLens;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets the visibility of the views it
   * references, so hiding it hides that whole set at once.
   */
  @NonNull
  public final Group gSellPrc;

  @NonNull
  public final SimpleDraweeView sdDelivery;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final SimpleDraweeView sdvFesta;

  @NonNull
  public final SimpleDraweeView sdvProdImg;

  @NonNull
  public final TextView tvBadgeCoupon;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvSellPrc;

  @NonNull
  public final TextView tvSellPrcSub;

  private DealItemBinding(@NonNull FrameLayout rootView, @NonNull ReviewStarBinding vReviewStar, @NonNull SsgLensButton btnLens, @NonNull Group gSellPrc, @NonNull SimpleDraweeView sdDelivery, @NonNull SimpleDraweeView sdImage, @NonNull SimpleDraweeView sdvFesta, @NonNull SimpleDraweeView sdvProdImg, @NonNull TextView tvBadgeCoupon, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvMall, @NonNull TextView tvSellPrc, @NonNull TextView tvSellPrcSub) {
    this.rootView = rootView;
    this.vReviewStar = vReviewStar;
    this.btnLens = btnLens;
    this.gSellPrc = gSellPrc;
    this.sdDelivery = sdDelivery;
    this.sdImage = sdImage;
    this.sdvFesta = sdvFesta;
    this.sdvProdImg = sdvProdImg;
    this.tvBadgeCoupon = tvBadgeCoupon;
    this.tvItemNm = tvItemNm;
    this.tvMall = tvMall;
    this.tvSellPrc = tvSellPrc;
    this.tvSellPrcSub = tvSellPrcSub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same FrameLayout that bind cast, so a holder that adds the binding to a parent
    // adds this view.
    return rootView;
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have nothing to build layout
    // params from, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.deal_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vReviewStar;
      // The search runs below rootView, and a null result means the id is absent from the inflated
      // tree.
      View vReviewStarRoot = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStarRoot == null) {
        break missingId;
      }
      // Runs only after the included root was found; a failure beyond this point comes from
      // ReviewStarBinding, not from this block.
      ReviewStarBinding vReviewStar = ReviewStarBinding.bind(vReviewStarRoot);

      id = R.id.btnLens;
      SsgLensButton btnLens = ViewBindings.findChildViewById(rootView, id);
      if (btnLens == null) {
        break missingId;
      }

      id = R.id.gSellPrc;
      Group gSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (gSellPrc == null) {
        break missingId;
      }

      id = R.id.sdDelivery;
      SimpleDraweeView sdDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sdDelivery == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.sdvFesta;
      SimpleDraweeView sdvFesta = ViewBindings.findChildViewById(rootView, id);
      if (sdvFesta == null) {
        break missingId;
      }

      id = R.id.sdvProdImg;
      SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvProdImg == null) {
        break missingId;
      }

      id = R.id.tvBadgeCoupon;
      TextView tvBadgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCoupon == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvSellPrc;
      TextView tvSellPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrc == null) {
        break missingId;
      }

      id = R.id.tvSellPrcSub;
      TextView tvSellPrcSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrcSub == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails here,
      // after every lookup has passed.
      return new DealItemBinding((FrameLayout) rootView, vReviewStar, btnLens, gSellPrc, sdDelivery, sdImage, sdvFesta, sdvProdImg, tvBadgeCoupon, tvItemNm, tvMall, tvSellPrc, tvSellPrcSub);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, if tvMall is
    // absent the message ends in id/tvMall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
