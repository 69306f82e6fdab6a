/*
 * Holds typed references to the child views of one item layout, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout from its
 * resource and then binds it, or from bind, which takes an existing root view. bind looks up each
 * of nineteen required children by id in a fixed order and throws, naming the resource of the
 * first one absent. Only when all are found does it build the binding, casting the root to
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

public final class TimedealItemBinding3 implements ViewBinding {
  /**
   * This is the same object getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier bImage;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final Guideline glDiscount;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final SimpleDraweeView sdvFestaIcon;

  @NonNull
  public final SimpleDraweeView sdvTimedeal;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final TextView tvStrikeOut;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final TextView tvTitleDisplay;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpaceBottom;

  /**
   * Only stores the references, with no lookups or null checks, so the non-null guarantees rest on
   * bind having found each view.
   */
  public TimedealItemBinding3(@NonNull ConstraintLayout rootView, @NonNull Barrier bImage,
      @NonNull CartButton btnCart, @NonNull MaxHeightDummyView dummy,
      @NonNull Guideline glDiscount, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull SimpleDraweeView sdvFestaIcon,
      @NonNull SimpleDraweeView sdvTimedeal, @NonNull TextView tvDiscount,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceTitle,
      @NonNull TextView tvStrikeOut, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull TextView tvTitleDisplay, @NonNull View vOverlay,
      @NonNull View vSpace, @NonNull View vSpaceBottom) {
    // Parameter order matches the argument order of the call in bind, so adding a view means
    // changing both in step.
    this.rootView = rootView;
    this.bImage = bImage;
    this.btnCart = btnCart;
    this.dummy = dummy;
    this.glDiscount = glDiscount;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.rvBottomMark = rvBottomMark;
    this.sdvFestaIcon = sdvFestaIcon;
    this.sdvTimedeal = sdvTimedeal;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStrikeOut = tvStrikeOut;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleDisplay = tvTitleDisplay;
    this.vOverlay = vOverlay;
    this.vSpace = vSpace;
    this.vSpaceBottom = vSpaceBottom;
  }

  /**
   * Returns the root the binding was built with, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is a detached root and
   * the three-argument form never reaches addView.
   */
  @NonNull
  public static TimedealItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TimedealItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so inflate returns the layout's own root rather than the
    // parent; when a parent is given it still supplies layout params, and the root is attached by
    // hand below if requested.
    View root = inflater.inflate(LayoutIds.item_t_kilr_timedeal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, and the lookups search only the inflated subtree either
    // way.
    return bind(root);
  }

  @NonNull
  public static TimedealItemBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break leaves this labelled block, skipping construction and falling to the error path
    // with id still set to the lookup that failed. For example, if bImage is found but btnCart is
    // absent, id stays ViewIds.btnCart and the message names that resource.
    missingId: {
      // When several views are missing, the earliest in this lookup order is the one reported.
      id = ViewIds.bImage;
      Barrier bImage = ViewBindings.findChildViewById(rootView, id);
      if (bImage == null) {
        break missingId;
      }

      id = ViewIds.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ViewIds.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = ViewIds.glDiscount;
      Guideline glDiscount = ViewBindings.findChildViewById(rootView, id);
      if (glDiscount == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ViewIds.sdvFestaIcon;
      SimpleDraweeView sdvFestaIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvFestaIcon == null) {
        break missingId;
      }

      id = ViewIds.sdvTimedeal;
      SimpleDraweeView sdvTimedeal = ViewBindings.findChildViewById(rootView, id);
      if (sdvTimedeal == null) {
        break missingId;
      }

      id = ViewIds.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPriceTitle;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = ViewIds.tvStrikeOut;
      TextView tvStrikeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOut == null) {
        break missingId;
      }

      id = ViewIds.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvTitleDisplay;
      TextView tvTitleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDisplay == null) {
        break missingId;
      }

      id = ViewIds.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = ViewIds.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id resolved.
      id = ViewIds.vSpaceBottom;
      View vSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // checked only after all children are found.
      return new TimedealItemBinding3((ConstraintLayout) rootView, bImage, btnCart, dummy,
          glDiscount, glEnd, glStart, rvBottomMark, sdvFestaIcon, sdvTimedeal, tvDiscount, tvPrice,
          tvPriceTitle, tvStrikeOut, tvTitle1, tvTitle2, tvTitleDisplay, vOverlay, vSpace,
          vSpaceBottom);
    }
    // Reached only through a break, so the message carries the resource name of the failed id
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
