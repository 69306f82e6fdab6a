/*
 * Wraps the views of the item_img_banner layout. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up thirteen child views by id in a fixed order and stops at
 * the first absent one. It then either builds a binding holding all thirteen or throws with that
 * view's resource name. Callers read the views through the public final fields and the FrameLayout
 * root through getRoot; the binding only holds references and sets nothing on the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_img_banner; bind returns one only if every child view below is found.
 */
public final class ItemImgBannerBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, after a cast; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBlurBackground;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final TextView tvBlackLabel;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvMainTitle02;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final View vMargin40;

  @NonNull
  public final View vMargin60;

  /**
   * Private, so only bind constructs it, and only after all thirteen lookups have returned
   * non-null; this is what makes every public field safe to use without a null check.
   */
  private ItemImgBannerBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdvBlurBackground, @NonNull LinearLayout layoutBanner, @NonNull SimpleDraweeView sdvBanner, @NonNull TextView tvBlackLabel, @NonNull TextView tvMainTitle01, @NonNull TextView tvMainTitle02, @NonNull LinearLayout layoutBtn, @NonNull ImageView ivLocation, @NonNull TextView tvLocation, @NonNull TextView tvBtn, @NonNull ImageView ivBtn, @NonNull View vMargin40, @NonNull View vMargin60) {
    this.rootView = rootView;
    this.sdvBlurBackground = sdvBlurBackground;
    this.layoutBanner = layoutBanner;
    this.sdvBanner = sdvBanner;
    this.tvBlackLabel = tvBlackLabel;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvMainTitle02 = tvMainTitle02;
    this.layoutBtn = layoutBtn;
    this.ivLocation = ivLocation;
    this.tvLocation = tvLocation;
    this.tvBtn = tvBtn;
    this.ivBtn = ivBtn;
    this.vMargin40 = vMargin40;
    this.vMargin60 = vMargin60;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_img_banner, parent, false);
    // A true flag needs a non-null parent; with a null one, addView throws NullPointerException
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBannerBinding bind(@NonNull View rootView) {
    // Has no initializer; Java still accepts its use after the labeled block because every break
    // follows an assignment to it.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookup order matches the field order, and the first failure ends the search.
      id = R.id.sdvBlurBackground;
      SimpleDraweeView sdvBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBlurBackground == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // For example, if the layout lacks both sdvBanner and vMargin60, the break here leaves id as
      // R.id.sdvBanner. The message then names sdvBanner, and vMargin60 is never looked up.
      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.tvBlackLabel;
      TextView tvBlackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackLabel == null) {
        break missingId;
      }

      id = R.id.tvMainTitle01;
      TextView tvMainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle02;
      TextView tvMainTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle02 == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.vMargin40;
      View vMargin40 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin40 == null) {
        break missingId;
      }

      // This is the last of the thirteen lookups, so passing this check means every view was
      // found.
      id = R.id.vMargin60;
      View vMargin60 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin60 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, even though
      // every child was found.
      return new ItemImgBannerBinding((FrameLayout) rootView, sdvBlurBackground, layoutBanner, sdvBanner, tvBlackLabel, tvMainTitle01, tvMainTitle02, layoutBtn, ivLocation, tvLocation, tvBtn, ivBtn, vMargin40, vMargin60);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException here even though nothing was dereferenced; the message is
    // the only clue to which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
