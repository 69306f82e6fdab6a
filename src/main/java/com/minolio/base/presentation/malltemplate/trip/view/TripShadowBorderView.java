/*
 * Shows a bordered, vertically scrolling list of best items with an optional "more" button. On
 * construction it inflates its layout, finds the RecyclerView and the button, and attaches a
 * TripBestAdapter built for the top display mall. setData fills the adapter the way the ItemType
 * requires and shows the button only when the item's hasNext is "true". A tap on the button logs
 * an analytics event for that type and hands the item to the ItemMoreClickListener. moreTop20Data
 * appends a further page to the same adapter and hides the button once hasNext is no longer
 * "true".
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.trip.TripMainItem;

import unnamed.AnalyticsLogger;
import unnamed.ItemMoreClickListener;
import kr.co.minolio.R;
import unnamed.ProductListType;
import unnamed.TripBestAdapter;
import unnamed.MallManager;

public class TripShadowBorderView extends ConstraintLayout {

    public RecyclerView bestRecyclerView; //명소 가볼만한 곳 베스트 RecyclerView
    public TripBestAdapter adapter; //명소 가볼만한 곳 베스트 아이템 Adapter
    public ItemMoreClickListener itemMoreClickListener;
    public View moreButton;

    /**
     * Chooses which adapter methods and which analytics kind are used; TRIP_BEST_ITEM shares its
     * branch with the default case.
     */
    public enum ItemType {
        TRIP_BEST_ITEM,
        HOTEL_BEST_ITEM,
    }

    public TripShadowBorderView(Context context) {
        this(context, null);
    }

    public TripShadowBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripShadowBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_trip_shadow_border, this,true);
        setView(view);
    }

    private void setView(View view) {
        bindViews(view);
        setupRecycler();
    }

    public final void setupRecycler() {
        // The adapter is created once, for the mall that is on top at construction time; setData
        // and moreTop20Data reuse it.
        adapter = new TripBestAdapter(MallManager.getTopDisplayMall(), getContext());
        bestRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bestRecyclerView.setAdapter(adapter);
    }

    public final void bindViews(View view) {
        bestRecyclerView = view.findViewById(R.id.rv_best_item);
        moreButton = view.findViewById(R.id.btn_more);

    }

    public void setData(TripMainItem tripMainItem, final ItemType itemType) {
        switch (itemType) {
            case TRIP_BEST_ITEM:
            default:
                adapter.addItems(tripMainItem.getTripItemList());
                break;
            case HOTEL_BEST_ITEM:
                //호텔 베스트 인기 여행지
                if(tripMainItem.getTripIndexList() != null && tripMainItem.getTripIndexList().size() > 0) {
                	adapter.addHotelItems(tripMainItem.getTripIndexList());
                }
                break;
        }
        // Writing "true".equals(...) treats a null hasNext as false. The click lambda captures
        // this tripMainItem, and each later setData call registers a new one.
        if ("true".equals(tripMainItem.getHasNext())) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(v -> onMoreClick(itemType, tripMainItem, v));
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike setData, this never shows the button or re-registers its listener, so a later tap
     * still passes the item given to setData. It does nothing when adapter is null.
     */
    public void moreTop20Data(TripMainItem tripMainItem, final ItemType itemType) {
        if(adapter != null) {
            if(!"true".equals(tripMainItem.getHasNext())) {
                moreButton.setVisibility(View.GONE);
            }
            switch (itemType) {
                case TRIP_BEST_ITEM:
                default:
                    adapter.appendItems(tripMainItem.getTripItemList());
                    break;
                case HOTEL_BEST_ITEM:
                    // Unlike setData, this hotel branch appends without checking the list for null
                    // or empty.
                    adapter.appendHotelItems(tripMainItem.getTripIndexList());
                    break;
            }
        }
    }

    private void onMoreClick(final ItemType itemType, final TripMainItem tripMainItem, View view) {
        // With no listener set, neither the analytics event nor the callback happens.
        if(itemMoreClickListener != null) {
            switch (itemType) {
                case TRIP_BEST_ITEM:
                    AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), ProductListType.Kind.TRIIP_MAIN_BEST_MORE);
                    break;
                case HOTEL_BEST_ITEM:
                    AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), ProductListType.Kind.TRIIP_HOTEL_MAIN_POPULAR_TRIP_MORE);
                    break;
            }
            itemMoreClickListener.onItemMoreClick(tripMainItem, -1, -1);
        }
    }

    public void setItemMoreClickListener(ItemMoreClickListener itemMoreClickListener) {
        this.itemMoreClickListener = itemMoreClickListener;
    }

}
