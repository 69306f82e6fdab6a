/*
 * Holds typed references to the views of the delivery widget item layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout unattached, add it to the parent only
 * on request, then pass the root to bind. bind looks up the five required children by ID in a
 * fixed order and builds the binding only when every one is found; otherwise it throws naming the
 * first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureFrameLayout;

public final class DeliveryWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier bPadding;

  @NonNull
  public final ButtonComponent btnTitle;

  @NonNull
  public final ConfigureFrameLayout flRoot;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final AppCompatTextView tvDesc;

  public DeliveryWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bPadding,
      @NonNull ButtonComponent btnTitle, @NonNull ConfigureFrameLayout flRoot,
      @NonNull RecyclerView rvWidget, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.bPadding = bPadding;
    this.btnTitle = btnTitle;
    this.flRoot = flRoot;
    this.rvWidget = rvWidget;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout itself rather than the parent,
    // so bind receives the layout root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_t_delivery_widget_03, parent, false);
    // When attachToParent is true the parent must be non-null; the one-argument overload passes a
    // null parent with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryWidgetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // view that was not found, which the message below reports.
    int id;
    missingId: {
      id = ViewIds.bPadding;
      Barrier bPadding = ViewBindings.findChildViewById(rootView, id);
      if (bPadding == null) {
        break missingId;
      }

      id = ViewIds.btnTitle;
      ButtonComponent btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = ViewIds.flRoot;
      ConfigureFrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = ViewIds.rvWidget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      return new DeliveryWidgetBinding((ConstraintLayout) rootView, bPadding, btnTitle, flRoot,
          rvWidget, tvDesc);
    }
    // getResourceName turns the numeric ID into its resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
