/*
 * Holds typed references to the views of a list-item layout whose root is a ConstraintLayout
 * containing a button component and a text view. Both inflate methods build a detached view tree,
 * attach it on request, then pass it to bind. bind looks up each child by id and throws, naming
 * the id's resource, if either is absent.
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

import com.tool.component.ButtonComponent;

public final class ItemCompareSelectTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent icInfo;

  @NonNull
  public final TextView tvTabNm;

  public ItemCompareSelectTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent icInfo, @NonNull TextView tvTabNm) {
    this.rootView = rootView;
    this.icInfo = icInfo;
    this.tvTabNm = tvTabNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareSelectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareSelectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the inflated root, not the parent, is
    // returned to bind. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.item_item_compare_select_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareSelectTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found,
    // so the message after the block names it.
    missingId: {
      id = ViewIds.icInfo;
      ButtonComponent icInfo = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = ViewIds.tvTabNm;
      TextView tvTabNm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabNm == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ItemCompareSelectTabBinding((ConstraintLayout) rootView, icInfo, tvTabNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
