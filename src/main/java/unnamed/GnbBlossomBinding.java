/*
 * View binding for the gnb_blossom layout, a FrameLayout root holding fourteen required views.
 * These are a sticky layout with its menu view and sub-menu list, clip, cart, menu and share
 * buttons, the menu, search and input frames with their search text and icon, and the header and
 * logo images. inflate creates the layout unattached, then bind looks each view up in a fixed
 * order. The first one missing ends the lookups with a NullPointerException naming it. An instance
 * exists only when all fourteen are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.component.ButtonComponent;
import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.gnb_blossom; bind returns one only if every child view below is found.
 */
public final class GnbBlossomBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final View stickyMenuView;

  @NonNull
  public final RecyclerView cstlSubMenu;

  @NonNull
  public final LikeButton btnClip;

  @NonNull
  public final TitleBarCartButton cartButton;

  @NonNull
  public final ButtonComponent menuButton;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final TextView tvInputSearch;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final ButtonComponent btnShare;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private; instances come only from bind, once every lookup has returned a view.
   */
  private GnbBlossomBinding(@NonNull FrameLayout rootView, @NonNull StickyLayout lySticky, @NonNull View stickyMenuView, @NonNull RecyclerView cstlSubMenu, @NonNull LikeButton btnClip, @NonNull TitleBarCartButton cartButton, @NonNull ButtonComponent menuButton, @NonNull FrameLayout menuLayout, @NonNull FrameLayout searchLayout, @NonNull FrameLayout inputLayout, @NonNull TextView tvInputSearch, @NonNull SimpleDraweeView headerImage, @NonNull SimpleDraweeView logoImage, @NonNull ButtonComponent btnShare, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.lySticky = lySticky;
    this.stickyMenuView = stickyMenuView;
    this.cstlSubMenu = cstlSubMenu;
    this.btnClip = btnClip;
    this.cartButton = cartButton;
    this.menuButton = menuButton;
    this.menuLayout = menuLayout;
    this.searchLayout = searchLayout;
    this.inputLayout = inputLayout;
    this.tvInputSearch = tvInputSearch;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.btnShare = btnShare;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout the binding was built on, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static GnbBlossomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GnbBlossomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.gnb_blossom, parent, false);
    // attachToParent needs a non-null parent, because the root is added to it here, after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GnbBlossomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookups follow the field order. When several views are missing, the exception reports
      // the earliest in that order; for example, lySticky is reported before searchIcon.
      id = R.id.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = R.id.stickyMenuView;
      View stickyMenuView = ViewBindings.findChildViewById(rootView, id);
      if (stickyMenuView == null) {
        break missingId;
      }

      id = R.id.cstlSubMenu;
      // findChildViewById returns an unchecked generic type. A view with this id that is not a
      // RecyclerView throws ClassCastException here instead of being reported as missing.
      RecyclerView cstlSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cstlSubMenu == null) {
        break missingId;
      }

      id = R.id.btnClip;
      LikeButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.cartButton;
      TitleBarCartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ButtonComponent menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // menuLayout, searchLayout and inputLayout must each stay a FrameLayout in the layout, or
      // this assignment throws ClassCastException.
      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tvInputSearch;
      TextView tvInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSearch == null) {
        break missingId;
      }

      // headerImage and logoImage must both be SimpleDraweeView instances for their assignments to
      // succeed.
      id = R.id.headerImage;
      SimpleDraweeView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      SimpleDraweeView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ButtonComponent btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException even when all fourteen views were found.
      return new GnbBlossomBinding((FrameLayout) rootView, lySticky, stickyMenuView, cstlSubMenu, btnClip, cartButton, menuButton, menuLayout, searchLayout, inputLayout, tvInputSearch, headerImage, logoImage, btnShare, searchIcon);
    }
    // Reached only through a break, with id holding the view that was not found. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
