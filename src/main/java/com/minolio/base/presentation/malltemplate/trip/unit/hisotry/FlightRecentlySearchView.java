/*
 * Custom ConstraintLayout that inflates a recent-flight-search layout into itself, keeps
 * references to its pager and top spacer, and creates one pager adapter at construction. setData
 * attaches that adapter, reloads the recent searches through FlightJourneyManager and shows the
 * pager only when the list has entries. setClickLogData and setPosition only pass on or store
 * values.
 */
package com.minolio.base.presentation.malltemplate.trip.unit.hisotry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.feature.flight.data.entity.FlightJourneyInfo;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.FlightJourneyManager;
import unnamed.RecentSearchPagerAdapter;
import kr.co.minolio.R;
import unnamed.UnitTextCallback;

/**
 * 검색 항공편 목록이 item 형태로 ViewPager 에 생성
 */
public class FlightRecentlySearchView extends ConstraintLayout {
    public ViewPager pager;
    public View spaceTop;

    public RecentSearchPagerAdapter adapter;
    /**
     * Stays -1 until setPosition is called; setData does not read it.
     */
    public int position = -1;

    public FlightRecentlySearchView(@NonNull Context context) {
        this(context, null);
    }

    public FlightRecentlySearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightRecentlySearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the layout and adapter exist before any setter runs.
        inflateLayout();
    }

    public final void inflateLayout() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.list_item_trip_recently_search, this, true);
        setView(layout);
    }

    private void setView(View parent) {
        bindViews(parent);

        // Ten dp of spacing between pages, converted to pixels for this display.
        pager.setPageMargin(DisplayUtils.dpToPx(getContext(), 10));
        adapter = new RecentSearchPagerAdapter(getContext());
    }

    public final void bindViews(View parent) {
        pager = parent.findViewById(R.id.pager_banner);
        spaceTop = parent.findViewById(R.id.space_top);
    }

    /**
     * @return 해당 항목의 position값 반환
     */
    public int getPosition() {
        return position;
    }

    public void setClickLogData(UnitTextCallback clickLogData) {
        // adapter is created in the constructor, so this check only matters if the public field is
        // later cleared.
        if( adapter != null ) {
            adapter.setClickLogData(clickLogData);
        }
    }

    /**
     * pager 에 표시할 data 제작
     */
    public void setData(int position) {
        // The adapter is set again on every call, and the list is reloaded each time rather than
        // cached.
        pager.setAdapter(adapter);

        FlightJourneyManager loader = new FlightJourneyManager(getContext());
        ArrayList<FlightJourneyInfo> flightJourneyInfos = loader.convertFlightRecentlyObject(loader.loadFlightRecentlySearchList());

        if (flightJourneyInfos != null && flightJourneyInfos.size() > 0) {
            adapter.setData(flightJourneyInfos);
            pager.setVisibility(View.VISIBLE);
            spaceTop.setVisibility(GONE);
            // Scrolls with animation to the page given by the argument; ViewPager clamps an
            // out-of-range value to the first or last page.
            pager.setCurrentItem(position, true);
        } else {
            pager.setVisibility(View.GONE);
            spaceTop.setVisibility(GONE);
        }
    }

    /**
     * @param position 해당 항목의 position값 설정
     */
    public void setPosition(int position) {
        this.position = position;
    }

}
