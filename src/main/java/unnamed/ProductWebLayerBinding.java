/*
 * Gives typed access to the five child views of the product_web_layer layout under a FrameLayout
 * root. inflate creates the view tree and passes it to bind. bind looks each child up by ID in a
 * fixed order and builds the binding only after all five are found; otherwise it throws. The
 * fields are final and set once in the private constructor, so a binding always refers to the tree
 * it was bound to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.web.presentation.view.GlobalWebView;

/**
 * Binding for R.layout.product_web_layer; bind returns one only if every child view below is
 * found.
 */
public final class ProductWebLayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GlobalWebView vWebView;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout lyWeb;

  private ProductWebLayerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull GlobalWebView vWebView, @NonNull LinearLayout lyTitle, @NonNull LinearLayout lyWeb) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.vWebView = vWebView;
    this.lyTitle = lyTitle;
    this.lyWeb = lyWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWebLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ProductWebLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.product_web_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductWebLayerBinding bind(@NonNull View rootView) {
    // Lookups search only the root's descendants, never the root view itself.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vWebView;
      GlobalWebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.lyWeb;
      LinearLayout lyWeb = ViewBindings.findChildViewById(rootView, id);
      if (lyWeb == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ProductWebLayerBinding((FrameLayout) rootView, tvTitle, ivClose, vWebView, lyTitle, lyWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the lookup that came back null; the
    // message shows that ID's full resource name in package:id/name form, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
