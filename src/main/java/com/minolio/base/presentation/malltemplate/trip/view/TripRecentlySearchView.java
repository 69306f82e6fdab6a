/*
 * Shows a pager of recently searched flights or hotels loaded from their stores, and hides the
 * pager and top space when the store returns nothing. Both adapters are created once at
 * construction. setData picks the adapter by SearchType, loads and converts the stored list, fills
 * the adapter and scrolls to the given index. position starts at -1 and has a plain getter and
 * setter, and setData does not read it.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.JourneyInfo;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.FlightRecentlyAdapter;
import unnamed.FlightRecentlyStore;
import unnamed.HotelRecentlyAdapter;
import unnamed.HotelRecentlyStore;
import kr.co.minolio.R;

public class TripRecentlySearchView extends ConstraintLayout {

    public enum SearchType {
        TRIP,
        HOTEL
    }

    public ViewPager pager;
    public View topSpace;
    public FlightRecentlyAdapter flightAdapter;
    public HotelRecentlyAdapter hotelAdapter;
    public int position = -1;

    public TripRecentlySearchView(Context context) {
        this(context, null);
    }

    public TripRecentlySearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripRecentlySearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    public final void inflateView() {
        setView(LayoutInflater.from(getContext()).inflate(R.layout.list_item_trip_recently_search, this, true));
    }

    private void setView(View view) {
        bindViews(view);

        // Puts 10 dp, converted to pixels, between pages.
        pager.setPageMargin(DisplayUtils.dpToPx(getContext(), 10));

        // Both adapters live as long as the view, so switching type reattaches an existing adapter
        // instead of creating a new one.
        flightAdapter = new FlightRecentlyAdapter(getContext());
        hotelAdapter = new HotelRecentlyAdapter(getContext());
    }

    public final void bindViews(View view) {
        pager = view.findViewById(R.id.pager_banner);
        topSpace = view.findViewById(R.id.space_top);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The adapter is attached before the list is checked, so an empty store still leaves that
     * type's adapter on the hidden pager. setCurrentItem scrolls smoothly to index only after the
     * adapter has its data.
     */
    public void setData(int index, SearchType type) {
        switch (type) {
            case TRIP:
                pager.setAdapter(flightAdapter);
                ArrayList<JourneyInfo> fList = FlightRecentlyStore.ConvertFlightRecentlyObject(FlightRecentlyStore.loadFlightRecentlySearchList());
                // A null list and an empty list are treated the same, hiding both the pager and
                // the top space.
                if (fList == null || (fList.size() <= 0)) {
                    pager.setVisibility(View.GONE);
                    topSpace.setVisibility(View.GONE);
                } else {
                    flightAdapter.setData(fList);
                    pager.setVisibility(View.VISIBLE);
                    topSpace.setVisibility(View.VISIBLE);
                    pager.setCurrentItem(index, true);
                }
                break;
            case HOTEL:
                pager.setAdapter(hotelAdapter);
                ArrayList<HotelSearchInfo> hList = HotelRecentlyStore.ConvertHotelRecentlyObject(HotelRecentlyStore.loadHotelRecentlySearchList());
                if (hList == null || (hList.size() <= 0)) {
                    pager.setVisibility(View.GONE);
                    topSpace.setVisibility(View.GONE);
                } else {
                    hotelAdapter.setData(hList);
                    pager.setVisibility(View.VISIBLE);
                    topSpace.setVisibility(View.VISIBLE);
                    pager.setCurrentItem(index, true);
                }
                break;
        }
    }
}
