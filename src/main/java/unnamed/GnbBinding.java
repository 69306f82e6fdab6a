/*
 * View binding for the gnb layout, whose root is a merge tag. inflate adds the layout's children
 * straight into the given parent, then binds against that parent, so getRoot returns the parent
 * rather than a view from the layout. bind finds nine views (two logo images, cart, alarm, search
 * and mall icons, mall arrow, search button and search query area) and throws, naming the first
 * one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBAlarmView;
import com.tool.gnb.GNBCartView;

/**
 * Binding for R.layout.gnb; bind returns one only if every child view below is found.
 */
public final class GnbBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that view is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView btnSeasonLogo;

  @NonNull
  public final SimpleDraweeView btnSSGHome;

  @NonNull
  public final GNBCartView btnCart;

  @NonNull
  public final GNBAlarmView btnAlarm;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView btnMallIcon;

  @NonNull
  public final ButtonComponent btnMallArrow;

  @NonNull
  public final ImageView bcSearch;

  @NonNull
  public final View vSearchQuery;

  /**
   * Private; instances come only from bind, after all nine lookups succeed.
   */
  private GnbBinding(@NonNull View rootView, @NonNull SimpleDraweeView btnSeasonLogo, @NonNull SimpleDraweeView btnSSGHome, @NonNull GNBCartView btnCart, @NonNull GNBAlarmView btnAlarm, @NonNull ImageView ivSearchIcon, @NonNull ImageView btnMallIcon, @NonNull ButtonComponent btnMallArrow, @NonNull ImageView bcSearch, @NonNull View vSearchQuery) {
    this.rootView = rootView;
    this.btnSeasonLogo = btnSeasonLogo;
    this.btnSSGHome = btnSSGHome;
    this.btnCart = btnCart;
    this.btnAlarm = btnAlarm;
    this.ivSearchIcon = ivSearchIcon;
    this.btnMallIcon = btnMallIcon;
    this.btnMallArrow = btnMallArrow;
    this.bcSearch = bcSearch;
    this.vSearchQuery = vSearchQuery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // @NonNull is not enforced at run time, so a null parent is rejected here, before any
      // inflation.
      throw new NullPointerException("parent");
    }
    // A merge layout cannot be inflated without a parent to receive its children, so this always
    // attaches them to parent.
    inflater.inflate(R.layout.gnb, parent);
    // The lookups search everything under parent, including views it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static GnbBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in declaration order, so a layout missing several views reports btnSeasonLogo
      // first if it is one of them.
      id = R.id.btnSeasonLogo;
      SimpleDraweeView btnSeasonLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeasonLogo == null) {
        break missingId;
      }

      id = R.id.btnSSGHome;
      SimpleDraweeView btnSSGHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSSGHome == null) {
        break missingId;
      }

      id = R.id.btnCart;
      // findChildViewById returns an unchecked generic type. If a view with this id is not a
      // GNBCartView, this assignment throws ClassCastException instead of returning null.
      GNBCartView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnAlarm;
      GNBAlarmView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.btnMallIcon;
      ImageView btnMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMallIcon == null) {
        break missingId;
      }

      id = R.id.btnMallArrow;
      ButtonComponent btnMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnMallArrow == null) {
        break missingId;
      }

      id = R.id.bcSearch;
      ImageView bcSearch = ViewBindings.findChildViewById(rootView, id);
      if (bcSearch == null) {
        break missingId;
      }

      id = R.id.vSearchQuery;
      View vSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (vSearchQuery == null) {
        break missingId;
      }

      // No cast is needed, because the root is whatever view the caller supplied.
      return new GnbBinding(rootView, btnSeasonLogo, btnSSGHome, btnCart, btnAlarm, ivSearchIcon, btnMallIcon, btnMallArrow, bcSearch, vSearchQuery);
    }
    // Reached only through a break, with id holding the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
