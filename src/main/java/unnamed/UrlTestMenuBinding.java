/*
 * Wraps the url_test_menu layout and gives the screen its switch and two buttons. A caller either
 * calls inflate, which builds the tree and passes its root to bind, or calls bind on a root
 * inflated elsewhere. bind looks up the keep-position switch, then the collapse-all button, then
 * the expand-all button, and builds the binding only after all three are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.url_test_menu; bind returns one only if every child view below is found.
 */
public final class UrlTestMenuBinding implements ViewBinding {
  /**
   * getRoot hands this back; bind casts the root it is given to FrameLayout, so the layout's top
   * view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat swKeepPosition;

  @NonNull
  public final Button bcCollapseAll;

  @NonNull
  public final Button bcExpandAll;

  private UrlTestMenuBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat swKeepPosition, @NonNull Button bcCollapseAll, @NonNull Button bcExpandAll) {
    this.rootView = rootView;
    this.swKeepPosition = swKeepPosition;
    this.bcCollapseAll = bcCollapseAll;
    this.bcExpandAll = bcExpandAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so any layout_
    // attributes on it are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlTestMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.url_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlTestMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.swKeepPosition;
      SwitchCompat swKeepPosition = ViewBindings.findChildViewById(rootView, id);
      if (swKeepPosition == null) {
        break missingId;
      }

      id = R.id.bcCollapseAll;
      Button bcCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (bcCollapseAll == null) {
        break missingId;
      }

      id = R.id.bcExpandAll;
      Button bcExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (bcExpandAll == null) {
        break missingId;
      }

      return new UrlTestMenuBinding((FrameLayout) rootView, swKeepPosition, bcCollapseAll, bcExpandAll);
    }
    // getResourceName gives the full package:id/entry name, so when only the collapse-all button
    // is absent the message ends with :id/bcCollapseAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
