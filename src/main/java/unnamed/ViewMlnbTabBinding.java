/*
 * Binds view_mlnb_tab, a tab cell with a name text, an underline view and an image, either by
 * inflating the layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each view by id under the root and throws NullPointerException naming
 * the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.view_mlnb_tab; bind returns one only if every child view below is found.
 */
public final class ViewMlnbTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View vTabUnderline;

  @NonNull
  public final ImageView ivNew;

  private ViewMlnbTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName, @NonNull View vTabUnderline, @NonNull ImageView ivNew) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.vTabUnderline = vTabUnderline;
    this.ivNew = ivNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlnbTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMlnbTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_mlnb_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMlnbTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.vTabUnderline;
      View vTabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vTabUnderline == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new ViewMlnbTabBinding((ConstraintLayout) rootView, tvTabName, vTabUnderline, ivNew);
    }
    // getResourceName gives the package-qualified name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
