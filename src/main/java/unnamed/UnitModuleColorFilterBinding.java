package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.unit_module_color_filter; bind returns one only if every child view below
 * is found.
 */
public final class UnitModuleColorFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvFilterNm;

  private UnitModuleColorFilterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvFilter, @NonNull TextView tvFilterNm) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvFilterNm = tvFilterNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitModuleColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitModuleColorFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.unit_module_color_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitModuleColorFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterNm;
      TextView tvFilterNm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNm == null) {
        break missingId;
      }

      return new UnitModuleColorFilterBinding((FrameLayout) rootView, rvFilter, tvFilterNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
