/*
 * Category quick menu shown as a three-column grid. setCategoryList hands the categories to the
 * adapter with padding cells that fill the last row. After each data change, the RecyclerView
 * height is set on a later UI-thread pass to the row count times a fixed row height. moreClick
 * lets the adapter expand and then resizes the grid the same way. Item clicks go to the listener
 * registered through setOnItemClickListener.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

import unnamed.CtgQuickAdapter;
import unnamed.DisplayUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class SpecialCtgQuickMenuView extends LinearLayout implements CtgQuickAdapter.OnCategoryItemClickListener {
    /**
     * Hidden until a non-empty category list arrives.
     */
    public LinearLayout rootLayout;

    public RecyclerView recyclerView;
    public CtgQuickAdapter adapter;
    public GridLayoutManager layoutManager;
    public CtgQuickAdapter.OnCategoryItemClickListener categoryClickListener;

    /**
     * Row height in pixels; the constructor replaces the initial 80 with 47dp converted to pixels.
     */
    public int itemHeight = 80;

    public SpecialCtgQuickMenuView(Context context) {
        this(context, null);
    }

    public SpecialCtgQuickMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCtgQuickMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this view as root without an attach flag attaches the inflated layout to it.
        View view = layoutInflater.inflate(LayoutIds.layout_product_list_header_root, this);

        rootLayout = view.findViewById(ViewIds.layout_root);
        rootLayout.setVisibility(GONE);

        recyclerView = view.findViewById(ViewIds.recyclerView);

        itemHeight = DisplayUtils.dpToPx(context, 47);

        adapter = new CtgQuickAdapter(getContext());
        // Three columns, matching the divisor used for padding cells and row counts below.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setCategoryList(ArrayList<CtgTree> items, boolean mIsMoreItems) {
        // A null or empty list leaves both the view and the adapter as they were, so the menu
        // stays hidden if nothing was set before.
        if (items == null || items.size() < 1) {
            return;
        }

        int categorySize = items.size();

        rootLayout.setVisibility(categorySize < 1 ? View.GONE : View.VISIBLE);
        // Empty cells needed to fill the last row of the 3-column grid
        int dummyCnt = categorySize % 3;
        if (dummyCnt != 0) {
            dummyCnt = 3 - dummyCnt;
        }

        adapter.setCtgList(items, mIsMoreItems);
        adapter.setDummyCnt(dummyCnt);
        adapter.notifyDataSetChanged();

        // Recyclerview 높이 재조정
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                getRecyclerViewSize();
            }
        });

    }

    private void getRecyclerViewSize() {
        if (recyclerView == null || adapter == null) return;

        // The count comes from the adapter, so it includes padding cells and whatever the expanded
        // state shows.
        int childCount = adapter.getItemCount();
        // Rounds up: 7 items give 7 / 3 = 2 plus 1, so 3 rows, and the height is 3 × itemHeight.
        int rowCnt = childCount / 3;
        if (childCount % 3 != 0) {
            rowCnt++;
        }
        int parentHeight = rowCnt * itemHeight;
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = parentHeight; // 픽셀 단위로 높이 설정
        recyclerView.setLayoutParams(params);
    }


    public void moreClick() {
        if (adapter != null) {
            adapter.moreClick();

            // Recyclerview 높이 재조정
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerViewSize();
                }
            });
        }
    }


    public void setOnItemClickListener(CtgQuickAdapter.OnCategoryItemClickListener listener) {
        this.categoryClickListener = listener;
        // The listener is also given to the adapter directly, so adapter clicks reach it without
        // passing through this view.
        adapter.setOnItemClickListener(listener);
    }

    @Override
    public void onClickCategoryItem(View view, CtgTree filterUI) {
        // Forwards to the registered listener and does nothing when none is set.
        if (this.categoryClickListener != null)
            this.categoryClickListener.onClickCategoryItem(view, filterUI);
    }
}
