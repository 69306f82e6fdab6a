/*
 * Wraps the inflated content layout and exposes its menu bar view, sub-menu RecyclerView and app
 * bar header as typed, non-null fields. Both inflate methods end in bind, and bind looks the three
 * ids up in that order. The constructor is private, so bind is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView;

/**
 * Binding for R.layout.content; bind returns one only if every child view below is found.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandStoreMenuBarView menuBarView;

  @NonNull
  public final RecyclerView cstlSubMenu;

  @NonNull
  public final AppBarLayout appbarHeader;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull BrandStoreMenuBarView menuBarView, @NonNull RecyclerView cstlSubMenu, @NonNull AppBarLayout appbarHeader) {
    this.rootView = rootView;
    this.menuBarView = menuBarView;
    this.cstlSubMenu = cstlSubMenu;
    this.appbarHeader = appbarHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes produce no layout params
   * until the root is added somewhere.
   */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.content, parent, false);
    // A true flag with a null parent throws NullPointerException here; otherwise the root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Checked first, so when menuBarView and cstlSubMenu are both absent, only menuBarView is
      // named.
      id = R.id.menuBarView;
      BrandStoreMenuBarView menuBarView = ViewBindings.findChildViewById(rootView, id);
      if (menuBarView == null) {
        break missingId;
      }

      id = R.id.cstlSubMenu;
      RecyclerView cstlSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cstlSubMenu == null) {
        break missingId;
      }

      id = R.id.appbarHeader;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new ContentBinding((FrameLayout) rootView, menuBarView, cstlSubMenu, appbarHeader);
    }
    // getResourceName gives the package:type/entry form, so a missing appbarHeader is reported as
    // one ending in id/appbarHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
