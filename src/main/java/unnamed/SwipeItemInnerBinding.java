/*
 * View binding for the item_t_stack_swipe_item_inner layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID and stores it in a final field,
 * so every field is non-null once construction succeeds. getRoot returns the outer
 * ConstraintLayout, which callers attach or display; the other fields are read directly to fill in
 * the item's images, name, prices and discount rate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

public final class SwipeItemInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final SimpleDraweeView sdFestaInfoImg;

  @NonNull
  public final SimpleDraweeView sdItemImg;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  public SwipeItemInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ProdUnitBottomBenefitView rvBottomMark,
      @NonNull SimpleDraweeView sdFestaInfoImg, @NonNull SimpleDraweeView sdItemImg,
      @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice,
      @NonNull AppCompatTextView tvItemNm, @NonNull AppCompatTextView tvStrikeOutPrice) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvBottomMark = rvBottomMark;
    this.sdFestaInfoImg = sdFestaInfoImg;
    this.sdItemImg = sdItemImg;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvItemNm = tvItemNm;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeItemInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that the call returns the layout root, which
    // bind needs. With attach true the parent would be returned instead. Attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_t_stack_swipe_item_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemInnerBinding bind(@NonNull View view) {
    // Looks up each required child; on the first missing one, reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for. A full success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = ViewIds.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(view, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(view, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = ViewIds.sdFestaInfoImg;
      SimpleDraweeView sdFestaInfoImg = ViewBindings.findChildViewById(view, id);
      if (sdFestaInfoImg == null) {
        break missingId;
      }

      id = ViewIds.sdItemImg;
      SimpleDraweeView sdItemImg = ViewBindings.findChildViewById(view, id);
      if (sdItemImg == null) {
        break missingId;
      }

      id = ViewIds.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(view, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = ViewIds.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(view, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(view, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(view, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's root ConstraintLayout; passing any other
      // view type throws ClassCastException.
      return new SwipeItemInnerBinding((ConstraintLayout) view, clTitle, rvBottomMark,
          sdFestaInfoImg, sdItemImg, tvDcRate, tvDisplayPrice, tvItemNm, tvStrikeOutPrice);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view; the
    // failure is reported as a NullPointerException.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
