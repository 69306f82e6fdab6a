/*
 * Holds typed references to the views of a store header layout: header and logo images, a search
 * input, share, clip, search, cart and menu buttons, spacers, a sub-menu list and a sticky menu
 * bar. inflate puts the layout's views straight into the caller's parent and then binds that
 * parent, so the parent itself becomes the binding's root. bind looks up each of the fifteen
 * required children by id in a fixed order. It builds the binding only when every lookup succeeds;
 * otherwise the first view not found ends the lookup with a NullPointerException naming its
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBCartView;
import com.tool.sticky.StickyLayout;

/**
 * Every field is final and set once by the constructor, so a binding always describes the one view
 * tree it was created from.
 */
public final class BrandStoreGnbBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a layout type: after inflate it is the parent the caller
   * passed in, not a view created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier brButton;

  @NonNull
  public final LikeButton btnClip;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ButtonComponent btnShare;

  @NonNull
  public final GNBCartView cartView;

  @NonNull
  public final RecyclerView cstlSubMenu;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final ButtonComponent menuButton;

  @NonNull
  public final Space sMiddle;

  @NonNull
  public final Space sTop;

  @NonNull
  public final TextView tvInputSearch;

  @NonNull
  public final BrandStoreMenuBar vStickyMenuBar;

  public BrandStoreGnbBinding(@NonNull View rootView, @NonNull Barrier brButton,
      @NonNull LikeButton btnClip, @NonNull ImageView btnSearch, @NonNull ButtonComponent btnShare,
      @NonNull GNBCartView cartView, @NonNull RecyclerView cstlSubMenu,
      @NonNull SimpleDraweeView headerImage, @NonNull SimpleDraweeView logoImage,
      @NonNull LinearLayout lyInput, @NonNull StickyLayout lySticky,
      @NonNull ButtonComponent menuButton, @NonNull Space sMiddle, @NonNull Space sTop,
      @NonNull TextView tvInputSearch, @NonNull BrandStoreMenuBar vStickyMenuBar) {
    this.rootView = rootView;
    this.brButton = brButton;
    this.btnClip = btnClip;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.cartView = cartView;
    this.cstlSubMenu = cstlSubMenu;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.lyInput = lyInput;
    this.lySticky = lySticky;
    this.menuButton = menuButton;
    this.sMiddle = sMiddle;
    this.sTop = sTop;
    this.tvInputSearch = tvInputSearch;
    this.vStickyMenuBar = vStickyMenuBar;
  }

  /**
   * After inflate this returns the caller's own parent, so removing or re-adding the root moves
   * the whole parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag because the views always end up inside parent.
   */
  @NonNull
  public static BrandStoreGnbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this fails early with the message
    // "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With the two-argument form and a non-null parent, the inflated views are attached to parent;
    // the returned view is ignored because the lookups go through parent.
    inflater.inflate(LayoutIds.view_brand_store_blossom_gnb, parent);
    // The ids are searched below parent, so views that parent already held can also match an id
    // here.
    return bind(parent);
  }

  /**
   * Works on any view tree that contains these ids; if several are missing, only the first one in
   * this order is reported.
   */
  @NonNull
  public static BrandStoreGnbBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A break from this labelled block skips the return below and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = ViewIds.brButton;
      Barrier brButton = ViewBindings.findChildViewById(rootView, id);
      if (brButton == null) {
        break missingId;
      }

      id = ViewIds.btnClip;
      LikeButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = ViewIds.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.btnShare;
      ButtonComponent btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ViewIds.cartView;
      GNBCartView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = ViewIds.cstlSubMenu;
      RecyclerView cstlSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (cstlSubMenu == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      SimpleDraweeView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      SimpleDraweeView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.lyInput;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = ViewIds.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = ViewIds.menuButton;
      ButtonComponent menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.tvInputSearch;
      TextView tvInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSearch == null) {
        break missingId;
      }

      id = ViewIds.vStickyMenuBar;
      BrandStoreMenuBar vStickyMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vStickyMenuBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView is passed on without a cast,
      // so any View type is accepted as root.
      return new BrandStoreGnbBinding(rootView, brButton, btnClip, btnSearch, btnShare, cartView,
          cstlSubMenu, headerImage, logoImage, lyInput, lySticky, menuButton, sMiddle, sTop,
          tvInputSearch, vStickyMenuBar);
    }
    // Turns the numeric id into its resource name for a readable message; an id with no resource
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
