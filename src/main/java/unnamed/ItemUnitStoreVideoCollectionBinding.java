/*
 * Holds typed references to the views of the item_unit_store_video_collection layout: a
 * ConstraintLayout root with two guidelines, an image, four text views and an ad icon. Callers
 * either inflate the layout, which then binds it, or bind a root that is already inflated. bind
 * looks up each child by id and creates the holder only when every child is found; otherwise it
 * throws and names the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class ItemUnitStoreVideoCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final AdIconView vAdIcon;

  public ItemUnitStoreVideoCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2,
      @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2,
      @NonNull AdIconView vAdIcon) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.sdvImage = sdvImage;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.vAdIcon = vAdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitStoreVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitStoreVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added afterwards only when
    // attachToParent is true; that path needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.item_unit_store_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitStoreVideoCollectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error reports only
      // the first one, glEnd before glStart and so on.
      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = ViewIds.vAdIcon;
      AdIconView vAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAdIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the given root is the
      // layout's ConstraintLayout, and any other view type throws ClassCastException.
      return new ItemUnitStoreVideoCollectionBinding((ConstraintLayout) rootView, glEnd, glStart,
          sdvImage, tvMainTitle1, tvMainTitle2, tvSubTitle1, tvSubTitle2, vAdIcon);
    }
    // The id kept from the failed lookup is turned into its resource name, so the message names
    // the absent view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
