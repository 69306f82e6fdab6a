/*
 * Holds a root view and the BrandStoreMenuBar found inside it. bind looks the bar up by id and
 * throws if it is absent. inflate adds the header layout into a required parent and then binds
 * that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

public final class ViewBrandStoreMenuHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BrandStoreMenuBar vMenuBar;

  public ViewBrandStoreMenuHeaderBinding(@NonNull View rootView,
      @NonNull BrandStoreMenuBar vMenuBar) {
    this.rootView = rootView;
    this.vMenuBar = vMenuBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandStoreMenuHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.vMenuBar;
      // Searches only the children of rootView, so a root that is itself the menu bar is not
      // matched.
      BrandStoreMenuBar vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }
      return new ViewBrandStoreMenuHeaderBinding(rootView, vMenuBar);
    }
    // The id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBrandStoreMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout to parent. The binding's root
    // is therefore the parent, not the inflated header.
    inflater.inflate(LayoutIds.view_brand_store_menu_header, parent);
    return bind(parent);
  }
}
