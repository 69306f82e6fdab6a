/*
 * Wraps R.layout.item_component_admin_debug_group as a binding. inflate builds the view tree
 * without attaching it and passes it to bind. bind looks up the title, list and empty-text views
 * under the root, in that order, and casts the root to FrameLayout. Callers then reach the three
 * views through the public final fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_component_admin_debug_group; bind returns one only if every child view
 * below is found.
 */
public final class ItemComponentAdminDebugGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The list of the group. The view found at R.id.rvBody must be a RecyclerView, or the checked
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final TextView tvEmpty;

  private ItemComponentAdminDebugGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvBody, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvBody = rvBody;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentAdminDebugGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentAdminDebugGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_component_admin_debug_group, parent, false);
    // attachToParent true needs a non-null parent. The view is added only after inflation, so the
    // returned binding's root is the child just added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentAdminDebugGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvBody;
      RecyclerView rvBody = ViewBindings.findChildViewById(rootView, id);
      if (rvBody == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a FrameLayout fails this
      // cast with ClassCastException rather than the missing-view message.
      return new ItemComponentAdminDebugGroupBinding((FrameLayout) rootView, tvTitle, rvBody, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
