/*
 * Binds the views of one layout resource to typed final fields. Either inflate overload creates
 * the root view and passes it to bind, which looks up six child views by id in a fixed order. The
 * binding is built only when every lookup succeeds. Otherwise bind throws a NullPointerException
 * naming the first missing view, and the views after it are never searched.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.unit.filter.StoreImageFilterView;
import com.tool.component.CheckBoxComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.sticky.StickyLayout;

public final class ItemFrequentlyFilterEmartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxComponent cbOnSale;

  @NonNull
  public final GlobalSpinner gsSortFilter;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final StoreImageFilterView rvShppFilter;

  @NonNull
  public final Space sCheck;

  @NonNull
  public final View vTop;

  public ItemFrequentlyFilterEmartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxComponent cbOnSale, @NonNull GlobalSpinner gsSortFilter,
      @NonNull StickyLayout lySticky, @NonNull StoreImageFilterView rvShppFilter,
      @NonNull Space sCheck, @NonNull View vTop) {
    this.rootView = rootView;
    this.cbOnSale = cbOnSale;
    this.gsSortFilter = gsSortFilter;
    this.lySticky = lySticky;
    this.rvShppFilter = rvShppFilter;
    this.sCheck = sCheck;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyFilterEmartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not taken from any parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyFilterEmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach. The parent is passed
    // only so its layout params apply. Attaching happens below, so bind receives the inflated root
    // and not the parent.
    View root = inflater.inflate(LayoutIds.item_frequently_filter_emart, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyFilterEmartBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = ViewIds.cbOnSale;
      CheckBoxComponent cbOnSale = ViewBindings.findChildViewById(rootView, id);
      if (cbOnSale == null) {
        break missingId;
      }

      id = ViewIds.gsSortFilter;
      GlobalSpinner gsSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (gsSortFilter == null) {
        break missingId;
      }

      id = ViewIds.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = ViewIds.rvShppFilter;
      StoreImageFilterView rvShppFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvShppFilter == null) {
        break missingId;
      }

      id = ViewIds.sCheck;
      Space sCheck = ViewBindings.findChildViewById(rootView, id);
      if (sCheck == null) {
        break missingId;
      }

      id = ViewIds.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemFrequentlyFilterEmartBinding((ConstraintLayout) rootView, cbOnSale, gsSortFilter,
          lySticky, rvShppFilter, sCheck, vTop);
    }
    // Reached only through a break, so id is the failing view's id. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
