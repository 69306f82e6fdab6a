/*
 * Ties R.layout.unit_dept_quick_swipe to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up the quick link RecyclerView and throws at once if the layout lacks it.
 * The binding then holds the root and that list for callers to fill.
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

/**
 * Binding for R.layout.unit_dept_quick_swipe: a frame holding the horizontal quick link list.
 */
public final class UnitDeptQuickSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvQuickLink;

  private UnitDeptQuickSwipeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvQuickLink) {
    this.rootView = rootView;
    this.rvQuickLink = rvQuickLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDeptQuickSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitDeptQuickSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.unit_dept_quick_swipe, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitDeptQuickSwipeBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with the message "rootView" rather than somewhere inside
    // the lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = R.id.rvQuickLink;
    RecyclerView rvQuickLink = ViewBindings.findChildViewById(rootView, id);
    if (rvQuickLink == null) {
      // getResourceName turns the id into its full package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type throws a
    // ClassCastException.
    return new UnitDeptQuickSwipeBinding((FrameLayout) rootView, rvQuickLink);
  }
}
