/*
 * Gives callers the dialog layout's link button, main title and subtitle as typed fields. inflate
 * creates the views and calls bind, which checks for each child in turn and throws with the
 * resource name of the first absent one, so every returned binding has all three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.dialog_layout; bind returns one only if every child view below is found.
 */
public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnLink;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass, not
   * a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  private DialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnLink, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnLink;
      ButtonComponent btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      // The generic lookup casts to the declared type on assignment; a mismatched class throws
      // ClassCastException here instead of the missing-view error.
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Needs a FrameLayout root; a root of any other class fails this cast.
      return new DialogLayoutBinding((FrameLayout) rootView, btnLink, tvMainTitle, tvSubTitle);
    }
    // Example: with btnLink present and tvMainTitle absent, id is R.id.tvMainTitle when the break
    // jumps here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
