package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.viewgroup.ConfigureConstraintLayout;

/**
 * Binding for R.layout.category_tab3; the sibling category tab row: the category list and the
 * button that opens all of them, in a layout that reports configuration changes.
 */
public final class CategoryTabBinding3 implements ViewBinding {
  @NonNull
  private final ConfigureConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCtg;

  @NonNull
  public final SheetButton btnMore;

  private CategoryTabBinding3(@NonNull ConfigureConstraintLayout rootView, @NonNull RecyclerView rvCtg, @NonNull SheetButton btnMore) {
    this.rootView = rootView;
    this.rvCtg = rvCtg;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public ConfigureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvCtg;
      RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
      if (rvCtg == null) {
        break missingId;
      }

      id = R.id.btnMore;
      SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      return new CategoryTabBinding3((ConfigureConstraintLayout) rootView, rvCtg, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
