/*
 * View binding for the view_review_header layout, giving typed access to its ConstraintLayout
 * root, an IconComponent close icon and a TextView title. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass it to bind. bind checks icClose first, then
 * tvTitle, and throws NullPointerException naming the first missing ID, so a binding it returns
 * never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ReviewHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconComponent icClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views directly without checks; only bind verifies that the children exist.
   */
  public ReviewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull IconComponent icClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root manually keeps the parent's layout params while
    // returning a binding for the layout root itself; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.view_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.icClose;
      IconComponent icClose = (IconComponent) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ReviewHeaderBinding((ConstraintLayout) rootView, icClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
