/*
 * Gives typed access to the ten views of a layout whose root is a merge tag. inflate adds the
 * layout's children straight into the given parent, and bind then looks them up inside that
 * parent. The parent itself becomes the binding's root. bind checks the views one by one in field
 * order and throws as soon as one is absent, naming its resource. Every view in the second row,
 * including sdvSubIcon, tvSubTitle, tvSubAdvert and ivSubArrow, is required just like the first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.group; bind returns one only if every child view below is found.
 */
public final class GroupBinding implements ViewBinding {
  /**
   * A plain View because, with a merge layout, the root is the parent the children were added to,
   * not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTitleBg;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SimpleDraweeView sdImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SimpleDraweeView sdvSubIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubAdvert;

  @NonNull
  public final ImageView ivSubArrow;

  /**
   * Private, so the only way to get an instance is through bind, after all ten views have been
   * found.
   */
  private GroupBinding(@NonNull View rootView, @NonNull FrameLayout flTitleBg, @NonNull ConstraintLayout clContainer, @NonNull SimpleDraweeView sdImg, @NonNull TextView tvTitle, @NonNull TextView tvAdvert, @NonNull ImageView ivArrow, @NonNull SimpleDraweeView sdvSubIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvSubAdvert, @NonNull ImageView ivSubArrow) {
    this.rootView = rootView;
    this.flTitleBg = flTitleBg;
    this.clContainer = clContainer;
    this.sdImg = sdImg;
    this.tvTitle = tvTitle;
    this.tvAdvert = tvAdvert;
    this.ivArrow = ivArrow;
    this.sdvSubIcon = sdvSubIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvSubAdvert = tvSubAdvert;
    this.ivSubArrow = ivSubArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or whichever view bind was called with, so removing it
    // removes more than this layout.
    return rootView;
  }

  @NonNull
  public static GroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      // The check runs before inflating so a null from a Java caller fails with "parent" as the
      // message. A merge layout cannot be inflated without a parent to attach to anyway.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge root needs; nothing is returned,
    // because the children now live directly in parent.
    inflater.inflate(R.layout.group, parent);
    // bind searches parent's children, so the ids must be found among the views just added.
    return bind(parent);
  }

  @NonNull
  public static GroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // flTitleBg is checked first, so a layout lacking several views reports flTitleBg ahead of
      // any later one.
      id = R.id.flTitleBg;
      FrameLayout flTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBg == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.sdImg;
      SimpleDraweeView sdImg = ViewBindings.findChildViewById(rootView, id);
      if (sdImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvert;
      TextView tvAdvert = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvert == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The sub views are not optional: a layout without sdvSubIcon throws here even when the
      // first row is complete.
      id = R.id.sdvSubIcon;
      SimpleDraweeView sdvSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvSubIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubAdvert;
      TextView tvSubAdvert = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAdvert == null) {
        break missingId;
      }

      id = R.id.ivSubArrow;
      ImageView ivSubArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubArrow == null) {
        break missingId;
      }

      // No cast is made, unlike the bindings whose root is a FrameLayout, so any view holding the
      // ten children works as the root.
      return new GroupBinding(rootView, flTitleBg, clContainer, sdImg, tvTitle, tvAdvert, ivArrow, sdvSubIcon, tvSubTitle, tvSubAdvert, ivSubArrow);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
