/*
 * Holds typed references to the views of one product-info item layout, so callers can fill them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child in a fixed order and builds the binding through the private
 * constructor, and it can also be called directly on a view inflated elsewhere. Every field is
 * final and set once, so a binding stays tied to the view tree it was built from.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for R.layout.item_product_info; bind returns one only if every child view below is
 * found.
 */
public final class ItemProductInfoBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the passed view to FrameLayout,
   * so a root of any other type fails with ClassCastException before this is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDispPrc;

  /**
   * Binding of an included layout rather than a plain view; bind builds it from the child found
   * under R.id.vReviewStar.
   */
  @NonNull
  public final ReviewStarBinding vReviewStar;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final FlexboxLayout flFstSellprcInfo;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout, not to a view of its own.
   */
  @NonNull
  public final Group gDispPrc;

  @NonNull
  public final Group gSellPrc;

  @NonNull
  public final SimpleDraweeView sdDelivery;

  @NonNull
  public final TextView tvBadgeCoupon;

  @NonNull
  public final AppCompatTextView tvBrandNm;

  @NonNull
  public final TextView tvFstSellprc;

  @NonNull
  public final TextView tvFstSellprcTitle;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvSellPrc;

  @NonNull
  public final TextView tvSellPrcSub;

  /**
   * Stores each lookup result as is; only bind calls it, after every lookup has returned non-null,
   * which keeps the NonNull fields true.
   */
  private ItemProductInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDispPrc, @NonNull ReviewStarBinding vReviewStar, @NonNull TextView tvMall, @NonNull AppCompatTextView tvItemNm, @NonNull FlexboxLayout flFstSellprcInfo, @NonNull Group gDispPrc, @NonNull Group gSellPrc, @NonNull SimpleDraweeView sdDelivery, @NonNull TextView tvBadgeCoupon, @NonNull AppCompatTextView tvBrandNm, @NonNull TextView tvFstSellprc, @NonNull TextView tvFstSellprcTitle, @NonNull TextView tvPriceInfo, @NonNull TextView tvSellPrc, @NonNull TextView tvSellPrcSub) {
    this.rootView = rootView;
    this.tvDispPrc = tvDispPrc;
    this.vReviewStar = vReviewStar;
    this.tvMall = tvMall;
    this.tvItemNm = tvItemNm;
    this.flFstSellprcInfo = flFstSellprcInfo;
    this.gDispPrc = gDispPrc;
    this.gSellPrc = gSellPrc;
    this.sdDelivery = sdDelivery;
    this.tvBadgeCoupon = tvBadgeCoupon;
    this.tvBrandNm = tvBrandNm;
    this.tvFstSellprc = tvFstSellprc;
    this.tvFstSellprcTitle = tvFstSellprcTitle;
    this.tvPriceInfo = tvPriceInfo;
    this.tvSellPrc = tvSellPrc;
    this.tvSellPrcSub = tvSellPrcSub;
  }

  /**
   * Returns the root stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root then gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_product_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // root is added only after inflation, with params already taken from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when attachToParent is true the returned binding's
    // root is the view now inside parent.
    return bind(root);
  }

  /**
   * The block labeled missingId is left by break on the first null; it otherwise ends in return,
   * so reaching the lines after it means a lookup failed.
   */
  @NonNull
  public static ItemProductInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be turned
    // into a resource name below.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order; if tvDispPrc and sdDelivery were both absent, only tvDispPrc
      // would be reported, since the first break ends the search.
      id = R.id.tvDispPrc;
      TextView tvDispPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrc == null) {
        break missingId;
      }

      id = R.id.vReviewStar;
      // The included layout's root is looked up as a plain View first; its own binding is built
      // only once that view exists.
      View vReviewStarRoot = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStarRoot == null) {
        break missingId;
      }
      // Built here, before the remaining lookups, so ReviewStarBinding.bind runs even when a later
      // view such as tvMall turns out to be missing.
      ReviewStarBinding vReviewStar = ReviewStarBinding.bind(vReviewStarRoot);

      id = R.id.tvMall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      // The found view is cast to FlexboxLayout on assignment, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-view path.
      id = R.id.flFstSellprcInfo;
      FlexboxLayout flFstSellprcInfo = ViewBindings.findChildViewById(rootView, id);
      if (flFstSellprcInfo == null) {
        break missingId;
      }

      id = R.id.gDispPrc;
      Group gDispPrc = ViewBindings.findChildViewById(rootView, id);
      if (gDispPrc == null) {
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

      id = R.id.tvBadgeCoupon;
      TextView tvBadgeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCoupon == null) {
        break missingId;
      }

      id = R.id.tvBrandNm;
      AppCompatTextView tvBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm == null) {
        break missingId;
      }

      id = R.id.tvFstSellprc;
      TextView tvFstSellprc = ViewBindings.findChildViewById(rootView, id);
      if (tvFstSellprc == null) {
        break missingId;
      }

      id = R.id.tvFstSellprcTitle;
      TextView tvFstSellprcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFstSellprcTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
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

      // Reached only when all fifteen child lookups succeeded; casting a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ItemProductInfoBinding((FrameLayout) rootView, tvDispPrc, vReviewStar, tvMall, tvItemNm, flFstSellprcInfo, gDispPrc, gSellPrc, sdDelivery, tvBadgeCoupon, tvBrandNm, tvFstSellprc, tvFstSellprcTitle, tvPriceInfo, tvSellPrc, tvSellPrcSub);
    }
    // getResourceName turns the failing id into the package:id/name form, so if tvMall were the
    // first absent view the message would end in id/tvMall.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the NonNull return of bind and
    // of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
