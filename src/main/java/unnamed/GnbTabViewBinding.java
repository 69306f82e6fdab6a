/*
 * Binds the gnb_tab_view merge layout. inflate adds the layout's children to the given parent and
 * binds that parent, so the parent is the root that getRoot returns. bind can also be called on a
 * view that already holds these children. It looks up each required view in declaration order and
 * throws a NullPointerException naming the first id it cannot find, so a binding exists only when
 * every view is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBAlarmView;
import com.tool.gnb.GNBCartView;
import com.tool.gnb.GNBTabBar;

/**
 * Binding for R.layout.gnb_tab_view; bind returns one only if every child view below is found.
 */
public final class GnbTabViewBinding implements ViewBinding {
  /**
   * A plain View rather than a layout class, because with a merge layout the root is whatever
   * container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent bcMallArrow;

  @NonNull
  public final GNBAlarmView btnAlarm;

  @NonNull
  public final GNBCartView btnCart;

  @NonNull
  public final ButtonComponent btnSearch;

  @NonNull
  public final Space sTop;

  @NonNull
  public final GNBTabBar tbMall;

  @NonNull
  public final TextView tvTalkNew;

  @NonNull
  public final SimpleDraweeView sdLogo;

  /**
   * Private, so instances come only from bind, after all eight lookups succeed.
   */
  private GnbTabViewBinding(@NonNull View rootView, @NonNull ButtonComponent bcMallArrow, @NonNull GNBAlarmView btnAlarm, @NonNull GNBCartView btnCart, @NonNull ButtonComponent btnSearch, @NonNull Space sTop, @NonNull GNBTabBar tbMall, @NonNull TextView tvTalkNew, @NonNull SimpleDraweeView sdLogo) {
    this.rootView = rootView;
    this.bcMallArrow = bcMallArrow;
    this.btnAlarm = btnAlarm;
    this.btnCart = btnCart;
    this.btnSearch = btnSearch;
    this.sTop = sTop;
    this.tbMall = tbMall;
    this.tvTalkNew = tvTalkNew;
    this.sdLogo = sdLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbTabViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // The annotation is not enforced at run time, so this gives a null parent an explicit
      // message before the inflater runs.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, which is how the merge children end up
    // inside parent.
    inflater.inflate(R.layout.gnb_tab_view, parent);
    // bind searches parent, because after a merge inflation it is the only view that holds the
    // children.
    return bind(parent);
  }

  @NonNull
  public static GnbTabViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcMallArrow;
      ButtonComponent bcMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (bcMallArrow == null) {
        break missingId;
      }

      id = R.id.btnAlarm;
      GNBAlarmView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnCart;
      GNBCartView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ButtonComponent btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.tbMall;
      GNBTabBar tbMall = ViewBindings.findChildViewById(rootView, id);
      if (tbMall == null) {
        break missingId;
      }

      id = R.id.tvTalkNew;
      TextView tvTalkNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkNew == null) {
        break missingId;
      }

      id = R.id.sdLogo;
      SimpleDraweeView sdLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdLogo == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View that contains all eight ids is accepted.
      return new GnbTabViewBinding(rootView, bcMallArrow, btnAlarm, btnCart, btnSearch, sTop, tbMall, tvTalkNew, sdLogo);
    }
    // Turns the failing id into its full resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
