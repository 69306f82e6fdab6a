package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.hotel_top_search; bind returns one only if every child view below is found.
 */
public final class HotelTopSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView layoutReservationCategory;

  @NonNull
  public final ButtonComponent btnSearchHotel;

  @NonNull
  public final FrameLayout hotelSearchCityLayout;

  @NonNull
  public final TextView hotelSearchMainText;

  @NonNull
  public final TextView hotelSearchSubText;

  @NonNull
  public final FrameLayout hotelCheckInLayout;

  @NonNull
  public final FrameLayout hotelCheckOutLayout;

  @NonNull
  public final FrameLayout hotelRoomLayout;

  @NonNull
  public final View paxDot1;

  @NonNull
  public final TextView hotelChildCountText;

  @NonNull
  public final TextView hotelCheckInDate;

  @NonNull
  public final TextView hotelCheckOutDate;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView hotelRoomCountText;

  @NonNull
  public final TextView hotelAdultCountText;

  private HotelTopSearchBinding(@NonNull View rootView, @NonNull RecyclerView layoutReservationCategory, @NonNull ButtonComponent btnSearchHotel, @NonNull FrameLayout hotelSearchCityLayout, @NonNull TextView hotelSearchMainText, @NonNull TextView hotelSearchSubText, @NonNull FrameLayout hotelCheckInLayout, @NonNull FrameLayout hotelCheckOutLayout, @NonNull FrameLayout hotelRoomLayout, @NonNull View paxDot1, @NonNull TextView hotelChildCountText, @NonNull TextView hotelCheckInDate, @NonNull TextView hotelCheckOutDate, @NonNull ImageView ivNight, @NonNull TextView tvNight, @NonNull TextView hotelRoomCountText, @NonNull TextView hotelAdultCountText) {
    this.rootView = rootView;
    this.layoutReservationCategory = layoutReservationCategory;
    this.btnSearchHotel = btnSearchHotel;
    this.hotelSearchCityLayout = hotelSearchCityLayout;
    this.hotelSearchMainText = hotelSearchMainText;
    this.hotelSearchSubText = hotelSearchSubText;
    this.hotelCheckInLayout = hotelCheckInLayout;
    this.hotelCheckOutLayout = hotelCheckOutLayout;
    this.hotelRoomLayout = hotelRoomLayout;
    this.paxDot1 = paxDot1;
    this.hotelChildCountText = hotelChildCountText;
    this.hotelCheckInDate = hotelCheckInDate;
    this.hotelCheckOutDate = hotelCheckOutDate;
    this.ivNight = ivNight;
    this.tvNight = tvNight;
    this.hotelRoomCountText = hotelRoomCountText;
    this.hotelAdultCountText = hotelAdultCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelTopSearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hotel_top_search, parent);
    return bind(parent);
  }

  @NonNull
  public static HotelTopSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutReservationCategory;
      RecyclerView layoutReservationCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutReservationCategory == null) {
        break missingId;
      }

      id = R.id.btnSearchHotel;
      ButtonComponent btnSearchHotel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchHotel == null) {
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

      id = R.id.hotelCheckOutLayout;
      FrameLayout hotelCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.hotelRoomLayout;
      FrameLayout hotelRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelRoomLayout == null) {
        break missingId;
      }

      id = R.id.paxDot1;
      View paxDot1 = ViewBindings.findChildViewById(rootView, id);
      if (paxDot1 == null) {
        break missingId;
      }

      id = R.id.hotelChildCountText;
      TextView hotelChildCountText = ViewBindings.findChildViewById(rootView, id);
      if (hotelChildCountText == null) {
        break missingId;
      }

      id = R.id.hotelCheckInDate;
      TextView hotelCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInDate == null) {
        break missingId;
      }

      id = R.id.hotelCheckOutDate;
      TextView hotelCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckOutDate == null) {
        break missingId;
      }

      id = R.id.ivNight;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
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

      return new HotelTopSearchBinding(rootView, layoutReservationCategory, btnSearchHotel, hotelSearchCityLayout, hotelSearchMainText, hotelSearchSubText, hotelCheckInLayout, hotelCheckOutLayout, hotelRoomLayout, paxDot1, hotelChildCountText, hotelCheckInDate, hotelCheckOutDate, ivNight, tvNight, hotelRoomCountText, hotelAdultCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
