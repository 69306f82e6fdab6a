package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.comm.unit.pagefilterlist.SearchFlowLayout;

/**
 * Binding for R.layout.holiday_category (and its twin layout_holiday_category): the category chip
 * row and the "show all" button under it; bind returns one only if both are found.
 */
public final class HolidayCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchFlowLayout fvHolidayCategory;

  @NonNull
  public final RelativeLayout rlShowCategory;

  private HolidayCategoryBinding(@NonNull FrameLayout rootView, @NonNull SearchFlowLayout fvHolidayCategory,
      @NonNull RelativeLayout rlShowCategory) {
    this.rootView = rootView;
    this.fvHolidayCategory = fvHolidayCategory;
    this.rlShowCategory = rlShowCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.holiday_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.fvHolidayCategory;
      SearchFlowLayout fvHolidayCategory = ViewBindings.findChildViewById(rootView, id);
      if (fvHolidayCategory == null) {
        break missingId;
      }

      id = R.id.rlShowCategory;
      RelativeLayout rlShowCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlShowCategory == null) {
        break missingId;
      }

      return new HolidayCategoryBinding((FrameLayout) rootView, fvHolidayCategory, rlShowCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
