/*
 * Binds the filter section layout. Inflate creates the views, and bind looks up the image filter,
 * the sort sheet button and the view-list button under the root. A missing view ends in a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.unit.filter.StoreImageFilterView;
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.include_filter_section; bind returns one only if every child view below is
 * found.
 */
public final class IncludeFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoreImageFilterView vImageFilter;

  @NonNull
  public final SheetButton vSortFilter;

  @NonNull
  public final ButtonComponent bcViewList;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private IncludeFilterSectionBinding(@NonNull ConstraintLayout rootView, @NonNull StoreImageFilterView vImageFilter, @NonNull SheetButton vSortFilter, @NonNull ButtonComponent bcViewList) {
    this.rootView = rootView;
    this.vImageFilter = vImageFilter;
    this.vSortFilter = vSortFilter;
    this.bcViewList = bcViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFilterSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.include_filter_section, parent, false);
    // attachToParent needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static IncludeFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vImageFilter;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // never matches.
      StoreImageFilterView vImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (vImageFilter == null) {
        break missingId;
      }

      id = R.id.vSortFilter;
      SheetButton vSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (vSortFilter == null) {
        break missingId;
      }

      id = R.id.bcViewList;
      ButtonComponent bcViewList = ViewBindings.findChildViewById(rootView, id);
      if (bcViewList == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException even when all
      // three views were found.
      return new IncludeFilterSectionBinding((ConstraintLayout) rootView, vImageFilter, vSortFilter, bcViewList);
    }
    // getResourceName gives the failed id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
