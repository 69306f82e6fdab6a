package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.category_tab2; the sticky category tab row: the tab list in a sticky
 * layout.
 */
public final class CategoryTabBinding2 implements ViewBinding {
  @NonNull
  private final StickyLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryTab;

  private CategoryTabBinding2(@NonNull StickyLayout rootView, @NonNull RecyclerView rvCategoryTab) {
    this.rootView = rootView;
    this.rvCategoryTab = rvCategoryTab;
  }

  @Override
  @NonNull
  public StickyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvCategoryTab;
      RecyclerView rvCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTab == null) {
        break missingId;
      }

      return new CategoryTabBinding2((StickyLayout) rootView, rvCategoryTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
