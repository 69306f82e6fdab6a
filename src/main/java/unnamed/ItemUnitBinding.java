/*
 * Inflates the item_unit layout, or wraps a view already inflated from it, and exposes its eight
 * required children as public final fields. Both inflate overloads end in bind, which looks each
 * child up by id beneath the root in declaration order, stops at the first one absent and
 * otherwise hands all of them to the private constructor. The root must be a FrameLayout because
 * bind casts it; callers then read the fields directly and use getRoot as the row view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView;

/**
 * Binding for R.layout.item_unit; bind returns one only if every child view below is found.
 */
public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor; instances come only from bind, so each public field here is
   * non-null.
   */
  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMark;

  @NonNull
  public final ProdUnitBottomBenefitView rvBottomMarkDarkPattern;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  @NonNull
  public final AppCompatTextView tvItemNm;

  /**
   * Private so every instance passes the null checks in bind first; it stores the arguments
   * without checking them itself.
   */
  private ItemUnitBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitBottomBenefitView rvBottomMark, @NonNull ProdUnitBottomBenefitView rvBottomMarkDarkPattern, @NonNull MaxHeightDummyView dummy, @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvUnitPrice, @NonNull AppCompatTextView tvItemNm) {
    this.rootView = rootView;
    this.rvBottomMark = rvBottomMark;
    this.rvBottomMarkDarkPattern = rvBottomMarkDarkPattern;
    this.dummy = dummy;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.tvItemNm = tvItemNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    // attachToParent must be true only with a non-null parent, since addView is called on it
    // directly; the view is attached before binding, so a missing child throws after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: if rvBottomMark and rvBottomMarkDarkPattern are found but dummy is not, the break
      // runs with id equal to R.id.dummy and the message ends with that id's resource name, of the
      // form package:id/dummy.
      id = R.id.rvBottomMark;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id but of another class fails here with a ClassCastException rather than coming back null.
      ProdUnitBottomBenefitView rvBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMark == null) {
        break missingId;
      }

      id = R.id.rvBottomMarkDarkPattern;
      ProdUnitBottomBenefitView rvBottomMarkDarkPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomMarkDarkPattern == null) {
        break missingId;
      }

      id = R.id.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      return new ItemUnitBinding((FrameLayout) rootView, rvBottomMark, rvBottomMarkDarkPattern, dummy, tvStrikeOutPrice, tvDcRate, tvDisplayPrice, tvUnitPrice, tvItemNm);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
