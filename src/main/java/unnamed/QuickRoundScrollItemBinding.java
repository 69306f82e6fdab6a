/*
 * Binds the quick round scroll item layout: inflate builds the tree and hands the root to bind,
 * which looks up nine children (two clickable areas, two images, two titles, two new markers and
 * an ad label) and returns them in one holder together with the root. Every field is final and set
 * from a view bind has already found, so code using a binding can read the fields without null
 * checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.quick_round_scroll_item; bind returns one only if every child view below is
 * found.
 */
public final class QuickRoundScrollItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * vClickableTop and vClickableBottom are typed as plain View, so they take click listeners
   * directly but need a cast for anything a subclass adds.
   */
  @NonNull
  public final View vClickableTop;

  @NonNull
  public final View vClickableBottom;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final SimpleDraweeView sdvImage2;

  /**
   * tvTitle2 is typed AppCompatTextView, unlike tvTitle, which is a plain TextView; code handling
   * both titles can rely only on TextView methods.
   */
  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivNew2;

  @NonNull
  public final TextView tvAd;

  /**
   * Private, so only bind creates instances, and only once all nine views are found.
   */
  private QuickRoundScrollItemBinding(@NonNull FrameLayout rootView, @NonNull View vClickableTop, @NonNull View vClickableBottom, @NonNull SimpleDraweeView sdvImage, @NonNull SimpleDraweeView sdvImage2, @NonNull AppCompatTextView tvTitle2, @NonNull ImageView ivNew, @NonNull TextView tvTitle, @NonNull ImageView ivNew2, @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.vClickableTop = vClickableTop;
    this.vClickableBottom = vClickableBottom;
    this.sdvImage = sdvImage;
    this.sdvImage2 = sdvImage2;
    this.tvTitle2 = tvTitle2;
    this.ivNew = ivNew;
    this.tvTitle = tvTitle;
    this.ivNew2 = ivNew2;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickRoundScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickRoundScrollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.quick_round_scroll_item, parent, false);
    // With attachToParent true the parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickRoundScrollItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The views are checked in constructor order; with both clickable areas absent, for example,
      // only the top one's id reaches the exception.
      id = R.id.vClickableTop;
      View vClickableTop = ViewBindings.findChildViewById(rootView, id);
      if (vClickableTop == null) {
        break missingId;
      }

      id = R.id.vClickableBottom;
      View vClickableBottom = ViewBindings.findChildViewById(rootView, id);
      if (vClickableBottom == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.sdvImage2;
      SimpleDraweeView sdvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivNew2;
      ImageView ivNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew2 == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws a
      // ClassCastException here.
      return new QuickRoundScrollItemBinding((FrameLayout) rootView, vClickableTop, vClickableBottom, sdvImage, sdvImage2, tvTitle2, ivNew, tvTitle, ivNew2, tvAd);
    }
    // id still holds the absent view's id at this point, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
