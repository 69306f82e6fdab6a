/*
 * Binds the views of a product item layout to typed fields, either by inflating that layout or by
 * looking up children under an existing root. Both inflate overloads end in bind, which fetches
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root must be a ConstraintLayout because bind casts it, and the final
 * fields are set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.media.ProdUnitSsgMediaView;
import com.tool.component.LabelComponent;

/**
 * An instance exists only after bind has found all eleven required children, so no field is ever
 * null.
 */
public final class ItemDualBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnLike;

  @NonNull
  public final Guideline glBegin;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final LabelComponent lcMallNm;

  @NonNull
  public final ProdUnitSsgMediaView pvRepMedia;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitColorChipView rvColorChip;

  @NonNull
  public final AppCompatTextView tvItemBrand;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemPriceDc;

  public ItemDualBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnLike,
      @NonNull Guideline glBegin, @NonNull Guideline glEnd, @NonNull LabelComponent lcMallNm,
      @NonNull ProdUnitSsgMediaView pvRepMedia, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull ProdUnitColorChipView rvColorChip, @NonNull AppCompatTextView tvItemBrand,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvItemPrice,
      @NonNull AppCompatTextView tvItemPriceDc) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.glBegin = glBegin;
    this.glEnd = glEnd;
    this.lcMallNm = lcMallNm;
    this.pvRepMedia = pvRepMedia;
    this.rvBottomMark = rvBottomMark;
    this.rvColorChip = rvColorChip;
    this.tvItemBrand = tvItemBrand;
    this.tvItemNm = tvItemNm;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceDc = tvItemPriceDc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the layout's own root, which bind needs. Attaching is then done by addView, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_t_pm_item_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDualBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // block ends in a return, so the code after it runs only on a break.
    missingId: {
      id = R.id.btnLike;
      LikeButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.glBegin;
      Guideline glBegin = ViewBindings.findChildViewById(rootView, id);
      if (glBegin == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.lcMallNm;
      LabelComponent lcMallNm = ViewBindings.findChildViewById(rootView, id);
      if (lcMallNm == null) {
        break missingId;
      }

      id = R.id.pvRepMedia;
      ProdUnitSsgMediaView pvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (pvRepMedia == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.rvColorChip;
      ProdUnitColorChipView rvColorChip = ViewBindings.findChildViewById(rootView, id);
      if (rvColorChip == null) {
        break missingId;
      }

      id = R.id.tvItemBrand;
      AppCompatTextView tvItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrand == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      AppCompatTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceDc;
      AppCompatTextView tvItemPriceDc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceDc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDualBinding((ConstraintLayout) rootView, btnLike, glBegin, glEnd, lcMallNm,
          pvRepMedia, rvBottomMark, rvColorChip, tvItemBrand, tvItemNm, tvItemPrice, tvItemPriceDc);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if every lookup up to tvItemNm succeeds but tvItemPrice is absent, the message names
    // tvItemPrice and the later tvItemPriceDc is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
