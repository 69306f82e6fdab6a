/*
 * Ties the views of the link manager test screen to typed fields. The inflate overloads build the
 * layout and hand its root to bind, which finds the list, the validation button and the search
 * field under that root and wraps them. Beyond those references the binding keeps no state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.link_manager_test; bind returns one only if every child view below is
 * found.
 */
public final class LinkManagerTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ButtonComponent btnValidation;

  @NonNull
  public final EditText etSearch;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded, which keeps the
   * NonNull fields true.
   */
  private LinkManagerTestBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList, @NonNull ButtonComponent btnValidation, @NonNull EditText etSearch) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.btnValidation = btnValidation;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkManagerTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkManagerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.link_manager_test, parent, false);
    // attachToParent true requires a non-null parent; the root is then added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkManagerTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.btnValidation;
      ButtonComponent btnValidation = ViewBindings.findChildViewById(rootView, id);
      if (btnValidation == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new LinkManagerTestBinding((FrameLayout) rootView, rvList, btnValidation, etSearch);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
