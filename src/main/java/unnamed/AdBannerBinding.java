/*
 * Ties the views of one banner layout to typed fields so callers reach them without repeated
 * lookups. A caller either inflates the layout through inflate, which hands the new root to bind,
 * or passes an already inflated root to bind directly. bind finds fourteen children by ID, and the
 * root itself fills the other two of the sixteen fields. It then builds the binding, or throws
 * when any required child is absent instead of returning a partial binding. All fields are public
 * and final, set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;
import com.tool.component.ButtonComponent;
import com.video.view.AutoVideoView;

public final class AdBannerBinding implements ViewBinding {
  /**
   * bind fills this field and clAdBanner from the same rootView, so through bind they are one
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AutoVideoView avvBanner;

  @NonNull
  public final AdIconView btnAd;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ButtonComponent btnLink;

  @NonNull
  public final ConstraintLayout clAdBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clDrag;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final SimpleDraweeView imgBottom;

  @NonNull
  public final ImageView imgDragArrow;

  @NonNull
  public final SimpleDraweeView imgDragBottom;

  @NonNull
  public final SimpleDraweeView imgDragMiddle;

  @NonNull
  public final ImageView imgTooltip;

  @NonNull
  public final SimpleDraweeView sdBanner;

  @NonNull
  public final TextView vShadow;

  /**
   * Stores the views as given with no checks; bind is the path that makes sure each argument was
   * found. Arguments follow field order, with rootView first.
   */
  public AdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvBanner,
      @NonNull AdIconView btnAd, @NonNull Button btnClose, @NonNull ButtonComponent btnLink,
      @NonNull ConstraintLayout clAdBanner, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clDrag, @NonNull FrameLayout flDrag,
      @NonNull SimpleDraweeView imgBottom, @NonNull ImageView imgDragArrow,
      @NonNull SimpleDraweeView imgDragBottom, @NonNull SimpleDraweeView imgDragMiddle,
      @NonNull ImageView imgTooltip, @NonNull SimpleDraweeView sdBanner,
      @NonNull TextView vShadow) {
    this.root = rootView;
    this.avvBanner = avvBanner;
    this.btnAd = btnAd;
    this.btnClose = btnClose;
    this.btnLink = btnLink;
    this.clAdBanner = clAdBanner;
    this.clBanner = clBanner;
    this.clDrag = clDrag;
    this.flDrag = flDrag;
    this.imgBottom = imgBottom;
    this.imgDragArrow = imgDragArrow;
    this.imgDragBottom = imgDragBottom;
    this.imgDragMiddle = imgDragMiddle;
    this.imgTooltip = imgTooltip;
    this.sdBanner = sdBanner;
    this.vShadow = vShadow;
  }

  /**
   * Returns the root to satisfy ViewBinding, so generic code can attach or inspect the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater builds no layout params from a
   * parent for the root.
   */
  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below. With attachToRoot false the inflater
    // returns the inflated view rather than parent, so bind receives the layout's own root.
    View root = inflater.inflate(LayoutIds.item_menu_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; breaks out with the ID of the first one missing.
    int id;
    // id is set before each lookup, so when a break runs it still names the view that failed. For
    // example, a missing btnClose leaves id at ViewIds.btnClose, and later children such as
    // btnLink are never searched.
    missingId: {
      id = ViewIds.avvBanner;
      AutoVideoView avvBanner = ViewBindings.findChildViewById(rootView, id);
      if (avvBanner == null) {
        break missingId;
      }

      id = ViewIds.btnAd;
      AdIconView btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = ViewIds.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnLink;
      ButtonComponent btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // The root is taken as this field rather than searched for. A root that is not a
      // ConstraintLayout fails here with ClassCastException, after the first four lookups have
      // already succeeded.
      ConstraintLayout clAdBanner = (ConstraintLayout) rootView;

      id = ViewIds.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = ViewIds.clDrag;
      ConstraintLayout clDrag = ViewBindings.findChildViewById(rootView, id);
      if (clDrag == null) {
        break missingId;
      }

      id = ViewIds.flDrag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = ViewIds.imgBottom;
      SimpleDraweeView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = ViewIds.imgDragArrow;
      ImageView imgDragArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDragArrow == null) {
        break missingId;
      }

      id = ViewIds.imgDragBottom;
      SimpleDraweeView imgDragBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgDragBottom == null) {
        break missingId;
      }

      id = ViewIds.imgDragMiddle;
      SimpleDraweeView imgDragMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgDragMiddle == null) {
        break missingId;
      }

      id = ViewIds.imgTooltip;
      ImageView imgTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltip == null) {
        break missingId;
      }

      id = ViewIds.sdBanner;
      SimpleDraweeView sdBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdBanner == null) {
        break missingId;
      }

      id = ViewIds.vShadow;
      TextView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; rootView is cast again for
      // the root parameter.
      return new AdBannerBinding((ConstraintLayout) rootView, avvBanner, btnAd, btnClose, btnLink,
          clAdBanner, clBanner, clDrag, flDrag, imgBottom, imgDragArrow, imgDragBottom,
          imgDragMiddle, imgTooltip, sdBanner, vShadow);
    }
    // Reached only through a break. The resource name of the id left from the failed lookup gives
    // a readable message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
