/*
 * Holds the views of the item_flight_tab_item layout: a root ConstraintLayout with a filter
 * TextView and a TripWheelListView inside it. Callers can inflate the layout through one of the
 * inflate overloads, which all end in bind, or pass an already inflated view straight to bind.
 * bind looks up both children under the root and builds the holder, so every field is set once and
 * is never null afterwards.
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

import com.minolio.feature.nontemplate.trip.ui.unit.tab.wheel.TripWheelListView;

public final class FlightTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TripWheelListView vWheelList;

  public FlightTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFilter,
      @NonNull TripWheelListView vWheelList) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
    this.vWheelList = vWheelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, and attaching happens on the
    // next lines. So parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_flight_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vWheelList;
      TripWheelListView vWheelList = ViewBindings.findChildViewById(rootView, id);
      if (vWheelList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FlightTabItemBinding((ConstraintLayout) rootView, tvFilter, vWheelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
