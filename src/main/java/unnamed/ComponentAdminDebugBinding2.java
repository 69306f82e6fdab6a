/*
 * Binds a layout that holds a single RecyclerView under a ConstraintLayout root. It either
 * inflates that layout or wraps a view that is already inflated. Both inflate overloads end in
 * bind, which fails fast when the list view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentAdminDebugBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvComponentInfo;

  public ComponentAdminDebugBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvComponentInfo) {
    this.rootLayout = rootLayout;
    this.rvComponentInfo = rvComponentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentAdminDebugBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdminDebugBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and addView does the attaching, so the root is added at most
    // once; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_component_admin_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdminDebugBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out to one shared error path, and id still holds the ID that was
    // not found, so the message names that view.
    missingId: {
      id = ViewIds.rvComponentInfo;
      RecyclerView rvComponentInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvComponentInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ComponentAdminDebugBinding2((ConstraintLayout) rootView, rvComponentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
