/*
 * View binding for item_search_result_sort_view_filter. It holds a ButtonComponent, a SheetButton
 * and a CheckBoxComponent under a ConstraintLayout root. inflate creates the views and delegates
 * to bind, which looks each one up by ID and throws NullPointerException naming the first one it
 * cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.component.ButtonComponent;
import com.tool.component.CheckBoxComponent;

public final class SearchResultSortViewFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcChildInfo;

  @NonNull
  public final SheetButton btnSort;

  @NonNull
  public final CheckBoxComponent cbChildFilter;

  public SearchResultSortViewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent bcChildInfo, @NonNull SheetButton btnSort,
      @NonNull CheckBoxComponent cbChildFilter) {
    this.rootView = rootView;
    this.bcChildInfo = bcChildInfo;
    this.btnSort = btnSort;
    this.cbChildFilter = cbChildFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSortViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultSortViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment happens below, so both inflate overloads share one
    // bind path.
    View root = inflater.inflate(R.layout.item_search_result_sort_view_filter, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSortViewFilterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order bcChildInfo, btnSort, cbChildFilter. id is set before each lookup,
    // so the error path reports the exact view that failed. For example, a missing btnSort yields
    // its resource name, and cbChildFilter is never looked up.
    missingId: {
      id = R.id.bcChildInfo;
      ButtonComponent bcChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (bcChildInfo == null) {
        break missingId;
      }

      id = R.id.btnSort;
      SheetButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.cbChildFilter;
      CheckBoxComponent cbChildFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbChildFilter == null) {
        break missingId;
      }

      return new SearchResultSortViewFilterBinding((ConstraintLayout) rootView, bcChildInfo,
          btnSort, cbChildFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
