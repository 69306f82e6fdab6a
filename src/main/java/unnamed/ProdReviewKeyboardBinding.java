/*
 * Maps the review keyboard layout's five children with ids onto fields. inflate builds the root
 * and passes it to bind, which finds each child in order. bind returns an instance only when all
 * five are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.prod_review_keyboard; bind returns one only if every child view below is
 * found.
 */
public final class ProdReviewKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vOnTheKeyboard;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvClose;

  private ProdReviewKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull View vOnTheKeyboard, @NonNull ImageView ivAlbum, @NonNull ImageView ivCamera, @NonNull ImageView ivVideo, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.vOnTheKeyboard = vOnTheKeyboard;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivVideo = ivVideo;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdReviewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdReviewKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_review_keyboard, parent, false);
    // Requires a non-null parent when true; the root is added after inflation, so the binding
    // still wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdReviewKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vOnTheKeyboard;
      // A null result breaks out of the labelled block with id still set, skipping the remaining
      // lookups.
      View vOnTheKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vOnTheKeyboard == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ProdReviewKeyboardBinding((ConstraintLayout) rootView, vOnTheKeyboard, ivAlbum, ivCamera, ivVideo, tvClose);
    }
    // For example, if ivCamera is absent, id is R.id.ivCamera here and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
