/*
 * View binding for the sorting tab layout. The inflate overloads build the view tree, and bind
 * looks up the category list, the "all" icon, its text and the dim view under the root, returning
 * a binding that holds them. inflate with attachToParent true needs a non-null parent, because it
 * adds the root to that parent. A root that is not a FrameLayout fails the cast in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.sorting_tab; bind returns one only if every child view below is found.
 */
public final class SortingTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDispCtgList;

  @NonNull
  public final IconComponent icAll;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final View vDim;

  private SortingTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDispCtgList, @NonNull IconComponent icAll, @NonNull AppCompatTextView tvAll, @NonNull View vDim) {
    this.rootView = rootView;
    this.rvDispCtgList = rvDispCtgList;
    this.icAll = icAll;
    this.tvAll = tvAll;
    this.vDim = vDim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.sorting_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingTabBinding bind(@NonNull View rootView) {
    // Example: if rvDispCtgList and icAll are found but tvAll is not, the block breaks after the
    // third lookup, vDim is never looked up, and the exception names tvAll.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvDispCtgList;
      RecyclerView rvDispCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvDispCtgList == null) {
        break missingId;
      }

      id = R.id.icAll;
      IconComponent icAll = ViewBindings.findChildViewById(rootView, id);
      if (icAll == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      return new SortingTabBinding((FrameLayout) rootView, rvDispCtgList, icAll, tvAll, vDim);
    }
    // This is reached only through a break, so id still holds the missing view's id.
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
