/*
 * Holds typed references to the views of one inflated filter item layout, so callers avoid
 * repeated lookups. inflate creates the layout, optionally adds it to a parent, and hands it to
 * bind. bind looks up each required child by ID in a fixed order, and either builds the binding or
 * throws an exception naming the first missing view. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

public final class SearchPropertyFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group gpColorChip;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final Layer lyColorChip;

  @NonNull
  public final SimpleDraweeView sdColorChip;

  @NonNull
  public final ButtonComponent vFilter;

  /**
   * Only stores the given views. Callers normally obtain an instance through inflate or bind,
   * which check first that every view exists.
   */
  public SearchPropertyFilterBinding(@NonNull ConstraintLayout root, @NonNull Group gpColorChip,
      @NonNull LabelComponent lcBadge, @NonNull Layer lyColorChip,
      @NonNull SimpleDraweeView sdColorChip, @NonNull ButtonComponent vFilter) {
    this.root = root;
    this.gpColorChip = gpColorChip;
    this.lcBadge = lcBadge;
    this.lyColorChip = lyColorChip;
    this.sdColorChip = sdColorChip;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchPropertyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPropertyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so the
    // returned root is the inflated view rather than the parent. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_search_result_search_property_filter_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPropertyFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id holds the last ID
    // tried, and that is the ID the error reports.
    missingId: {
      id = ViewIds.gpColorChip;
      Group gpColorChip = ViewBindings.findChildViewById(rootView, id);
      if (gpColorChip == null) {
        break missingId;
      }

      id = ViewIds.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = ViewIds.lyColorChip;
      Layer lyColorChip = ViewBindings.findChildViewById(rootView, id);
      if (lyColorChip == null) {
        break missingId;
      }

      id = ViewIds.sdColorChip;
      SimpleDraweeView sdColorChip = ViewBindings.findChildViewById(rootView, id);
      if (sdColorChip == null) {
        break missingId;
      }

      id = ViewIds.vFilter;
      ButtonComponent vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      return new SearchPropertyFilterBinding((ConstraintLayout) rootView, gpColorChip, lcBadge,
          lyColorChip, sdColorChip, vFilter);
    }
    // getResourceName turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
