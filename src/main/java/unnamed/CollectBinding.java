/*
 * Ties R.layout.collect to typed fields: inflate builds the layout and hands its root to bind,
 * which looks up the two spinners, the two titles and the ConstraintLayout by id under that root
 * and keeps them with the root in final fields. The lookups run in a fixed order, and the first
 * one that finds nothing stops the build with a NullPointerException naming that id, so a binding
 * never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.collect; bind returns one only if every child view below is found.
 */
public final class CollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner unitTypeSpinner;

  @NonNull
  public final AppCompatSpinner screenSpinner;

  @NonNull
  public final TextView unitTypeTitle;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ConstraintLayout collectLayout;

  private CollectBinding(@NonNull FrameLayout rootView, @NonNull AppCompatSpinner unitTypeSpinner, @NonNull AppCompatSpinner screenSpinner, @NonNull TextView unitTypeTitle, @NonNull TextView screenTitle, @NonNull ConstraintLayout collectLayout) {
    this.rootView = rootView;
    this.unitTypeSpinner = unitTypeSpinner;
    this.screenSpinner = screenSpinner;
    this.unitTypeTitle = unitTypeTitle;
    this.screenTitle = screenTitle;
    this.collectLayout = collectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.collect, parent, false);
    // Attaching needs a non-null parent; with null it throws here before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.unitTypeSpinner;
      AppCompatSpinner unitTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeSpinner == null) {
        break missingId;
      }

      id = R.id.screenSpinner;
      AppCompatSpinner screenSpinner = ViewBindings.findChildViewById(rootView, id);
      if (screenSpinner == null) {
        break missingId;
      }

      id = R.id.unitTypeTitle;
      TextView unitTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeTitle == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      ConstraintLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a FrameLayout, else this
      // cast throws ClassCastException.
      return new CollectBinding((FrameLayout) rootView, unitTypeSpinner, screenSpinner, unitTypeTitle, screenTitle, collectLayout);
    }
    // Reached only by a break, with id still holding the id of the view that came back null; this
    // local and the label share a name without clashing, since Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
