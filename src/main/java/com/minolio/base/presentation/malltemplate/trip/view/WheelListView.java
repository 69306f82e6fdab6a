/*
 * Shows a horizontal, scrollable row of area items. setData stores the area list and rebuilds the
 * WheelAdapter only when a different DisplayMall object is passed. refreshList then wraps each
 * area in a ListItem tagged with the current view type. A tap goes through selectPosition, which
 * ignores taps on the current position, centers the newly tapped item and hands its AreaCornrList
 * to the WheelSelectListener. The tabClicked flag, set from outside, makes the next refresh scroll
 * back to the first item and is then cleared.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;

import java.util.ArrayList;

import unnamed.WheelAdapter;
import kr.co.minolio.R;
import unnamed.WheelSelectListener;
import unnamed.ListItem;
import unnamed.SpaceItemDecoration;
import com.melvetix.data.DisplayMall;

public class WheelListView extends ConstraintLayout {

    /**
     * Tags copied into each ListItem by refreshList; a viewType matching none of the three adds no
     * items, so the adapter receives an empty list.
     */
    public static final int TYPE_CATEGORY = 100;
    public static final int TYPE_POPULAR = 200;
    public static final int TYPE_THEME = 300;


    public int viewType = TYPE_CATEGORY;
    public WheelAdapter adapter;
    public WheelSelectListener listener;
    public CommonSwipeTabLayout tabLayout;
    /**
     * Index into areaList; setSelectedPosition changes it without scrolling or notifying the
     * listener.
     */
    public int selectedPosition = 0;

    public ArrayList<AreaCornrList> areaList;
    public DisplayMall dataProvider;

    public boolean tabClicked = false;

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_wheel_list, this,true);
        setView(view);
    }

    private void setView(View view) {
        tabLayout = view.findViewById(R.id.rv_horizontal);
        tabLayout.setBgColor(getContext().getResources().getColor(R.color.white));
        tabLayout.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabLayout.addItemDecoration(new SpaceItemDecoration(10));
        // This runs from the constructor, before any setData call, so the adapter is built with a
        // null dataProvider; setData replaces it once a mall is given.
        adapter = new WheelAdapter(dataProvider);
        adapter.setOnItemClickListener(this::selectPosition);
        tabLayout.setAdapter(adapter);
    }

    private void selectPosition(int position) {
        // Tapping the selected item again does nothing. setData must have run first, since
        // areaList is read here.
        if (selectedPosition != position) {
            selectedPosition = position;
            tabLayout.smoothScrollToCenter(position);
            AreaCornrList data = areaList.get(selectedPosition);
            if (listener != null)
                listener.onClick(data);
        }
    }

    public void setData(ArrayList<AreaCornrList> areaList, DisplayMall dataProvider, int type) {
        this.areaList = areaList;
        // This is a reference comparison: passing the same mall object keeps the current adapter,
        // while a different one builds a new adapter and re-attaches the click handler.
        if (this.dataProvider != dataProvider) {
            this.dataProvider = dataProvider;
            adapter = new WheelAdapter(dataProvider);
            adapter.setOnItemClickListener(this::selectPosition);
            tabLayout.setAdapter(adapter);
        }
        this.viewType = type;

        refreshList();
    }

    public final void refreshList() {
        ArrayList<ListItem> items = new ArrayList<>();
        // areaList must not be null here, so setData has to run before any direct refreshList
        // call.
        for (AreaCornrList data : areaList) {
            if (viewType == TYPE_CATEGORY) {
                items.add(new ListItem(TYPE_CATEGORY, data));
            } else if (viewType == TYPE_POPULAR) {
                items.add(new ListItem(TYPE_POPULAR, data));
            } else if (viewType == TYPE_THEME) {
                items.add(new ListItem(TYPE_THEME, data));
            }
        }
        // The flag goes to the adapter before it is cleared below, so the adapter sees the same
        // value that triggers the scroll.
        adapter.setData(items, tabClicked);

        // Example: setTabClicked(true) then setData(...) scrolls to item 0 once, and later
        // refreshes keep the scroll position.
        if (tabClicked) { //탭 클릭으로 데이터를 새로 세팅했으면 0번 째로 포지션 이동
            tabLayout.scrollToPosition(0);
            tabClicked = false;
        }
    }

    /**
     * selectedPosition must be a valid index of the current areaList; setData does not reset it
     * when the list changes.
     */
    public AreaCornrList getSelectedWheelData() {
        return areaList.get(selectedPosition);
    }

    public void setListener(WheelSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setClearData() {
        if(adapter != null) {
            adapter.setClear();
        }
    }

    public boolean isTabClicked() {
        return tabClicked;
    }

    public void setTabClicked(boolean tabClicked) {
        this.tabClicked = tabClicked;
    }

    /**
     * Posts a scroll back to the first item 200 ms later, on a Handler bound to the calling
     * thread's looper; nothing is posted while tabLayout is null.
     */
    public void initScrollPosition() {
    	if(tabLayout != null) {
    		new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					getTabLayout(WheelListView.this).scrollToPosition(0);
				}
			}, 200);
    	}
    }

	public static CommonSwipeTabLayout getTabLayout(WheelListView wheelListView) {
		return wheelListView.tabLayout;
	}
}
