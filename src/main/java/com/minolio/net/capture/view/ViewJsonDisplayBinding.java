/*
 * View binding for the view_json_display layout. inflate attaches the layout's views to the parent
 * and then binds the parent itself as the root. bind finds etJson, hScrollView and vScrollView
 * among the root's children, in that order. The first one it cannot find makes it throw.
 */
package com.minolio.net.capture.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.net.capture.R;

/**
 * Binding of view_json_display (hScrollView, vScrollView, etJson), inflated into the view that
 * hosts it.
 */
public final class ViewJsonDisplayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinkManagingEditText etJson;

  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final NestedScrollView vScrollView;

  private ViewJsonDisplayBinding(@NonNull View rootView, @NonNull LinkManagingEditText etJson,
      @NonNull HorizontalScrollView hScrollView, @NonNull NestedScrollView vScrollView) {
    this.rootView = rootView;
    this.etJson = etJson;
    this.hScrollView = hScrollView;
    this.vScrollView = vScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJsonDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With attachToRoot true, the views become children of parent; the returned view is not used.
    inflater.inflate(R.layout.view_json_display, parent, true);
    // parent, not a view of the layout, becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewJsonDisplayBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the code after the block knows which view was missing.
    int id;
    // A break out of this block means a lookup failed; falling through to the return means all
    // three views were found.
    missingId: {
      id = R.id.etJson;
      LinkManagingEditText etJson = ViewBindings.findChildViewById(rootView, id);
      if (etJson == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      HorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.vScrollView;
      NestedScrollView vScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vScrollView == null) {
        break missingId;
      }

      return new ViewJsonDisplayBinding(rootView, etJson, hScrollView, vScrollView);
    }
    // Only the first missing view is named. For example, if etJson is found but hScrollView is
    // not, id still holds R.id.hScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
