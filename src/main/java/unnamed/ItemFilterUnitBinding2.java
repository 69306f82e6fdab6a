package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView;

/**
 * Binding for R.layout.item_filter_unit2: the filter row is a single FilterDetailUnitView, so the
 * root is all it holds.
 */
public final class ItemFilterUnitBinding2 implements ViewBinding {
  @NonNull
  private final FilterDetailUnitView rootView;

  private ItemFilterUnitBinding2(@NonNull FilterDetailUnitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterDetailUnitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterUnitBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterUnitBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_filter_unit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterUnitBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemFilterUnitBinding2((FilterDetailUnitView) rootView);
  }
}
