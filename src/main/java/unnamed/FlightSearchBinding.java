/*
 * Holds the views of the flight search layout and binds them from an inflated root. inflate always
 * inflates unattached and adds the root to the parent itself, then hands the root to bind. bind
 * looks up each child by id, in a fixed order, and builds the binding only when all twelve are
 * present. Otherwise it throws with the name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.flightsearch.presentation.unit.topinfo.util.FlightJourneyView;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.flight_search; bind returns one only if every child view below is found.
 */
public final class FlightSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The included reservation category layout is exposed as its own binding rather than as a bare
   * view.
   */
  @NonNull
  public final ReservationCategoryBinding layoutReservationCategory;

  @NonNull
  public final FlightJourneyView firstJourney;

  @NonNull
  public final ButtonComponent btnJourneyAdd;

  @NonNull
  public final LinearLayout layoutJourneyAddItem;

  @NonNull
  public final LinearLayout layoutSeatInfo;

  @NonNull
  public final LinearLayout layoutDirectTrip;

  @NonNull
  public final ImageView ivDirectTrip;

  @NonNull
  public final ButtonComponent btnSearchPlaneTicket;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final LinearLayout layoutJourneyAdd;

  @NonNull
  public final TextView tvSeatInfo1;

  @NonNull
  public final View seatDot;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FlightSearchBinding(@NonNull FrameLayout rootView, @NonNull ReservationCategoryBinding layoutReservationCategory, @NonNull FlightJourneyView firstJourney, @NonNull ButtonComponent btnJourneyAdd, @NonNull LinearLayout layoutJourneyAddItem, @NonNull LinearLayout layoutSeatInfo, @NonNull LinearLayout layoutDirectTrip, @NonNull ImageView ivDirectTrip, @NonNull ButtonComponent btnSearchPlaneTicket, @NonNull TextView tvSeatInfo, @NonNull LinearLayout layoutJourneyAdd, @NonNull TextView tvSeatInfo1, @NonNull View seatDot) {
    this.rootView = rootView;
    this.layoutReservationCategory = layoutReservationCategory;
    this.firstJourney = firstJourney;
    this.btnJourneyAdd = btnJourneyAdd;
    this.layoutJourneyAddItem = layoutJourneyAddItem;
    this.layoutSeatInfo = layoutSeatInfo;
    this.layoutDirectTrip = layoutDirectTrip;
    this.ivDirectTrip = ivDirectTrip;
    this.btnSearchPlaneTicket = btnSearchPlaneTicket;
    this.tvSeatInfo = tvSeatInfo;
    this.layoutJourneyAdd = layoutJourneyAdd;
    this.tvSeatInfo1 = tvSeatInfo1;
    this.seatDot = seatDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.flight_search, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root comes back whether or not it was attached, so getRoot is the inflated layout
    // itself.
    return bind(root);
  }

  @NonNull
  public static FlightSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutReservationCategory;
      View layoutReservationCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutReservationCategoryRoot == null) {
        break missingId;
      }
      // The include's own binding runs its own lookups, so a gap inside it surfaces from that
      // binding's bind.
      ReservationCategoryBinding layoutReservationCategory = ReservationCategoryBinding.bind(layoutReservationCategoryRoot);

      id = R.id.firstJourney;
      // findChildViewById also matches the root view itself if the root carries the id.
      FlightJourneyView firstJourney = ViewBindings.findChildViewById(rootView, id);
      if (firstJourney == null) {
        break missingId;
      }

      id = R.id.btnJourneyAdd;
      ButtonComponent btnJourneyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnJourneyAdd == null) {
        break missingId;
      }

      id = R.id.layoutJourneyAddItem;
      LinearLayout layoutJourneyAddItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneyAddItem == null) {
        break missingId;
      }

      id = R.id.layoutSeatInfo;
      LinearLayout layoutSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeatInfo == null) {
        break missingId;
      }

      id = R.id.layoutDirectTrip;
      LinearLayout layoutDirectTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectTrip == null) {
        break missingId;
      }

      id = R.id.ivDirectTrip;
      ImageView ivDirectTrip = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectTrip == null) {
        break missingId;
      }

      id = R.id.btnSearchPlaneTicket;
      ButtonComponent btnSearchPlaneTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPlaneTicket == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.layoutJourneyAdd;
      LinearLayout layoutJourneyAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneyAdd == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo1;
      TextView tvSeatInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo1 == null) {
        break missingId;
      }

      id = R.id.seatDot;
      View seatDot = ViewBindings.findChildViewById(rootView, id);
      if (seatDot == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so binding a layout whose root is some other type fails
      // here.
      return new FlightSearchBinding((FrameLayout) rootView, layoutReservationCategory, firstJourney, btnJourneyAdd, layoutJourneyAddItem, layoutSeatInfo, layoutDirectTrip, ivDirectTrip, btnSearchPlaneTicket, tvSeatInfo, layoutJourneyAdd, tvSeatInfo1, seatDot);
    }
    // getResourceName returns the package-qualified id name, for example package:id/tvSeatInfo, so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, so the @NonNull
    // fields are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
