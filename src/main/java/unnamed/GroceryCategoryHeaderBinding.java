/*
 * Holds typed references to the show-all button and the current-category text view of a grocery
 * category header. inflate adds the layout straight into the given parent and then binds the
 * parent itself as the root, so the parent must not be null. bind finds both children by id, and
 * when either is absent it throws with that view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class GroceryCategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ButtonComponent bcShowAll;

  @NonNull
  public final TextView btnCurrentCtg;

  public GroceryCategoryHeaderBinding(@NonNull View rootView,
      @NonNull ButtonComponent bcShowAll, @NonNull TextView btnCurrentCtg) {
    this.rootView = rootView;
    this.bcShowAll = bcShowAll;
    this.btnCurrentCtg = btnCurrentCtg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroceryCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout into parent, which is why bind searches parent
    // rather than a separate root.
    inflater.inflate(LayoutIds.view_category_ctg_header_navigation_grocery, parent);
    return bind(parent);
  }

  @NonNull
  public static GroceryCategoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.bcShowAll;
      ButtonComponent bcShowAll = ViewBindings.findChildViewById(rootView, id);
      if (bcShowAll == null) {
        break missingId;
      }

      id = ViewIds.btnCurrentCtg;
      TextView btnCurrentCtg = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentCtg == null) {
        break missingId;
      }

      return new GroceryCategoryHeaderBinding(rootView, bcShowAll, btnCurrentCtg);
    }
    // If bcShowAll is found but btnCurrentCtg is not, id still holds ViewIds.btnCurrentCtg here,
    // so its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
