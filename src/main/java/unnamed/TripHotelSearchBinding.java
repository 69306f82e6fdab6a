/*
 * Wraps an inflated trip_hotel_search layout and holds typed references to its seventeen named
 * child views, so the hotel search form can reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each view in a fixed order and either returns a complete
 * binding or throws, naming the first view it could not find. Its references never change once
 * built, and getRoot hands back the LinearLayout at the top of the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tool.component.ButtonComponent;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import kr.co.minolio.R;

/** Binding of layout trip_hotel_search (the hotel search form). */
public final class TripHotelSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). The binding never replaces it, so it stays the
   * view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView layoutReservationCategory;

  @NonNull
  public final FrameLayout hotelSearchCityLayout;

  @NonNull
  public final TextView hotelSearchMainText;

  @NonNull
  public final TextView hotelSearchSubText;

  @NonNull
  public final FrameLayout hotelCheckInLayout;

  @NonNull
  public final TextView hotelCheckInDate;

  @NonNull
  public final ImageView nightImage;

  @NonNull
  public final FrameLayout nightLayout;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final FrameLayout hotelCheckOutLayout;

  @NonNull
  public final TextView hotelCheckOutDate;

  @NonNull
  public final LinearLayout hotelRoomLayout;

  @NonNull
  public final TextView hotelRoomCountText;

  @NonNull
  public final TextView hotelAdultCountText;

  @NonNull
  public final LinearLayout roomChildGroup;

  @NonNull
  public final TextView hotelChildCountText;

  @NonNull
  public final ButtonComponent btnSearchHotel;

  /**
   * Private so that instances come only from bind. The parameter order must match the argument
   * order of the call at the end of bind's block, since most neighbouring parameters share a type
   * and a swap would still compile.
   */
  private TripHotelSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView layoutReservationCategory, @NonNull FrameLayout hotelSearchCityLayout, @NonNull TextView hotelSearchMainText, @NonNull TextView hotelSearchSubText, @NonNull FrameLayout hotelCheckInLayout, @NonNull TextView hotelCheckInDate, @NonNull ImageView nightImage, @NonNull FrameLayout nightLayout, @NonNull TextView nightText, @NonNull FrameLayout hotelCheckOutLayout, @NonNull TextView hotelCheckOutDate, @NonNull LinearLayout hotelRoomLayout, @NonNull TextView hotelRoomCountText, @NonNull TextView hotelAdultCountText, @NonNull LinearLayout roomChildGroup, @NonNull TextView hotelChildCountText, @NonNull ButtonComponent btnSearchHotel) {
    this.rootView = rootView;
    this.layoutReservationCategory = layoutReservationCategory;
    this.hotelSearchCityLayout = hotelSearchCityLayout;
    this.hotelSearchMainText = hotelSearchMainText;
    this.hotelSearchSubText = hotelSearchSubText;
    this.hotelCheckInLayout = hotelCheckInLayout;
    this.hotelCheckInDate = hotelCheckInDate;
    this.nightImage = nightImage;
    this.nightLayout = nightLayout;
    this.nightText = nightText;
    this.hotelCheckOutLayout = hotelCheckOutLayout;
    this.hotelCheckOutDate = hotelCheckOutDate;
    this.hotelRoomLayout = hotelRoomLayout;
    this.hotelRoomCountText = hotelRoomCountText;
    this.hotelAdultCountText = hotelAdultCountText;
    this.roomChildGroup = roomChildGroup;
    this.hotelChildCountText = hotelChildCountText;
    this.btnSearchHotel = btnSearchHotel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true and adds the root afterwards, so bind
    // always runs on the layout's own root rather than on parent. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.trip_hotel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripHotelSearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the failure path after it still knows which id was being
    // looked up.
    int id;
    // Each lookup sets id first and leaves the labeled block on a null result, skipping the
    // return. Control then falls to the throw below with id still naming the missing view. Views
    // are checked in declaration order, so only the first missing one is reported.
    missingId: {
      id = R.id.layoutReservationCategory;
      // findChildViewById searches below rootView, not the root itself. The result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      RecyclerView layoutReservationCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutReservationCategory == null) {
        break missingId;
      }

      id = R.id.hotelSearchCityLayout;
      FrameLayout hotelSearchCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearchCityLayout == null) {
        break missingId;
      }

      id = R.id.hotelSearchMainText;
      TextView hotelSearchMainText = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearchMainText == null) {
        break missingId;
      }

      id = R.id.hotelSearchSubText;
      TextView hotelSearchSubText = ViewBindings.findChildViewById(rootView, id);
      if (hotelSearchSubText == null) {
        break missingId;
      }

      id = R.id.hotelCheckInLayout;
      FrameLayout hotelCheckInLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInLayout == null) {
        break missingId;
      }

      id = R.id.hotelCheckInDate;
      TextView hotelCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInDate == null) {
        break missingId;
      }

      id = R.id.nightImage;
      ImageView nightImage = ViewBindings.findChildViewById(rootView, id);
      if (nightImage == null) {
        break missingId;
      }

      id = R.id.nightLayout;
      FrameLayout nightLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightLayout == null) {
        break missingId;
      }

      id = R.id.nightText;
      TextView nightText = ViewBindings.findChildViewById(rootView, id);
      if (nightText == null) {
        break missingId;
      }

      id = R.id.hotelCheckOutLayout;
      FrameLayout hotelCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.hotelCheckOutDate;
      TextView hotelCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckOutDate == null) {
        break missingId;
      }

      id = R.id.hotelRoomLayout;
      LinearLayout hotelRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomLayout == null) {
        break missingId;
      }

      id = R.id.hotelRoomCountText;
      TextView hotelRoomCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomCountText == null) {
        break missingId;
      }

      id = R.id.hotelAdultCountText;
      TextView hotelAdultCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotelAdultCountText == null) {
        break missingId;
      }

      id = R.id.roomChildGroup;
      LinearLayout roomChildGroup = ViewBindings.findChildViewById(rootView, id);
      if (roomChildGroup == null) {
        break missingId;
      }

      id = R.id.hotelChildCountText;
      TextView hotelChildCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotelChildCountText == null) {
        break missingId;
      }

      // This is the last required view: reaching the return below means all seventeen lookups
      // succeeded.
      id = R.id.btnSearchHotel;
      ButtonComponent btnSearchHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHotel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root throws
      // ClassCastException here, after all child lookups have passed.
      return new TripHotelSearchBinding((LinearLayout) rootView, layoutReservationCategory, hotelSearchCityLayout, hotelSearchMainText, hotelSearchSubText, hotelCheckInLayout, hotelCheckInDate, nightImage, nightLayout, nightText, hotelCheckOutLayout, hotelCheckOutDate, hotelRoomLayout, hotelRoomCountText, hotelAdultCountText, roomChildGroup, hotelChildCountText, btnSearchHotel);
    }
    // Turns the id of the first missing view into its package:type/entry name, so the exception
    // text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
