/*
 * Holds typed references to the main app bar's seventeen child views plus their root, found by ID
 * once so callers avoid repeated lookups. inflate adds the layout into a given parent and then
 * calls bind on that parent. bind resolves each child ID in a fixed order before calling the
 * constructor, which only stores them. If a required view is absent, bind stops at the first one
 * and throws with that ID's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.IconComponent;

public final class MainAppBarBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the parent passed in, not a new view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final IconComponent icHistory;

  @NonNull
  public final IconComponent icMenu;

  @NonNull
  public final IconComponent icMySSG;

  @NonNull
  public final IconComponent icPromotion;

  @NonNull
  public final Space sAnchor;

  @NonNull
  public final Space sAnchor1;

  @NonNull
  public final Space sDynamicAnchor;

  @NonNull
  public final SimpleDraweeView sdHistoryThumbnail;

  @NonNull
  public final TextView tvDeliveryCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvMenuNew;

  @NonNull
  public final TextView tvMySSG;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionNew;

  @NonNull
  public final View vFrame;

  /**
   * Only assigns fields and does no checks, so callers that skip bind must supply non-null views
   * themselves.
   */
  public MainAppBarBinding(@NonNull View rootView, @NonNull ImageView btnHome,
      @NonNull IconComponent icHistory, @NonNull IconComponent icMenu,
      @NonNull IconComponent icMySSG, @NonNull IconComponent icPromotion, @NonNull Space sAnchor,
      @NonNull Space sAnchor1, @NonNull Space sDynamicAnchor,
      @NonNull SimpleDraweeView sdHistoryThumbnail, @NonNull TextView tvDeliveryCount,
      @NonNull TextView tvHistory, @NonNull TextView tvMenu, @NonNull TextView tvMenuNew,
      @NonNull TextView tvMySSG, @NonNull TextView tvPromotion, @NonNull TextView tvPromotionNew,
      @NonNull View vFrame) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.icHistory = icHistory;
    this.icMenu = icMenu;
    this.icMySSG = icMySSG;
    this.icPromotion = icPromotion;
    this.sAnchor = sAnchor;
    this.sAnchor1 = sAnchor1;
    this.sDynamicAnchor = sDynamicAnchor;
    this.sdHistoryThumbnail = sdHistoryThumbnail;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvHistory = tvHistory;
    this.tvMenu = tvMenu;
    this.tvMenuNew = tvMenuNew;
    this.tvMySSG = tvMySSG;
    this.tvPromotion = tvPromotion;
    this.tvPromotionNew = tvPromotionNew;
    this.vFrame = vFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached directly to it; without a parent there
    // would be no root for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so the returned
    // value is ignored and the parent itself becomes the binding's root.
    inflater.inflate(LayoutIds.view_main_appbar, parent);
    return bind(parent);
  }

  @NonNull
  public static MainAppBarBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so when a lookup fails and the block is left, the
    // error below reports exactly the view that was missing.
    int id;
    // Each lookup either continues or breaks out of this labeled block, and reaching the return at
    // its end means all seventeen views were found. For example, if btnHome exists but icHistory
    // does not, id still equals ViewIds.icHistory when control leaves the block.
    missingId: {
      id = ViewIds.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = ViewIds.icHistory;
      IconComponent icHistory = ViewBindings.findChildViewById(rootView, id);
      if (icHistory == null) {
        break missingId;
      }

      id = ViewIds.icMenu;
      IconComponent icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = ViewIds.icMySSG;
      IconComponent icMySSG = ViewBindings.findChildViewById(rootView, id);
      if (icMySSG == null) {
        break missingId;
      }

      id = ViewIds.icPromotion;
      IconComponent icPromotion = ViewBindings.findChildViewById(rootView, id);
      if (icPromotion == null) {
        break missingId;
      }

      id = ViewIds.sAnchor;
      Space sAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sAnchor == null) {
        break missingId;
      }

      id = ViewIds.sAnchor1;
      Space sAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (sAnchor1 == null) {
        break missingId;
      }

      id = ViewIds.sDynamicAnchor;
      Space sDynamicAnchor = ViewBindings.findChildViewById(rootView, id);
      if (sDynamicAnchor == null) {
        break missingId;
      }

      id = ViewIds.sdHistoryThumbnail;
      SimpleDraweeView sdHistoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sdHistoryThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryCount;
      TextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = ViewIds.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = ViewIds.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = ViewIds.tvMenuNew;
      TextView tvMenuNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNew == null) {
        break missingId;
      }

      id = ViewIds.tvMySSG;
      TextView tvMySSG = ViewBindings.findChildViewById(rootView, id);
      if (tvMySSG == null) {
        break missingId;
      }

      id = ViewIds.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = ViewIds.tvPromotionNew;
      TextView tvPromotionNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionNew == null) {
        break missingId;
      }

      id = ViewIds.vFrame;
      View vFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFrame == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order field by field, since several
      // share a type, such as the seven TextViews, and a swap would still compile.
      return new MainAppBarBinding(rootView, btnHome, icHistory, icMenu, icMySSG, icPromotion,
          sAnchor, sAnchor1, sDynamicAnchor, sdHistoryThumbnail, tvDeliveryCount, tvHistory, tvMenu,
          tvMenuNew, tvMySSG, tvPromotion, tvPromotionNew, vFrame);
    }
    // Only reached after a break; the resource name of the failed ID makes the exception message
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
