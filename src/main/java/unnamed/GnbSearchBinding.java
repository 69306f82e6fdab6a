/*
 * Binds the eight views of the gnb_search layout, whose root is a FrameLayout. inflate expands the
 * layout without attaching it, adds the root to parent only when asked, and hands the root to
 * bind. bind looks up each required view under that root in field order, and either builds the
 * binding or throws a NullPointerException naming the first absent id. The one-argument inflate is
 * the unattached case with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.gnb_search; bind returns one only if every child view below is found.
 */
public final class GnbSearchBinding implements ViewBinding {
  /**
   * Held as the FrameLayout root, so getRoot can return that narrower type instead of a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  @NonNull
  public final IconComponent btnQueryRemove;

  @NonNull
  public final ImageView btnSearchTool;

  @NonNull
  public final ImageView btnGnbBack;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vSearchQuery;

  @NonNull
  public final ImageView btnSSGHome;

  @NonNull
  public final ImageView btnMallIcon;

  @NonNull
  public final ImageView btnMallArrow;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private GnbSearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etSearchQuery, @NonNull IconComponent btnQueryRemove, @NonNull ImageView btnSearchTool, @NonNull ImageView btnGnbBack, @NonNull View vSearchQuery, @NonNull ImageView btnSSGHome, @NonNull ImageView btnMallIcon, @NonNull ImageView btnMallArrow) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.btnQueryRemove = btnQueryRemove;
    this.btnSearchTool = btnSearchTool;
    this.btnGnbBack = btnGnbBack;
    this.vSearchQuery = vSearchQuery;
    this.btnSSGHome = btnSSGHome;
    this.btnMallIcon = btnMallIcon;
    this.btnMallArrow = btnMallArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GnbSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.gnb_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding it here instead of through the inflater keeps the returned view the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GnbSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.etSearchQuery;
      AppCompatEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.btnQueryRemove;
      IconComponent btnQueryRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryRemove == null) {
        break missingId;
      }

      id = R.id.btnSearchTool;
      ImageView btnSearchTool = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTool == null) {
        break missingId;
      }

      id = R.id.btnGnbBack;
      ImageView btnGnbBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGnbBack == null) {
        break missingId;
      }

      id = R.id.vSearchQuery;
      View vSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (vSearchQuery == null) {
        break missingId;
      }

      id = R.id.btnSSGHome;
      ImageView btnSSGHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSSGHome == null) {
        break missingId;
      }

      id = R.id.btnMallIcon;
      ImageView btnMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMallIcon == null) {
        break missingId;
      }

      id = R.id.btnMallArrow;
      ImageView btnMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnMallArrow == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other view class makes
      // it throw ClassCastException.
      return new GnbSearchBinding((FrameLayout) rootView, etSearchQuery, btnQueryRemove, btnSearchTool, btnGnbBack, vSearchQuery, btnSSGHome, btnMallIcon, btnMallArrow);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
