/*
 * Holds typed references to a caution layout's root, button, spacer, two text views and background
 * view. inflate creates the layout, optionally attaches it to the parent, and passes the root to
 * bind. bind finds each of the five children by id in turn and stops at the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class ViewBindingFrebieCaution implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonComponent btnMore;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final TextView tvFrebieCaution;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  public ViewBindingFrebieCaution(@NonNull ConstraintLayout root,
      @NonNull ButtonComponent btnMore, @NonNull Space sBottom,
      @NonNull TextView tvFrebieCaution, @NonNull TextView tvTitle, @NonNull View vBackground) {
    this.root = root;
    this.btnMore = btnMore;
    this.sBottom = sBottom;
    this.tvFrebieCaution = tvFrebieCaution;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewBindingFrebieCaution inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindingFrebieCaution inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // still returning the inflated root.
    View root = inflater.inflate(LayoutIds.pd_layout_frebie_caution, parent, false);
    if (attachToParent) {
      // Attachment is done here after inflation, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBindingFrebieCaution bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in a fixed order: btnMore, sBottom, tvFrebieCaution, tvTitle, vBackground. id is
    // set before each lookup, so a break leaves it on the failing child.
    missingId: {
      id = ViewIds.btnMore;
      ButtonComponent btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.tvFrebieCaution;
      TextView tvFrebieCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvFrebieCaution == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ViewBindingFrebieCaution((ConstraintLayout) rootView, btnMore, sBottom,
          tvFrebieCaution, tvTitle, vBackground);
    }
    // For example, if btnMore and sBottom resolve but tvFrebieCaution does not, id is
    // ViewIds.tvFrebieCaution. Its resource name goes into the message, and the later lookups are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that names the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
