/*
 * Binds a layout whose root is a RecyclerView and has no child views to look up. inflate builds
 * the view, optionally adds it to a parent, then hands it to bind, which only checks and casts the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout R.layout.item_filter_detail_text_filter
 */
public final class FilterDetailTextFilterBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  public FilterDetailTextFilterBinding(@NonNull RecyclerView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static FilterDetailTextFilterBinding bind(@NonNull View rootView) {

    // Null fails here with the parameter name; a non-null root that is not a RecyclerView fails at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterDetailTextFilterBinding((RecyclerView) rootView);
  }

  @NonNull
  public static FilterDetailTextFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDetailTextFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching; addView does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_detail_text_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
