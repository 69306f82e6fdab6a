/*
 * Binds a six-view tag layout (arrow icon, benefit marks, spacer, discount rate, displayed price
 * and item name) to typed fields. Inflation always goes through bind, which looks up each child by
 * id in declaration order and throws a NullPointerException naming the first absent one. The root
 * view is cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

/**
 * Construction through bind guarantees that all six child fields are non-null.
 */
public final class ItemImgTagInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final Space sGap;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrc;

  @NonNull
  public final TextView tvItemNm;

  public ItemImgTagInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull Space sGap,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrc,
      @NonNull TextView tvItemNm) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rvBottomMark = rvBottomMark;
    this.sGap = sGap;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrc = tvDisplayPrc;
    this.tvItemNm = tvItemNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgTagInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgTagInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; when requested, attaching happens afterwards
    // through addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_t_img_tag_item_inner_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgTagInnerBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A failed lookup jumps past the return at the end of this block, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.sGap;
      Space sGap = ViewBindings.findChildViewById(rootView, id);
      if (sGap == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrc;
      AppCompatTextView tvDisplayPrc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrc == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException, even
      // when all children were found.
      return new ItemImgTagInnerBinding((ConstraintLayout) rootView, ivArrow, rvBottomMark, sGap,
          tvDcRate, tvDisplayPrc, tvItemNm);
    }
    // Converts the id into its resource name so the exception message shows which view is missing,
    // for example the tvDisplayPrc entry when only the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
