/*
 * Holds typed references to the child views of one item layout, so callers reach them without
 * repeated lookups. The inflate methods create the layout view from
 * LayoutIds.prod_unit_em_contents_item, attach it to a parent only when asked, and pass it to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * every lookup succeeds. If a child is absent, bind throws a NullPointerException naming that id's
 * resource. All fields are final and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.common.widget.component.button.expcart.ExpandableCartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryView;
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView;

public final class ProdUnitEmContentsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCartLeft;

  @NonNull
  public final ProdUnitDeliveryView pvDeliveryInfo;

  @NonNull
  public final ProdUnitEmMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvSuffixTxt;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ExpandableCartButton vExpCart;

  public ProdUnitEmContentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCartLeft, @NonNull ProdUnitDeliveryView pvDeliveryInfo,
      @NonNull ProdUnitEmMediaView pvRepMedia, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull Space sMiddle, @NonNull AppCompatTextView tvDcRate,
      @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvStrikeOutPrice,
      @NonNull AppCompatTextView tvSuffixTxt, @NonNull AppCompatTextView tvTitle,
      @NonNull ExpandableCartButton vExpCart) {
    this.rootView = rootView;
    this.glCartLeft = glCartLeft;
    this.pvDeliveryInfo = pvDeliveryInfo;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.sMiddle = sMiddle;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvSuffixTxt = tvSuffixTxt;
    this.tvTitle = tvTitle;
    this.vExpCart = vExpCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and passed to the constructor, which is the
    // view to place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static ProdUnitEmContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment the view is inflated detached, so layout params that
    // only a parent supplies are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitEmContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the item layout itself rather than
    // the parent; attachment is done by hand below. A true attachToParent with a null parent fails
    // with a NullPointerException.
    View root = inflater.inflate(LayoutIds.prod_unit_em_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitEmContentsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the error path can report which
    // view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and reaching the
    // return means every required view was found. The lookup order decides which id is reported
    // when several are missing: if both tvTitle and vExpCart are absent, only tvTitle is named.
    missingId: {
      id = ViewIds.glCartLeft;
      Guideline glCartLeft = ViewBindings.findChildViewById(rootView, id);
      if (glCartLeft == null) {
        break missingId;
      }

      id = ViewIds.pvDeliveryInfo;
      ProdUnitDeliveryView pvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pvDeliveryInfo == null) {
        break missingId;
      }

      id = ViewIds.pvRepMedia;
      ProdUnitEmMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = ViewIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ViewIds.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ViewIds.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = ViewIds.tvSuffixTxt;
      AppCompatTextView tvSuffixTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTxt == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vExpCart;
      ExpandableCartButton vExpCart = ViewBindings.findChildViewById(rootView, id);
      if (vExpCart == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ProdUnitEmContentsItemBinding((ConstraintLayout) rootView, glCartLeft,
          pvDeliveryInfo, pvRepMedia, rvBottomMark, sMiddle, tvDcRate, tvDisplayPrice,
          tvStrikeOutPrice, tvSuffixTxt, tvTitle, vExpCart);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
