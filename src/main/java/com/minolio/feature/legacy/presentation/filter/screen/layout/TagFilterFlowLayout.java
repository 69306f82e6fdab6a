/*
 * Hosts tag views in a SearchFlowLayout and implements FilterFlowView, so callers can add, clear
 * and deselect tags through that common interface. initView inflates the layout and finds the flow
 * layout that every child operation then uses. Fullness is left to SearchFlowLayout, while line
 * count and width sum always return 0 and the line, padding, single-uncheck and more-button
 * methods do nothing.
 */
package com.minolio.feature.legacy.presentation.filter.screen.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.feature.legacy.presentation.flow.layout.BaseSearchFilerView;
import com.minolio.feature.legacy.presentation.flow.layout.SearchFilterMoreView;
import com.minolio.feature.comm.unit.pagefilterlist.SearchFlowLayout;

import unnamed.DisplayUtils;
import unnamed.FilterFlowView;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Tag filter view that adds tag views to a SearchFlowLayout. Line-count, padding and more-button
 * calls have no effect here.
 */
public class TagFilterFlowLayout extends LinearLayout implements FilterFlowView, View.OnClickListener {


    /**
     * Set in initView; each FilterFlowView method that adds, removes or deselects children works
     * on this layout.
     */
    public SearchFlowLayout centerFlowLayout;
    public int displayWidth;
    public int displayHeight;
    public ViewGroup rootView;
    /**
     * Public and never assigned in this class, so isOpen returns false unless another class sets
     * it.
     */
    public boolean open;

    public TagFilterFlowLayout(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void addFilterView(View view) {
        // Each tag goes in with 5dp passed for both SearchFlowLayout.LayoutParams arguments,
        // converted to pixels with this view's context.
        centerFlowLayout.addChildWithMeasure(view, new SearchFlowLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 5), DisplayUtils.dpToPx(getContext(), 5)));
    }

    @Override
    public void addMoreButton(SearchFilterMoreView more) {
    }

    @Override
    public boolean isFullCenterFlow() {
        // Tells whether the flow layout has room for more tags. The decision is left to
        // SearchFlowLayout.
        return centerFlowLayout.isFull();
    }

    @Override
    public void setCenterFlowMaxLine(int lineCount) {

    }

    @Override
    public void setHeightWrapContent(boolean layoutWrap) {

    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void setUnCheckFilterViews() {
        // Deselects each child that is a BaseSearchFilerView and leaves other children unchanged;
        // nothing is removed, so re-reading getChildCount each pass visits every child once.
        for (int i=0; i<centerFlowLayout.getChildCount(); i++) {
            if (centerFlowLayout.getChildAt(i) instanceof BaseSearchFilerView) {
                ((BaseSearchFilerView) centerFlowLayout.getChildAt(i)).setSelected(false);
            }
        }
    }

    @Override
    public void removeAllFilterView() {
        centerFlowLayout.removeAllViews();
    }

    @Override
    public void setUnCheckFilterView(int location) {

    }

    @Override
    public void setPadding(int left, int right) {

    }

    /**
     * Returns 0 whatever the children, so callers get no line count from this view.
     */
    @Override
    public int getCurrentLineCount() {
        return 0;
    }

    @Override
    public int getWidthLineSum() {
        // Likewise 0, so any width total a caller sums from this view adds nothing.
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public TagFilterFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TagFilterFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the parent makes rootView this view, so the flow layout is looked up
     * inside the inflated tree; the display sizes are derived as in DeptFilterFlowLayout.
     */
    public void initView(Context context){
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds.layout_search_result_lnb_tag_filter, this);
        centerFlowLayout = rootView.findViewById(ViewIds.centerFlow_layout);
        displayWidth = DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10); // margin left right
        displayHeight = DisplayUtils.getDisplayHeight(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10); // margin top bot
    }
}
