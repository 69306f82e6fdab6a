/*
 * Holds the four child views of fragment_category_selection, two lists, a linear layout and a text
 * view, plus its FrameLayout root. Both inflate overloads end in bind; the one-argument form
 * passes no parent and does not attach. bind finds each view in turn and, at the first one absent,
 * throws a NullPointerException naming that id, so a partly built binding is never returned. The
 * root cast comes last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_category_selection; bind returns one only if every child view
 * below is found.
 */
public final class FragmentCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSibling;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final TextView vShadow;

  @NonNull
  public final RecyclerView rvPrior;

  /**
   * Private: instances come only from bind, so no field is ever null.
   */
  private FragmentCategorySelectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSibling, @NonNull LinearLayout lyCategory, @NonNull TextView vShadow, @NonNull RecyclerView rvPrior) {
    this.rootView = rootView;
    this.rvSibling = rvSibling;
    this.lyCategory = lyCategory;
    this.vShadow = vShadow;
    this.rvPrior = rvPrior;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_category_selection, parent, false);
    // Attaching requires a parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySelectionBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the message below can use the id that failed.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // With rvSibling and rvPrior both absent, only rvSibling is named, as it is checked first.
      id = R.id.rvSibling;
      RecyclerView rvSibling = ViewBindings.findChildViewById(rootView, id);
      if (rvSibling == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      // vShadow is looked up as a TextView; a view of another type with this id fails with a
      // ClassCastException.
      id = R.id.vShadow;
      TextView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.rvPrior;
      RecyclerView rvPrior = ViewBindings.findChildViewById(rootView, id);
      if (rvPrior == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type shows up after all four children were
      // found.
      return new FragmentCategorySelectionBinding((FrameLayout) rootView, rvSibling, lyCategory, vShadow, rvPrior);
    }
    // The resource name, not the raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
