/*
 * View binding for the item_menu_shop_banner layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the three required children by id and stores them with the root in
 * final fields. A missing child aborts with a NullPointerException naming the absent id, so a
 * caller gets a complete binding or nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMenuShopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final SimpleDraweeView sdImg;

  @NonNull
  public final AppCompatTextView textItem;

  public ItemMenuShopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLabel, @NonNull SimpleDraweeView sdImg,
      @NonNull AppCompatTextView textItem) {
    this.rootView = rootView;
    this.imgLabel = imgLabel;
    this.sdImg = sdImg;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuShopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without
    // attaching the view. Attaching is done explicitly below.
    View root = inflater.inflate(LayoutIds.item_menu_shop_banner, parent, false);
    // True requires a non-null parent. The one-argument inflate passes null and false, so its root
    // stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuShopBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out of this labelled block with id still
    // holding that view's id, and the later lookups are skipped.
    missingId: {
      id = ViewIds.img_label;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = ViewIds.sdImg;
      SimpleDraweeView sdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdImg == null) {
        break missingId;
      }

      id = ViewIds.text_item;
      AppCompatTextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ItemMenuShopBannerBinding((ConstraintLayout) rootView, imgLabel, sdImg, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
