/*
 * Binds a top tab bar layout that is inflated straight into a caller's parent, keeping typed
 * references to seven of its children. inflate adds the layout's views to the parent and then
 * binds against the parent itself, so the parent becomes the binding's root. bind checks each
 * required child in turn and throws, naming the first one that is missing.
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

import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBAlarmView;
import com.tool.gnb.GNBCartView;
import com.tool.gnb.GNBTabBar;

public final class ViewMainGnbTabBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever view was passed to bind; coming from inflate, that
   * is the parent.
   */
  @NonNull
  public final View root;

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

  public ViewMainGnbTabBinding(@NonNull View root, @NonNull ButtonComponent bcMallArrow,
      @NonNull GNBAlarmView btnAlarm, @NonNull GNBCartView btnCart,
      @NonNull ButtonComponent btnSearch, @NonNull Space sTop, @NonNull GNBTabBar tbMall,
      @NonNull TextView tvTalkNew) {
    this.root = root;
    this.bcMallArrow = bcMallArrow;
    this.btnAlarm = btnAlarm;
    this.btnCart = btnCart;
    this.btnSearch = btnSearch;
    this.sTop = sTop;
    this.tbMall = tbMall;
    this.tvTalkNew = tvTalkNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewMainGnbTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time as well, since the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the layout's children end
    // up inside parent.
    inflater.inflate(LayoutIds.view_main_gnb_tab, parent);
    // Binding on parent means the lookups search everything under parent, including views it held
    // before.
    return bind(parent);
  }

  @NonNull
  public static ViewMainGnbTabBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps to the error below with its ID.
    int id;
    missingId: {
      // Each lookup sets id first so that, after a break, it names the child that was not found.
      id = ViewIds.bcMallArrow;
      ButtonComponent bcMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (bcMallArrow == null) {
        break missingId;
      }

      id = ViewIds.btnAlarm;
      GNBAlarmView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = ViewIds.btnCart;
      GNBCartView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ViewIds.btnSearch;
      ButtonComponent btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.tbMall;
      GNBTabBar tbMall = ViewBindings.findChildViewById(rootView, id);
      if (tbMall == null) {
        break missingId;
      }

      id = ViewIds.tvTalkNew;
      TextView tvTalkNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkNew == null) {
        break missingId;
      }

      // Stores rootView as is, with no cast, alongside the seven children that were found.
      return new ViewMainGnbTabBinding(rootView, bcMallArrow, btnAlarm, btnCart, btnSearch, sTop,
          tbMall, tvTalkNew);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
