/*
 * Gives typed access to the cart option row's views: a Fresco image, the option name text, and two
 * ImageView buttons for cart and remove. Both inflate overloads finish in bind, which looks each
 * view up under the root and casts the root to FrameLayout. The fields are final, so one binding
 * stays tied to one inflated row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.cart_option_item; bind returns one only if every child view below is found.
 */
public final class CartOptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final ImageView btnRemove;

  /**
   * Reached only from bind, after the four lookups all returned views.
   */
  private CartOptionItemBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvOptionName, @NonNull ImageView btnCart, @NonNull ImageView btnRemove) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvOptionName = tvOptionName;
    this.btnCart = btnCart;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row root's layout_ attributes yield no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.cart_option_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in the order sdvImage, tvOptionName, btnCart, btnRemove. A row lacking both
      // btnCart and btnRemove reports btnCart, the first one reached.
      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.btnCart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another class throws ClassCastException.
      return new CartOptionItemBinding((FrameLayout) rootView, sdvImage, tvOptionName, btnCart, btnRemove);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
