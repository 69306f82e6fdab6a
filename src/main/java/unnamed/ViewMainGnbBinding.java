/*
 * Holds typed references to the top bar of layout view_main_gnb under a FrameLayout root: a row,
 * home and mall images, a mall arrow, a search box with its icon and edit text, and a cart view.
 * inflate creates the tree, optionally attaches it, and then hands it to bind, which is the only
 * way to make an instance. bind looks up the eight children in field order and throws with the
 * first absent id. It casts the root to FrameLayout only after all eight have been found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.gnb.GNBCartView;

/**
 * Binding for R.layout.view_main_gnb; bind returns one only if every child view below is found.
 */
public final class ViewMainGnbBinding implements ViewBinding {
  /**
   * The same FrameLayout type as vSearchQuery, but this is the layout root, which bind never looks
   * up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sTop;

  @NonNull
  public final SimpleDraweeView btnSSGHome;

  @NonNull
  public final SimpleDraweeView btnMallIcon;

  @NonNull
  public final ImageView btnMallArrow;

  @NonNull
  public final FrameLayout vSearchQuery;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final GNBCartView btnCart;

  private ViewMainGnbBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout sTop, @NonNull SimpleDraweeView btnSSGHome, @NonNull SimpleDraweeView btnMallIcon, @NonNull ImageView btnMallArrow, @NonNull FrameLayout vSearchQuery, @NonNull ImageView ivSearchIcon, @NonNull EditText etSearchQuery, @NonNull GNBCartView btnCart) {
    this.rootView = rootView;
    this.sTop = sTop;
    this.btnSSGHome = btnSSGHome;
    this.btnMallIcon = btnMallIcon;
    this.btnMallArrow = btnMallArrow;
    this.vSearchQuery = vSearchQuery;
    this.ivSearchIcon = ivSearchIcon;
    this.etSearchQuery = etSearchQuery;
    this.btnCart = btnCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGnbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGnbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view_main_gnb, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGnbBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sTop;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which breaks out here on the first id.
      LinearLayout sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.btnSSGHome;
      SimpleDraweeView btnSSGHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSSGHome == null) {
        break missingId;
      }

      id = R.id.btnMallIcon;
      SimpleDraweeView btnMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMallIcon == null) {
        break missingId;
      }

      id = R.id.btnMallArrow;
      ImageView btnMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnMallArrow == null) {
        break missingId;
      }

      id = R.id.vSearchQuery;
      // vSearchQuery is looked up before ivSearchIcon and etSearchQuery, so a layout missing all
      // three reports vSearchQuery.
      FrameLayout vSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (vSearchQuery == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.btnCart;
      GNBCartView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      return new ViewMainGnbBinding((FrameLayout) rootView, sTop, btnSSGHome, btnMallIcon, btnMallArrow, vSearchQuery, ivSearchIcon, etSearchQuery, btnCart);
    }
    // id still holds the value set before the failed lookup; getResourceName expands it to
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
