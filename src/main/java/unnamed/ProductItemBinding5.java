/*
 * Binds a layout whose ConstraintLayout root holds one required SimpleDraweeView. inflate builds
 * the view tree unattached, adds it to the parent by hand when asked, and passes it to bind. bind
 * looks the child up by id and either returns the binding or throws with the missing id's resource
 * name.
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

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProductItemBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvProdImg;

  public ProductItemBinding5(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvProdImg) {
    this.rootView = rootView;
    this.sdvProdImg = sdvProdImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only supplies layout params, and the inflated root itself is
    // returned rather than parent.
    View root = inflater.inflate(LayoutIds.item_t_pm_together_item_2_inner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding5 bind(@NonNull View rootView) {
    // Reports the id of the required child view if it is missing.
    int id;
    missingId: {
      id = ViewIds.sdvProdImg;
      SimpleDraweeView sdvProdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvProdImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ProductItemBinding5((ConstraintLayout) rootView, sdvProdImg);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
