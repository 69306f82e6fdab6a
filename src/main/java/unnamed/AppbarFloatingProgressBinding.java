/*
 * View binding for the floating progress app bar layout, holding its root, its image button and
 * its circular progress indicator. inflate merges the layout into the given parent and then binds
 * against that parent, so the child lookups search the parent's tree. bind fails fast with the
 * resource name of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class AppbarFloatingProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView btnProgress;

  @NonNull
  public final CircularProgressIndicator vIndicator;

  public AppbarFloatingProgressBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnProgress, @NonNull CircularProgressIndicator vIndicator) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in order and leaves the labelled block on the first one not
   * found, so that id still holds the missing view's id. For example, if btnProgress is present
   * but vIndicator is absent, id is ViewIds.vIndicator when the exception message is built.
   */
  @NonNull
  public static AppbarFloatingProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnProgress;
      AppCompatImageView btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = ViewIds.vIndicator;
      CircularProgressIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new AppbarFloatingProgressBinding(rootView, btnProgress, vIndicator);
    }
    // Reached only when a lookup failed. The id is turned into its full resource name so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppbarFloatingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent must not be null even though it is annotated, because the layout is attached to it
    // and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent becomes the root
    // that is bound, not a new standalone view.
    inflater.inflate(LayoutIds.view_appbar_floating_progress, parent);
    return AppbarFloatingProgressBinding.bind(parent);
  }
}
