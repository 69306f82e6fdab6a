/*
 * Holds direct references to the five child views of the drop-down option layout and to its
 * FrameLayout root, so callers skip repeated view lookups. inflate builds the layout and hands it
 * to bind, which checks each id in turn and throws on the first one missing. The constructor is
 * private, so bind is the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.drop_down_option; bind returns one only if every child view below is found.
 */
public final class DropDownOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View vOutline;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group grOption;

  private DropDownOptionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvOption, @NonNull TextView tvGroupName, @NonNull View vOutline, @NonNull ImageView ivArrow, @NonNull Group grOption) {
    this.rootView = rootView;
    this.rvOption = rvOption;
    this.tvGroupName = tvGroupName;
    this.vOutline = vOutline;
    this.ivArrow = ivArrow;
    this.grOption = grOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.drop_down_option, parent, false);
    // attachToParent true needs a non-null parent; the root is added only after inflation, keeping
    // the params that parent produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.vOutline;
      View vOutline = ViewBindings.findChildViewById(rootView, id);
      if (vOutline == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.grOption;
      Group grOption = ViewBindings.findChildViewById(rootView, id);
      if (grOption == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException instead of the NullPointerException below.
      return new DropDownOptionBinding((FrameLayout) rootView, rvOption, tvGroupName, vOutline, ivArrow, grOption);
    }
    // getResourceName gives the full name, in the form package:id/grOption, so the message names
    // the absent view by its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
