/*
 * Binds an event item layout into typed fields: a guideline, an image view, and date, title and
 * type text views under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, then call bind. bind finds each child by id in a fixed
 * order and stops at the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemCollectionLayerEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  public ItemCollectionLayerEventBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline glLeft, @NonNull SimpleDraweeView sdImage, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.root = root;
    this.glLeft = glLeft;
    this.sdImage = sdImage;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionLayerEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionLayerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_collection_layer_event, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, so callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionLayerEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other view type fails this cast with
      // ClassCastException, even after all five lookups succeed.
      return new ItemCollectionLayerEventBinding((ConstraintLayout) rootView, glLeft, sdImage,
          tvDate, tvTitle, tvType);
    }
    // id names the first failed lookup. For example, if glLeft and sdImage exist but tvDate does
    // not, the message names ViewIds.tvDate and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
