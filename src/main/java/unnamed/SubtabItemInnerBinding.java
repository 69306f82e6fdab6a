/*
 * Binds the inner subtab item layout. inflate creates the ConstraintLayout tree and hands its root
 * to bind, which finds an image view, two text views and a plain View by id in a fixed order. The
 * first view not found stops the search and is named in a NullPointerException; otherwise all four
 * are stored with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class SubtabItemInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvItem;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vNew;

  public SubtabItemInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvItem, @NonNull TextView tvAd, @NonNull TextView tvItem,
      @NonNull View vNew) {
    this.rootView = rootView;
    this.sdvItem = sdvItem;
    this.tvAd = tvAd;
    this.tvItem = tvItem;
    this.vNew = vNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtabItemInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtabItemInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a parent provide layout params. attachToParent true then adds the
    // view by hand and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_t_subtab04_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtabItemInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves id on the missing view. For
      // example, if tvAd is absent, sdvItem was found, and tvItem and vNew are never searched.
      id = ViewIds.sdvItem;
      SimpleDraweeView sdvItem = ViewBindings.findChildViewById(rootView, id);
      if (sdvItem == null) {
        break missingId;
      }

      id = ViewIds.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = ViewIds.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = ViewIds.vNew;
      View vNew = ViewBindings.findChildViewById(rootView, id);
      if (vNew == null) {
        break missingId;
      }

      return new SubtabItemInnerBinding((ConstraintLayout) rootView, sdvItem, tvAd, tvItem, vNew);
    }
    // Reached only via a break; converts the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
