/*
 * Binds layout item_frequently_filter, whose FrameLayout root must contain a GlobalFilterView with
 * ID vFilter. Inflation goes through bind, which returns the binding or throws
 * NullPointerException naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.filter.GlobalFilterView;

public final class FrequentlyFilterBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GlobalFilterView vFilter;

  public FrequentlyFilterBinding(@NonNull FrameLayout rootView,
      @NonNull GlobalFilterView vFilter) {
    this.rootView = rootView;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_frequently_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vFilter;
      GlobalFilterView vFilter = ViewBindings.findChildViewById(rootView, id);
      // vFilter is the only required child, so this is the only path to the exception.
      if (vFilter == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a FrameLayout.
      return new FrequentlyFilterBinding((FrameLayout) rootView, vFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
