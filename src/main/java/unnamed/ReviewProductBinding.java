/*
 * Wraps the list_item_review_product layout, a FrameLayout root holding a SimpleDraweeView, a
 * TextView and an AppCompatTextView, and exposes each of them as a final field. The
 * single-argument inflate passes a null parent with no attach. The three-argument inflate inflates
 * the layout, optionally adds it to the parent, then calls bind. bind looks up the image, the item
 * name and the option name in that order and builds the binding only if all three exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.list_item_review_product; bind returns one only if every child view below is found.
 */
public final class ReviewProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIitem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final AppCompatTextView tvOptionName;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked as non-null.
   */
  private ReviewProductBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView imgIitem, @NonNull TextView tvItemName,
      @NonNull AppCompatTextView tvOptionName) {
    this.rootView = rootView;
    this.imgIitem = imgIitem;
    this.tvItemName = tvItemName;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_product, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.imgIitem;
      SimpleDraweeView imgIitem = ViewBindings.findChildViewById(rootView, id);
      if (imgIitem == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      AppCompatTextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all three child lookups have succeeded.
      return new ReviewProductBinding((FrameLayout) rootView, imgIitem, tvItemName, tvOptionName);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
