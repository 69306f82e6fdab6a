package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for title_bar_cart, a merge layout: its views are added to the parent given to inflate,
 * and that parent is the root.
 */
public final class TitleBarCartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ivCart;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final ImageView ivCartShare;

  private TitleBarCartBinding(@NonNull View rootView, @NonNull TextView ivCart, @NonNull TextView tvCartCount, @NonNull ImageView ivCartShare) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.tvCartCount = tvCartCount;
    this.ivCartShare = ivCartShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarCartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.title_bar_cart, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleBarCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivCart;
      TextView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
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

      return new TitleBarCartBinding(rootView, ivCart, tvCartCount, ivCartShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
