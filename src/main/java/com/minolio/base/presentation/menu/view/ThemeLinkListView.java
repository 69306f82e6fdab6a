/*
 * Shows theme banner entries in a RecyclerView. The constructor inflates view_theme_link into this
 * layout and wires a vertical LinearLayoutManager and an adapter. setData later swaps in an
 * adapter for the given mall and fills it, wrapping each banner in a ListItem with view type 0.
 */
package com.minolio.base.presentation.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.ThemeLinkAdapter;

public class ThemeLinkListView extends LinearLayout {

    public Context context;
    public LinearLayout productListLayout;
    public RecyclerView horizontalList;
    public LinearLayoutManager layoutManager;
    public ThemeLinkAdapter adapter;

    public DisplayMall displayMall;
    /**
     * Starts empty, so setViewData works before any banners have been set.
     */
    public ArrayList<BannerList> bannerList = new ArrayList<BannerList>();

    public ThemeLinkListView(Context context) {
        this(context, null);
    }

    public ThemeLinkListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The layout is inflated during construction, and setData rebuilds the adapter with the mall
     * it receives.
     */
    public ThemeLinkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    /**
     * Null or empty input keeps the previous list, so older banners are shown again by the next
     * setViewData.
     */
    public final void setBannerList(ArrayList<BannerList> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            this.bannerList = bannerList;
        }
    }

    public final void inflateLayout() {
        // With attachToRoot true the inflated children are added to this view, and the returned
        // view is this layout itself.
        View wrapContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_theme_link, this, true);
        setView(wrapContainer);
    }

    public void setData(ArrayList<BannerList> banner, DisplayMall mall) {
        this.displayMall = mall;
        // The new adapter is bound before setViewData fills it, so the items land in the adapter
        // that knows the mall.
        adapter = new ThemeLinkAdapter(context, displayMall);
        horizontalList.setAdapter(adapter);
        setBannerList(banner);
        setViewData();
    }

    public void setView(View view) {
        productListLayout = (LinearLayout) view.findViewById(R.id.ly_product_list);
        horizontalList = (RecyclerView) view.findViewById(R.id.horizontal_list);

        // displayMall is still null here, because the constructor runs this before any setData
        // call.
        adapter = new ThemeLinkAdapter(context, displayMall);

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        horizontalList.setLayoutManager(layoutManager);
        horizontalList.setAdapter(adapter);
    }

    public void setViewData() {
        // Rebuilds the full item list on each call and hands it to the adapter in a single setData
        // call.
        ArrayList<ListItem> itemList = new ArrayList<ListItem>();

        for (BannerList item : bannerList) {
            itemList.add(new ListItem(0, item));
        }
        adapter.setData(itemList);
    }
}
