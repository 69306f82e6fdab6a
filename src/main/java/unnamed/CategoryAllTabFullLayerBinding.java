/*
 * Wraps the inflated category_all_tab_full_layer view tree and exposes its container, close view
 * and theme RecyclerView as typed fields. Both inflate overloads end in bind, and callers can also
 * call bind on a view they already hold. bind looks each child up once, so callers read the fields
 * instead of searching the tree again.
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
 * Binding for R.layout.category_all_tab_full_layer; bind returns one only if every child view
 * below is found.
 */
public final class CategoryAllTabFullLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final View close;

  @NonNull
  public final RecyclerView themeRecyclerview;

  private CategoryAllTabFullLayerBinding(@NonNull FrameLayout rootView, @NonNull View container, @NonNull View close, @NonNull RecyclerView themeRecyclerview) {
    this.rootView = rootView;
    this.container = container;
    this.close = close;
    this.themeRecyclerview = themeRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static CategoryAllTabFullLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAllTabFullLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_all_tab_full_layer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryAllTabFullLayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.themeRecyclerview;
      RecyclerView themeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerview == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new CategoryAllTabFullLayerBinding((FrameLayout) rootView, container, close, themeRecyclerview);
    }
    // This is reached only through a break, and id still holds the id that failed. getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
