/*
 * View binding for the toast component layout, holding its ConstraintLayout root, its icon, its
 * inner container and its message text. The inflate overloads always inflate without attaching and
 * add the root to the parent themselves only when asked. bind then resolves every child view or
 * throws with the missing view's resource name.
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

public final class ToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconComponent icIcon;

  @NonNull
  public final ConstraintLayout lyToast;

  @NonNull
  public final TextView tvMessage;

  public ToastBinding(@NonNull ConstraintLayout rootView, @NonNull IconComponent icIcon,
      @NonNull ConstraintLayout lyToast, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.lyToast = lyToast;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the inflated root itself is returned and can be
    // bound. When attaching is requested it is added afterward, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_component_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a failed lookup it identifies the missing view. For
    // example, if icIcon and lyToast are found but tvMessage is not, id holds ViewIds.tvMessage at
    // the throw.
    int id;
    missingId: {
      id = ViewIds.icIcon;
      IconComponent icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = ViewIds.lyToast;
      ConstraintLayout lyToast = ViewBindings.findChildViewById(rootView, id);
      if (lyToast == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToastBinding((ConstraintLayout) rootView, icIcon, lyToast, tvMessage);
    }
    // Reached only when a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
