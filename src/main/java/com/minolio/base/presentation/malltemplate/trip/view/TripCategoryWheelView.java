/*
 * Wheel-shaped category menu that combines a corner picker with a sort filter. Construction
 * inflates the layout, binds the title, filter label and container, and adds a WheelListView to
 * the container. setData must then be called to fill the title, wheel and filter from a
 * TripCategoryItem. Picking a corner or a filter logs the choice and reports both the corner and
 * the current sort code through the WheelClickListener.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.SortTypeList;
import com.minolio.base.data.entity.trip.TripCategoryItem;
import com.milelia.commonpopup.CommonPopupFragment;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.DataNode;
import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.MallManager;
import unnamed.WheelClickListener;

/**
 * 여행/테마 휠 형태의 카테고리 메뉴 뷰 ( 코너 + 필터링 메뉴 )
 */

public class  TripCategoryWheelView extends ConstraintLayout {
    public LinearLayout wheelContainer;
    public TextView titleView;
    public TextView filterView;

    public WheelListView wheelList;

    public TripCategoryItem categoryItem;
    public DisplayMall popupStyle;

    /**
     * Sort code of the chosen filter, shared by both selection paths so each report carries the
     * latest choice of the other.
     */
    public String selectedId;
    public WheelClickListener clickListener;

    public TripCategoryWheelView(Context context) {
        this(context, null);
    }

    public TripCategoryWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripCategoryWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView();
    }

    public final void inflateView() {
        setView(LayoutInflater.from(getContext()).inflate(R.layout.view_trip_wheel_category, this, true));
    }

    private void setView(View contentView) {
        bindViews(contentView);
        setupWheel();
    }

    public final void bindViews(View contentView) {
        wheelContainer = (LinearLayout) contentView.findViewById(R.id.layout_wheel);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        filterView = (TextView) contentView.findViewById(R.id.tv_filter);
    }

    public final void bindData() {
        // The title comes from the first corner in the list, so a null or empty corner list fails
        // here.
        titleView.setText(categoryItem.getAreaCornrList().get(0).getCornrSetNm());
        refreshWheelData();

        // The filter label is shown only for an item that carries sort types.
        if (categoryItem.getSortTypeList() != null && categoryItem.getSortTypeList().size() > 0) {
            setFilter(categoryItem.getSortTypeList());
            filterView.setVisibility(View.VISIBLE);
        } else {
            filterView.setVisibility(View.GONE);
        }
    }

    // 휠 설정
    public final void setupWheel() {
        // wheelList is created during construction, so refreshWheelData can fill it as soon as
        // setData runs.
        wheelList = new WheelListView(getContext());
        wheelList.setListener(this::onCornerSelected);
        wheelContainer.addView(wheelList);
    }

    // 휠 데이터 설정
    public final void refreshWheelData() {
        if (wheelList != null) {
            wheelList.setData(categoryItem.getAreaCornrList(), popupStyle, 100);
        }
    }

    // 데이터 설정
    public void setData(TripCategoryItem item, DisplayMall style) {
        categoryItem = item;
        popupStyle = style;
        bindData();
    }

    // 휠 이동 이벤트 리스너 설정
    public void setListener(WheelClickListener listener) {
        clickListener = listener;
    }

    // 휠 이동시 발생하는 이벤트 처리
    private void onCornerSelected(AreaCornrList item) {
        // Each corner change is logged with the corner's reacting depth and updates the title
        // before the listener is told. The listener also gets the filter code currently held.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), item.getReactingDepth1());
        titleView.setText(item.getCornrSetNm());

        if (clickListener != null) {
            clickListener.onClick(item, selectedId);
        }
    }

    // 필터링 메뉴 추가 설정
    private void setFilter(ArrayList<SortTypeList> sortTypeLists) {
        // One popup instance is built per call and captured by the click handler, so repeated taps
        // reuse it.
        final CommonPopupFragment popup = CommonPopupFragment.newInstance(popupStyle);

        final ArrayList<DataNode> items = new ArrayList<>();

        for (int i = 0; i < sortTypeLists.size(); i++) {
            SortTypeList sortTypeList = sortTypeLists.get(i);

            // The entry marked "Y" sets the label and selectedId. If several are marked the last
            // one wins; if none is, both keep their earlier values.
            if ("Y".equals(sortTypeList.getChkYn())) {
                filterView.setText(sortTypeList.getSortTypeNm());
                selectedId = sortTypeList.getSortTypeCd();
            }

            DataNode data = new DataNode(sortTypeList.getSortTypeNm());
            data.setDataId(sortTypeList.getSortTypeCd());
            // items is built in the same order as sortTypeLists, so a popup index addresses both
            // lists.
            items.add(data);
        }

        filterView.setOnClickListener(v -> showFilterPopup(popup, items, sortTypeLists, v));
    }

    private void showFilterPopup(CommonPopupFragment popup, ArrayList<DataNode> items, ArrayList<SortTypeList> sortTypeLists, View v) {
        popup.setTitle(SsgApplication.getContext().getString(R.string.search_lnb_filter));
        popup.setItems(items);
        // Picking an entry updates the label, the log and selectedId, then reports the choice
        // together with the wheel's currently selected corner.
        popup.setItemClickListener(index -> {
            DataNode item = items.get(index);
            filterView.setText(item.getDataName());

            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), sortTypeLists.get(index).getReactingDepth1() + item.getDataName());

            selectedId = item.getDataId();

            if (clickListener != null) {
                clickListener.onClick(wheelList.getSelectedWheelData(), selectedId);
            }
        });
        popup.show();
    }

}
