/*
 * Shows a horizontal RecyclerView of CasamiaHomeItem entries inside a LinearLayout. setData
 * records the mall and data position, keeps the item list and inflates the layout on first use;
 * later calls reuse the inflated list but build a fresh StyleCtgAdapter. Items are tagged with a
 * fixed analytics depth and wrapped as ListItem rows before reaching the adapter.
 */
package com.minolio.base.presentation.malltemplate.casamia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.casamia.CasamiaHomeItem;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.StyleCtgClickListener;
import unnamed.StyleCtgAdapter;
import com.melvetix.data.DisplayMall;

public class CasamiaStyleCtgListView extends LinearLayout {
    public Context context;

    public RecyclerView recyclerView;
    public StyleCtgAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ArrayList<CasamiaHomeItem> items;

    public int dataPosition = 0;
    public int parentPosition = 0;

    public DisplayMall displayMall;
    public StyleCtgClickListener clickListener;

    public CasamiaStyleCtgListView(Context context) {
        this(context, null);
    }

    public CasamiaStyleCtgListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasamiaStyleCtgListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * A null or empty list is ignored, so the previously set items remain for the next rebuild.
     */
    public final void setItems(ArrayList<CasamiaHomeItem> inputItems) {
        if (inputItems != null && inputItems.size() > 0) {
            items = inputItems;
        }
    }

    /**
     * Inflation happens only while recyclerView is null; afterwards setView runs on this view
     * itself, so the layout is never added twice.
     */
    public final void initView() {
        if (recyclerView != null) {
            setView(this);
            return;
        }
        LayoutInflater inflater2 = LayoutInflater.from(getContext());

        setView(inflater2.inflate(R.layout.view_casamia_style_ctg_list, this, true));
    }

    public int getParentPosition() {
        return this.parentPosition;
    }

    /**
     * Needs adapter, which exists only after setData has run at least once.
     */
    public void saveStyleMoreData(ArrayList<ItemUnit> items, String moreInfo, String filterId) {
        this.adapter.saveStyleMoreData(items, moreInfo, filterId);
    }

    public void setCasamiaStyleCtgClickListener(StyleCtgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Mall, position and items are stored before initView because setView passes displayMall to
     * the new adapter and setViewData sends dataPosition; the click listener must likewise be set
     * before this call to reach the adapter.
     */
    public void setData(ArrayList<CasamiaHomeItem> items, DisplayMall displayMall, int dataPosition) {
        this.displayMall = displayMall;
        this.dataPosition = dataPosition;
        setItems(items);
        initView();
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setView(View view) {
        recyclerView = view.findViewById(R.id.horizontal_list);

        adapter = new StyleCtgAdapter(context, displayMall, clickListener);
        layoutManager = new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        setViewData();
    }

    /**
     * Every item is wrapped with view type 0 and has its depth overwritten with the same home
     * style prefix.
     */
    public void setViewData() {
        ArrayList<ListItem> items = new ArrayList<>();

        if (this.items != null) {
            for (CasamiaHomeItem item : this.items) {
                item.setReactingDepth1("홈|테마_스타일|");
                items.add(new ListItem(0, item));
            }
        }

        adapter.setData(items, dataPosition);
    }
}
