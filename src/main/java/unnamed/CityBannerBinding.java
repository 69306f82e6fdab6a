/*
 * Binds the nine child views of the city banner layout for code that fills them. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent only when asked,
 * and pass it to bind. bind looks each view up under the root in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id that was not found. The root
 * must be a FrameLayout, since bind casts it. After that the fields only hold the views; nothing
 * here sets text or images.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.flightsearch.presentation.unit.topinfo.view.FlightSearchView;
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.HotelTopSearchView;

/**
 * Binding for R.layout.city_banner; bind returns one only if every child view below is found.
 */
public final class CityBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvMainTitle02;

  @NonNull
  public final TextView tvMoveCityHome;

  @NonNull
  public final ImageView ivBannerPop;

  @NonNull
  public final SimpleDraweeView sdvCity;

  @NonNull
  public final HotelTopSearchView vHotelSearch;

  @NonNull
  public final SimpleDraweeView ivCity;

  @NonNull
  public final LinearLayout layoutCityInfo;

  @NonNull
  public final FlightSearchView vFlightSearch;

  /**
   * Private, so bind is the only way in and every field is non-null once built.
   */
  private CityBannerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMainTitle01, @NonNull TextView tvMainTitle02, @NonNull TextView tvMoveCityHome, @NonNull ImageView ivBannerPop, @NonNull SimpleDraweeView sdvCity, @NonNull HotelTopSearchView vHotelSearch, @NonNull SimpleDraweeView ivCity, @NonNull LinearLayout layoutCityInfo, @NonNull FlightSearchView vFlightSearch) {
    this.rootView = rootView;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvMainTitle02 = tvMainTitle02;
    this.tvMoveCityHome = tvMoveCityHome;
    this.ivBannerPop = ivBannerPop;
    this.sdvCity = sdvCity;
    this.vHotelSearch = vHotelSearch;
    this.ivCity = ivCity;
    this.layoutCityInfo = layoutCityInfo;
    this.vFlightSearch = vFlightSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, narrowing the View return of ViewBinding.
    return rootView;
  }

  @NonNull
  public static CityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes of the layout root; the
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.city_banner, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvMainTitle01;
      // findChildViewById searches the root's children, not the root itself.
      TextView tvMainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle02;
      TextView tvMainTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle02 == null) {
        break missingId;
      }

      id = R.id.tvMoveCityHome;
      TextView tvMoveCityHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCityHome == null) {
        break missingId;
      }

      id = R.id.ivBannerPop;
      ImageView ivBannerPop = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPop == null) {
        break missingId;
      }

      id = R.id.sdvCity;
      SimpleDraweeView sdvCity = ViewBindings.findChildViewById(rootView, id);
      if (sdvCity == null) {
        break missingId;
      }

      id = R.id.vHotelSearch;
      HotelTopSearchView vHotelSearch = ViewBindings.findChildViewById(rootView, id);
      if (vHotelSearch == null) {
        break missingId;
      }

      id = R.id.ivCity;
      SimpleDraweeView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.layoutCityInfo;
      LinearLayout layoutCityInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityInfo == null) {
        break missingId;
      }

      id = R.id.vFlightSearch;
      FlightSearchView vFlightSearch = ViewBindings.findChildViewById(rootView, id);
      if (vFlightSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new CityBannerBinding((FrameLayout) rootView, tvMainTitle01, tvMainTitle02, tvMoveCityHome, ivBannerPop, sdvCity, vHotelSearch, ivCity, layoutCityInfo, vFlightSearch);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
