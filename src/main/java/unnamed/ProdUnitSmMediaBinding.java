/*
 * Holds typed references to the nine views of the prod_unit_sm_media layout, whose root is a merge
 * tag, so the views live directly inside a parent the caller supplies. inflate adds the layout's
 * children to that parent and then binds against the parent itself. bind looks each child up by id
 * in order and throws a NullPointerException naming the first one missing. The binding's root is
 * therefore the caller's parent, not a view the layout created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.selverel.SelverelButton;
import com.tool.ad.AdIconView;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.prod_unit_sm_media; bind returns one only if every child view below is
 * found.
 */
public final class ProdUnitSmMediaBinding implements ViewBinding {
  /**
   * A plain View, not a layout class: it is whatever view bind was given, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView sdFesta;

  @NonNull
  public final AutoVideoView avvRepMedia;

  @NonNull
  public final FrameLayout btnInStockAlarm;

  @NonNull
  public final FrameLayout btnReplaceItem;

  @NonNull
  public final SelverelButton btnSelverel;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final AdIconView vAdIcon;

  @NonNull
  public final View vAdultOverlay;

  @NonNull
  public final View vBtnDivider;

  /**
   * Private, so instances come only from bind after every lookup has found its view.
   */
  private ProdUnitSmMediaBinding(@NonNull View rootView, @NonNull SimpleDraweeView sdFesta, @NonNull AutoVideoView avvRepMedia, @NonNull FrameLayout btnInStockAlarm, @NonNull FrameLayout btnReplaceItem, @NonNull SelverelButton btnSelverel, @NonNull TextView tvSoldOut, @NonNull AdIconView vAdIcon, @NonNull View vAdultOverlay, @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.sdFesta = sdFesta;
    this.avvRepMedia = avvRepMedia;
    this.btnInStockAlarm = btnInStockAlarm;
    this.btnReplaceItem = btnReplaceItem;
    this.btnSelverel = btnSelverel;
    this.tvSoldOut = tvSoldOut;
    this.vAdIcon = vAdIcon;
    this.vAdultOverlay = vAdultOverlay;
    this.vBtnDivider = vBtnDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitSmMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // Checked here because @NonNull is not enforced at runtime, and inflating a merge layout
      // without a root makes LayoutInflater throw an InflateException.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs, since it has no
    // root view of its own to return.
    inflater.inflate(R.layout.prod_unit_sm_media, parent);
    // Lookups run in parent, so if parent already held a view with one of these ids among its
    // earlier children, that view is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ProdUnitSmMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.sdFesta;
      SimpleDraweeView sdFesta = ViewBindings.findChildViewById(rootView, id);
      if (sdFesta == null) {
        break missingId;
      }

      id = R.id.avvRepMedia;
      AutoVideoView avvRepMedia = ViewBindings.findChildViewById(rootView, id);
      if (avvRepMedia == null) {
        break missingId;
      }

      id = R.id.btnInStockAlarm;
      FrameLayout btnInStockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnInStockAlarm == null) {
        break missingId;
      }

      id = R.id.btnReplaceItem;
      FrameLayout btnReplaceItem = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceItem == null) {
        break missingId;
      }

      id = R.id.btnSelverel;
      SelverelButton btnSelverel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelverel == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      id = R.id.vAdultOverlay;
      View vAdultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vAdultOverlay == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      // rootView is kept without a cast, as any view the caller passed can serve as the root here.
      return new ProdUnitSmMediaBinding(rootView, sdFesta, avvRepMedia, btnInStockAlarm, btnReplaceItem, btnSelverel, tvSoldOut, vAdIcon, vAdultOverlay, vBtnDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
