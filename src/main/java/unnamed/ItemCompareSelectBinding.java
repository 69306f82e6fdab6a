/*
 * Gives typed access to the views of R.layout.item_compare_select: a RecyclerView rvProducts, a
 * GlobalTitleBarView, a ButtonComponent and an ItemCompareTabLayout. inflate creates the layout
 * and calls bind, which finds the four views in that order. bind returns a binding only when all
 * four are present; otherwise it throws NullPointerException with the first missing id's resource
 * name.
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

import com.minolio.itemcompare.select.presentation.view.ItemCompareTabLayout;
import com.tool.component.ButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.item_compare_select; bind returns one only if every child view below is
 * found.
 */
public final class ItemCompareSelectBinding implements ViewBinding {
  /**
   * Root received by bind and returned by getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final ButtonComponent btnCompare;

  @NonNull
  public final ItemCompareTabLayout lyTab;

  private ItemCompareSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvProducts, @NonNull GlobalTitleBarView vTitleBar, @NonNull ButtonComponent btnCompare, @NonNull ItemCompareTabLayout lyTab) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.vTitleBar = vTitleBar;
    this.btnCompare = btnCompare;
    this.lyTab = lyTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_compare_select, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups are not alphabetical: they run rvProducts, vTitleBar, btnCompare, lyTab. Example:
      // if vTitleBar and lyTab are both missing, the search stops at vTitleBar and the message
      // names it.
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.btnCompare;
      ButtonComponent btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.lyTab;
      ItemCompareTabLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field is null.
      return new ItemCompareSelectBinding((FrameLayout) rootView, rvProducts, vTitleBar, btnCompare, lyTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
