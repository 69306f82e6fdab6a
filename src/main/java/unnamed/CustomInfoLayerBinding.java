/*
 * View binding for the pd_fragment_review_custom_info_layer layout, holding typed references to
 * its root ConstraintLayout and five required child views. Callers either inflate the layout,
 * which always ends in bind, or call bind directly on a view that already exists. bind looks up
 * each child by ID in a fixed order and throws NullPointerException naming the first ID it cannot
 * find, so any instance it returns has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class CustomInfoLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnClose;

  @NonNull
  public final ButtonComponent btnPrev;

  @NonNull
  public final RecyclerView rvAttr;

  @NonNull
  public final Space sTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no lookup or null check, so a binding built here
   * directly has none of the guarantees that bind enforces.
   */
  public CustomInfoLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnClose, @NonNull ButtonComponent btnPrev,
      @NonNull RecyclerView rvAttr, @NonNull Space sTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrev = btnPrev;
    this.rvAttr = rvAttr;
    this.sTop = sTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the root's layout params while
    // leaving the add to the next step, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pd_fragment_review_custom_info_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoLayerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the ID that failed; for
    // example, if btnPrev is absent, id equals R.id.btnPrev when the block exits.
    int id;
    missingId: {
      id = R.id.btnClose;
      ButtonComponent btnClose = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ButtonComponent btnPrev = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.rvAttr;
      RecyclerView rvAttr = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttr == null) {
        break missingId;
      }

      id = R.id.sTop;
      Space sTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new CustomInfoLayerBinding((ConstraintLayout) rootView, btnClose, btnPrev, rvAttr,
          sTop, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
