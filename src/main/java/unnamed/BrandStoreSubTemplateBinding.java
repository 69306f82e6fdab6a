package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

/**
 * Binding for R.layout.brand_store_sub_template; bind returns one only if every child view below
 * is found.
 */
public final class BrandStoreSubTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandStoreMenuBarView menuBarView;

  @NonNull
  public final BrandStoreMenuBar vMenuBar;

  private BrandStoreSubTemplateBinding(@NonNull FrameLayout rootView, @NonNull BrandStoreMenuBarView menuBarView, @NonNull BrandStoreMenuBar vMenuBar) {
    this.rootView = rootView;
    this.menuBarView = menuBarView;
    this.vMenuBar = vMenuBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandStoreSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandStoreSubTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.brand_store_sub_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandStoreSubTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.menuBarView;
      BrandStoreMenuBarView menuBarView = ViewBindings.findChildViewById(rootView, id);
      if (menuBarView == null) {
        break missingId;
      }

      id = R.id.vMenuBar;
      BrandStoreMenuBar vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }

      return new BrandStoreSubTemplateBinding((FrameLayout) rootView, menuBarView, vMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
