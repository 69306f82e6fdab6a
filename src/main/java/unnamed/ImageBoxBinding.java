/*
 * Gives typed access to the views of the image_box layout, so callers read fields instead of
 * looking views up again. inflate creates the layout unattached, adds it to the parent when asked,
 * and passes the root to bind. bind searches the root's descendants by id in a fixed order and
 * casts the root to ConstraintLayout. The binding is built only after all four child views are
 * found; otherwise bind throws and names the missing id. The private constructor is the only place
 * the public final fields are set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.image_box; bind returns one only if every child view below is found.
 */
public final class ImageBoxBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; here it is public as well, so it can be read without the
   * call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOptionSubTitle;

  @NonNull
  public final RecyclerView rvSimpleImageBox;

  @NonNull
  public final TextView tvOptionTitle;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDim;

  private ImageBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOptionSubTitle, @NonNull RecyclerView rvSimpleImageBox, @NonNull TextView tvOptionTitle, @NonNull View viewDim) {
    this.rootView = rootView;
    this.tvOptionSubTitle = tvOptionSubTitle;
    this.rvSimpleImageBox = rvSimpleImageBox;
    this.tvOptionTitle = tvOptionTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false here, so the root gets no layout params from
    // a parent and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.image_box, parent, false);
    // A caller passing true must also pass a non-null parent, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvOptionSubTitle;
      TextView tvOptionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSubTitle == null) {
        break missingId;
      }

      id = R.id.rvSimpleImageBox;
      RecyclerView rvSimpleImageBox = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleImageBox == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so binding a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ImageBoxBinding((ConstraintLayout) rootView, tvOptionSubTitle, rvSimpleImageBox, tvOptionTitle, viewDim);
    }
    // getResourceName gives the full package:id/name form of the id, which makes the message point
    // at one view in one layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
