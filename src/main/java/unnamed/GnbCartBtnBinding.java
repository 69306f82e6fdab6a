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

/**
 * Binding for R.layout.gnb_cart_btn; bind returns one only if every child view below is found.
 */
public final class GnbCartBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final ImageView ivCartShare;

  private GnbCartBtnBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCart, @NonNull TextView tvCartCount, @NonNull ImageView ivCartShare) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.tvCartCount = tvCartCount;
    this.ivCartShare = ivCartShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbCartBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GnbCartBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.gnb_cart_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GnbCartBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnCart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.ivCartShare;
      ImageView ivCartShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCartShare == null) {
        break missingId;
      }

      return new GnbCartBtnBinding((FrameLayout) rootView, btnCart, tvCartCount, ivCartShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
