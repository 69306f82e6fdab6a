/*
 * View binding for a layout whose root is itself a FilterDetailUnitView with no child views held,
 * so binding only casts the root. Both inflate overloads inflate the layout and pass the result
 * through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView;

public final class ItemFilterDetailPriceFilterBinding implements ViewBinding {
  @NonNull
  public final FilterDetailUnitView rootView;

  public ItemFilterDetailPriceFilterBinding(@NonNull FilterDetailUnitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterDetailUnitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDetailPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDetailPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout params;
    // attachToParent then adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_filter_detail_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDetailPriceFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ItemFilterDetailPriceFilterBinding((FilterDetailUnitView) rootView);
  }
}
