/*
 * Binds the title_bar_cart_button layout, made of a cart button, a share icon and a count text,
 * merged into a parent container that becomes the root. inflate fills the parent and then runs
 * bind on it. bind either returns all three views or throws, naming the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * View binding for title_bar_cart_button, a merge layout: its views are added to the parent given to
 * inflate, and that parent is the root.
 */
public final class TitleBarCartButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent btnCart;

  @NonNull
  public final ImageView ivCartShare;

  @NonNull
  public final TextView ncCount;

  /**
   * Public, so a caller holding the three views can build the binding directly, without the
   * lookups and their checks in bind.
   */
  public TitleBarCartButtonBinding(@NonNull View rootView, @NonNull ButtonComponent btnCart, @NonNull ImageView ivCartShare, @NonNull TextView ncCount) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.ivCartShare = ivCartShare;
    this.ncCount = ncCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarCartButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Guards against null from Java callers, since @NonNull is not enforced at run time.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.title_bar_cart_button, parent);
    // Binding the parent rather than an inflated root is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static TitleBarCartButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.btnCart;
      ButtonComponent btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.ivCartShare;
      ImageView ivCartShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCartShare == null) {
        break missingId;
      }

      id = R.id.ncCount;
      TextView ncCount = ViewBindings.findChildViewById(rootView, id);
      if (ncCount == null) {
        break missingId;
      }

      return new TitleBarCartButtonBinding(rootView, btnCart, ivCartShare, ncCount);
    }
    // getResourceName renders the id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
