/*
 * Holds eight views of the product unit card layout under a FrameLayout root: a colour chip view,
 * a mall label, a spacer, a bottom benefit view, brand and name texts, and two price texts.
 * inflate creates the layout and hands the root to bind. bind looks up the ids in a fixed order
 * and either returns a binding with every field set or throws, naming the first absent view. The
 * fields are public and final, so a binding always points at the views it was built with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;
import com.minolio.feature.product.unit.view.component.ProdUnitColorChipView;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.product_unit_card; bind returns one only if every child view below is
 * found.
 */
public final class ProductUnitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProdUnitColorChipView rvColorChip;

  @NonNull
  public final LabelComponent lcMallNm;

  /**
   * A Space draws nothing, so this reference is only useful for its size or position in the
   * layout.
   */
  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final AppCompatTextView tvItemBrand;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemPriceDc;

  /**
   * Only bind calls this, and only after all eight lookups returned a view.
   */
  private ProductUnitCardBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitColorChipView rvColorChip, @NonNull LabelComponent lcMallNm, @NonNull Space sBackPanel, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull AppCompatTextView tvItemBrand, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvItemPrice, @NonNull AppCompatTextView tvItemPriceDc) {
    this.rootView = rootView;
    this.rvColorChip = rvColorChip;
    this.lcMallNm = lcMallNm;
    this.sBackPanel = sBackPanel;
    this.rvBottomMark = rvBottomMark;
    this.tvItemBrand = tvItemBrand;
    this.tvItemNm = tvItemNm;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceDc = tvItemPriceDc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root that takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUnitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_unit_card, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUnitCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvColorChip;
      // The lookup walks the root's children in order and returns the first view with the id. If
      // the card held two views with R.id.tvItemNm, the one under the earlier child would win.
      ProdUnitColorChipView rvColorChip = ViewBindings.findChildViewById(rootView, id);
      if (rvColorChip == null) {
        break missingId;
      }

      id = R.id.lcMallNm;
      LabelComponent lcMallNm = ViewBindings.findChildViewById(rootView, id);
      if (lcMallNm == null) {
        break missingId;
      }

      id = R.id.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = R.id.rvBottomMark;
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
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
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceDc;
      AppCompatTextView tvItemPriceDc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceDc == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a FrameLayout, even
      // after all eight lookups have passed.
      return new ProductUnitCardBinding((FrameLayout) rootView, rvColorChip, lcMallNm, sBackPanel, rvBottomMark, tvItemBrand, tvItemNm, tvItemPrice, tvItemPriceDc);
    }
    // For example, a card without tvItemPriceDc gets past seven lookups and throws here with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
