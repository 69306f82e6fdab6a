/*
 * Wraps the item_native_home_set_a layout so callers reach its image view, three text views and
 * two plain views as typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the six children by id in a fixed order before constructing the binding. A
 * child that is absent ends the lookup with a NullPointerException naming its id, so a partly
 * filled binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_native_home_set_a; bind returns one only if every child view below is
 * found.
 */
public final class ItemNativeHomeSetABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdSetAImg;

  @NonNull
  public final TextView tvSetACntt;

  @NonNull
  public final TextView tvSetASubTitle;

  @NonNull
  public final TextView tvSetATitle;

  /**
   * Held as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vPaddingTop40;

  @NonNull
  public final View vTitleTopBar;

  /**
   * Private, so instances come only from bind, after all six lookups have found their views.
   */
  private ItemNativeHomeSetABinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdSetAImg, @NonNull TextView tvSetACntt, @NonNull TextView tvSetASubTitle, @NonNull TextView tvSetATitle, @NonNull View vPaddingTop40, @NonNull View vTitleTopBar) {
    this.rootView = rootView;
    this.sdSetAImg = sdSetAImg;
    this.tvSetACntt = tvSetACntt;
    this.tvSetASubTitle = tvSetASubTitle;
    this.tvSetATitle = tvSetATitle;
    this.vPaddingTop40 = vPaddingTop40;
    this.vTitleTopBar = vTitleTopBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeHomeSetABinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeHomeSetABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_native_home_set_a, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeHomeSetABinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdSetAImg;
      SimpleDraweeView sdSetAImg = ViewBindings.findChildViewById(rootView, id);
      if (sdSetAImg == null) {
        break missingId;
      }

      id = R.id.tvSetACntt;
      TextView tvSetACntt = ViewBindings.findChildViewById(rootView, id);
      if (tvSetACntt == null) {
        break missingId;
      }

      id = R.id.tvSetASubTitle;
      TextView tvSetASubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetASubTitle == null) {
        break missingId;
      }

      id = R.id.tvSetATitle;
      TextView tvSetATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetATitle == null) {
        break missingId;
      }

      id = R.id.vPaddingTop40;
      View vPaddingTop40 = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingTop40 == null) {
        break missingId;
      }

      id = R.id.vTitleTopBar;
      View vTitleTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTopBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class fails with
      // ClassCastException after every child was found.
      return new ItemNativeHomeSetABinding((FrameLayout) rootView, sdSetAImg, tvSetACntt, tvSetASubTitle, tvSetATitle, vPaddingTop40, vTitleTopBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
