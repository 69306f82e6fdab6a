package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView;

/**
 * Binding for R.layout.filter_unit_item; bind returns one only if every child view below is found.
 */
public final class FilterUnitItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilterDetailUnitView vFilterUnit;

  private FilterUnitItemBinding(@NonNull FrameLayout rootView, @NonNull FilterDetailUnitView vFilterUnit) {
    this.rootView = rootView;
    this.vFilterUnit = vFilterUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.filter_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterUnitItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vFilterUnit;
      FilterDetailUnitView vFilterUnit = ViewBindings.findChildViewById(rootView, id);
      if (vFilterUnit == null) {
        break missingId;
      }

      return new FilterUnitItemBinding((FrameLayout) rootView, vFilterUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
