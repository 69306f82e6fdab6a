/*
 * Gives typed access to the scroll filter layout. inflate builds the view tree and can attach it
 * to a parent. bind then looks up the filter button row, the filter list and the scroll barrier by
 * id under the root. A binding exists only when all three lookups succeed; otherwise bind throws
 * with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.layout_scroll_filter_view; bind returns one only if every child view below
 * is found.
 */
public final class LayoutScrollFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButtonFilter;

  @NonNull
  public final RecyclerView rvScrollFilter;

  @NonNull
  public final View vScrollBarrier;

  private LayoutScrollFilterViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llButtonFilter, @NonNull RecyclerView rvScrollFilter, @NonNull View vScrollBarrier) {
    this.rootView = rootView;
    this.llButtonFilter = llButtonFilter;
    this.rvScrollFilter = rvScrollFilter;
    this.vScrollBarrier = vScrollBarrier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_scroll_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.llButtonFilter;
      // findChildViewById searches below the root, so an id carried by the root itself does not
      // match.
      LinearLayout llButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFilter == null) {
        break missingId;
      }

      id = R.id.rvScrollFilter;
      RecyclerView rvScrollFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollFilter == null) {
        break missingId;
      }

      id = R.id.vScrollBarrier;
      View vScrollBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vScrollBarrier == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutScrollFilterViewBinding((FrameLayout) rootView, llButtonFilter, rvScrollFilter, vScrollBarrier);
    }
    // getResourceName gives the full name, of the form package:id/rvScrollFilter when the list is
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
