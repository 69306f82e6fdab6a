/*
 * Binds a product row under a ConstraintLayout root: an image, a count, item and option names, and
 * a sold-out label. inflate builds the view tree from item_progress_bar_product and hands it to
 * bind. bind resolves the five children in a fixed order and either returns a binding holding all
 * of them or throws with the name of the first id it did not find.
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

public final class ProgressBarProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvItemNm;

  @NonNull
  public final TextView tvOptionNm;

  @NonNull
  public final TextView tvSoldOut;

  public ProgressBarProductItemBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView sdImage, @NonNull TextView tvCount, @NonNull TextView tvItemNm,
      @NonNull TextView tvOptionNm, @NonNull TextView tvSoldOut) {
    this.root = root;
    this.sdImage = sdImage;
    this.tvCount = tvCount;
    this.tvItemNm = tvItemNm;
    this.tvOptionNm = tvOptionNm;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBarProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view afterwards by hand, so attachToParent set to true
    // needs a non-null parent. With false, the view is left detached for the caller.
    View root = inflater.inflate(LayoutIds.item_progress_bar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarProductItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If sdImage and tvCount resolve but tvItemNm does not, id is
      // ViewIds.tvItemNm when the block is left.
      id = ViewIds.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm;
      TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = ViewIds.tvOptionNm;
      TextView tvOptionNm = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNm == null) {
        break missingId;
      }

      id = ViewIds.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // rootView itself becomes root, so it must be this layout's ConstraintLayout root.
      return new ProgressBarProductItemBinding((ConstraintLayout) rootView, sdImage, tvCount,
          tvItemNm, tvOptionNm, tvSoldOut);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
