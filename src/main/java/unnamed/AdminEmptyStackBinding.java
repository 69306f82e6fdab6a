/*
 * View binding for a layout whose ConstraintLayout root holds one AppBarViewBack child. Both
 * inflate overloads inflate the layout and pass its root to bind, which finds the child by id and
 * either returns a binding holding both views or throws naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.appbar.view.AppBarViewBack;

public final class AdminEmptyStackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarViewBack layoutBack;

  public AdminEmptyStackBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarViewBack layoutBack) {
    this.root = root;
    this.layoutBack = layoutBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdminEmptyStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEmptyStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it, and attaching is done in the
    // next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.admin_empty_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEmptyStackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_back;
      AppBarViewBack layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      return new AdminEmptyStackBinding((ConstraintLayout) rootView, layoutBack);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
