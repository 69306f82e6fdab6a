package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.brand_store_menu_header; bind returns one only if every child view below is
 * found.
 */
public final class BrandStoreMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View menuBarView;

  @NonNull
  public final RecyclerView cstlSubMenu;

  private BrandStoreMenuHeaderBinding(@NonNull View rootView, @NonNull View menuBarView, @NonNull RecyclerView cstlSubMenu) {
    this.rootView = rootView;
    this.menuBarView = menuBarView;
    this.cstlSubMenu = cstlSubMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandStoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.brand_store_menu_header, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandStoreMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.menuBarView;
      View menuBarView = ViewBindings.findChildViewById(rootView, id);
      if (menuBarView == null) {
        break missingId;
      }

      id = R.id.cstlSubMenu;
      RecyclerView cstlSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cstlSubMenu == null) {
        break missingId;
      }

      return new BrandStoreMenuHeaderBinding(rootView, menuBarView, cstlSubMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
