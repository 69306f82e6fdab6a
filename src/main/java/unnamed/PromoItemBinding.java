/*
 * Gives typed access to the seven child views of the promo_item layout under a FrameLayout root.
 * They are a CountDownTextView, a ConstraintLayout, an AppCompatImageView, two SimpleDraweeViews,
 * a TextView and an AppCompatTextView. inflate creates the tree and hands it to bind, which looks
 * the children up by ID in the order the fields are declared. It returns a binding only when none
 * is missing. clRoot is looked up as a child, so it is a separate view from the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.viewlib.CountDownTextView;

/**
 * Binding for R.layout.promo_item; bind returns one only if every child view below is found.
 */
public final class PromoItemBinding implements ViewBinding {
  /**
   * The FrameLayout that getRoot returns; it is not among the looked-up views.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final SimpleDraweeView sdvTesterBtn;

  @NonNull
  public final TextView tvBtnNm;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  private PromoItemBinding(@NonNull FrameLayout rootView, @NonNull CountDownTextView tvCountDown, @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBackground, @NonNull SimpleDraweeView sdvImage, @NonNull SimpleDraweeView sdvTesterBtn, @NonNull TextView tvBtnNm, @NonNull AppCompatTextView tvMainTitle) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.clRoot = clRoot;
    this.ivBackground = ivBackground;
    this.sdvImage = sdvImage;
    this.sdvTesterBtn = sdvTesterBtn;
    this.tvBtnNm = tvBtnNm;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it;
   * either way the binding is built from the same inflated root.
   */
  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Only the root's descendants are searched, so each ID must belong to a view inside the
      // FrameLayout.
      id = R.id.tvCountDown;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // sdvTesterBtn has the same type as sdvImage and only its ID tells them apart, so swapping
      // the two IDs in the layout would bind each field to the other image.
      id = R.id.sdvTesterBtn;
      SimpleDraweeView sdvTesterBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdvTesterBtn == null) {
        break missingId;
      }

      id = R.id.tvBtnNm;
      TextView tvBtnNm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNm == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all seven lookups, so a root of another type gives
      // ClassCastException instead of the missing-view message.
      return new PromoItemBinding((FrameLayout) rootView, tvCountDown, clRoot, ivBackground, sdvImage, sdvTesterBtn, tvBtnNm, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
