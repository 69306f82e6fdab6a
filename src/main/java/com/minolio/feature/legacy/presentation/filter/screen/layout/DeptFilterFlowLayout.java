/*
 * Builds a filter panel by inflating its layout into this LinearLayout and wiring a two-column
 * RecyclerView to a FilterItemAdapter. Each of the three constructors runs initView once, right
 * after the superclass setup, so the child view references and the display size fields are ready
 * as soon as construction returns.
 */
package com.minolio.feature.legacy.presentation.filter.screen.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.tool.layoutmanager.fv.FlexLayoutManager;

import unnamed.DisplayUtils;
import unnamed.FilterItemAdapter;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Filter button use View
 */
public class DeptFilterFlowLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Usable screen size in pixels: display width and height each reduced by 10dp, read through
     * the application context rather than the view's own context.
     */
    public int displayWidth;
    public int displayHeight;
    public View mLayoutTab;
    public View mTabBottomLineZone;
    public LinearLayout mLayoutTabContainer;
    public View mStoreBottomLine;
    public ViewGroup rootView;
    public RecyclerView mCenterFlowLayout;

    public DeptFilterFlowLayout(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public DeptFilterFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeptFilterFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the parent attaches the layout to this view, so rootView is this view
     * itself and each findViewById searches the inflated children. The RecyclerView lookup must
     * find a view before the layout manager and adapter are set on it.
     */
    public void initView(Context context){
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.layout_search_result_lnb_dept_filter, this);
        mCenterFlowLayout = rootView.findViewById(ViewIds.centerFlow_layout);
        mLayoutTab = rootView.findViewById(ViewIds.layoutTab);
        mTabBottomLineZone = rootView.findViewById(ViewIds.tab_bottom_line_zone);
        mLayoutTabContainer = rootView.findViewById(ViewIds.layoutTabContainer);
        mStoreBottomLine = rootView.findViewById(ViewIds.store_bottom_line);
        // Example: on a 1080px-wide display where 10dp is 30px, displayWidth is 1080 - 30 = 1050.
        displayWidth = DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10); // margin left right
        displayHeight = DisplayUtils.getDisplayHeight(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10); // margin top bot

        FilterItemAdapter categoryFilterAdapter = new FilterItemAdapter(context, 201, 3);

        // Two columns with a vertical gap of 15dp, converted to pixels with the context passed to
        // the constructor.
        FlexLayoutManager flexLayoutManager = new FlexLayoutManager();
        flexLayoutManager.setColumnCount(2);
        flexLayoutManager.setVerticalGap(DisplayUtils.dpToPx(context, 15));
        mCenterFlowLayout.setLayoutManager(flexLayoutManager);
        mCenterFlowLayout.setAdapter(categoryFilterAdapter);
    }
}
