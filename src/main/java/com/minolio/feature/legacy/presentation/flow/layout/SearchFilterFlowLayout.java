/*
 * Wraps a SearchFlowLayout inflated from a layout resource and exposes it as a FilterFlowView.
 * Filter chips are added with spacing params, a more button can be appended after trimming chips
 * to make room, and selected chips can be cleared by position or all at once. The line limit and
 * the full flag belong to the inner flow layout. The outer view switches its own height between a
 * fixed 80dp and wrap content, and records that choice as the open flag. initView runs from every
 * constructor, because every other method uses centerFlowLayout.
 */
package com.minolio.feature.legacy.presentation.flow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.feature.search_old.presentation.flow.layout.SearchFlowLayout;

import unnamed.FilterFlowView;
import kr.co.minolio.R;
import unnamed.DisplayUtils;

public class SearchFilterFlowLayout extends LinearLayout implements FilterFlowView, View.OnClickListener {
    /**
     * The minimum of 2 matches the literal line count that addMoreButton tests for.
     */
    public static final int CENTER_FLOW_MIN_LINE = 2;
    public static final int CENTER_FLOW_MAX_LINE = 99;
    public ViewGroup rootView;
    public SearchFlowLayout centerFlowLayout;
    public boolean open;
    public int flowWidth;
    public int flowHeight;

    public SearchFilterFlowLayout( Context context ) {
        super(context);
        initView(context);
    }

    public SearchFilterFlowLayout( Context context, @Nullable AttributeSet attrs ) {
        super(context, attrs);
        initView(context);
    }

    public SearchFilterFlowLayout( Context context, @Nullable AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void addFilterView( View filterView ) {
        SearchFlowLayout.FlowLayoutParams params = new SearchFlowLayout.FlowLayoutParams(DisplayUtils.dpToPx(getContext(), 5), DisplayUtils.dpToPx(getContext(), 5));
        centerFlowLayout.addChildWithMeasure(filterView, params);
    }

    @Override
    public void addMoreButton( SearchFilterMoreView filterView ) {
        // With a two-line limit, chips are removed from the end until the more button fits. The
        // loop stops at index 1, so the first chip always stays. Each pass tests the width first
        // and removes the last chip, subtracting its width, only when the button does not fit.
        int maxLineCount = centerFlowLayout.getMaxLineCount();
        if (maxLineCount == 2) {
            int sumWidth = centerFlowLayout.getWidthLineSum();
            int maxWidth = centerFlowLayout.getMeasuredWidth();
            // Room kept for the more button is 34dp plus 20 pixels, for example 34*3+20 = 122
            // pixels on a density 3 screen.
            int extWidth = DisplayUtils.dpToPx(getContext(), 34) + 20;

            // Example with maxWidth 1000, sumWidth 950 and extWidth 122: 1072 is not below 1000,
            // so the last chip, say 200 wide, is removed and sumWidth drops to 750. On the next
            // pass 872 fits and the loop stops.
            for (int i = centerFlowLayout.getChildCount() - 1; i > 0; i--) {
                // 들어갈 자리가 있나 검사
                if (sumWidth + extWidth < maxWidth) {
                    break;
                }
                View view = centerFlowLayout.getChildAt(i);
                int width = view.getMeasuredWidth();
                centerFlowLayout.removeView(view);

                sumWidth -= width;
            }
        }
        // The more button gets 3dp values where chips get 5dp. When the line limit is not 2, no
        // chip is removed before it is added.
        SearchFlowLayout.FlowLayoutParams params = new SearchFlowLayout.FlowLayoutParams(DisplayUtils.dpToPx(getContext(), 3), DisplayUtils.dpToPx(getContext(), 3));
        centerFlowLayout.addChildWithMeasure(filterView, params);
    }

    @Override
    public int getCurrentLineCount() {
        return centerFlowLayout.getCurrentLineCount();
    }

    @Override
    public int getWidthLineSum() {
        return centerFlowLayout.getWidthLineSum();
    }

    @Override
    public boolean isFullCenterFlow() {
        return centerFlowLayout.isFull();
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void onClick( View view ) {
        view.getId();
    }

    @Override
    public void removeAllFilterView() {
        centerFlowLayout.removeAllViews();
    }

    @Override
    public void setCenterFlowMaxLine( int line ) {
        // Resetting the full flag after changing the limit is what isFullCenterFlow then reads.
        centerFlowLayout.setMaxLine(line);
        centerFlowLayout.setFull(false);
    }

    @Override
    public void setHeightWrapContent( boolean isLayoutParamsHeightWrap ) {
        // getLayoutParams must not be null, so this works only once the view has layout params,
        // for example after it has been added to a parent. requestLayout applies the new height.
        if (!isLayoutParamsHeightWrap) {
            // Collapsed state: a fixed 80dp, for example 240 pixels at density 3.
            getLayoutParams().height = DisplayUtils.dpToPx(SsgApplication.getContext(), 80);
            requestLayout();
            open = false;
        } else {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            requestLayout();
            open = true;
        }
    }

    public void initView( Context context ) {
        // Inflating with this view as root attaches the layout's views to it and returns this
        // view, so rootView is this LinearLayout itself.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_search_result_filter_extends, this);
        centerFlowLayout = rootView.findViewById(R.id.centerFlow_layout);
        centerFlowLayout.setAline(1003);

        // Display width and height each minus 10dp, for example 1080 minus 30 gives 1050 pixels on
        // a 1080-wide density 3 screen. Both use the application context, not the one passed in.
        flowWidth = DisplayUtils.getDisplayWidth(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10);
        flowHeight = DisplayUtils.getDisplayHeight(SsgApplication.getContext()) - DisplayUtils.dpToPx(SsgApplication.getContext(), 10);
    }

    @Override
    public void setPadding( int left, int top ) {
        centerFlowLayout.setPadding(left, top);
    }

    @Override
    public void setUnCheckFilterView( int viewPosition ) {
        // An index out of range gives null from getChildAt, and instanceof is false for null, so
        // such a call does nothing.
        View view = centerFlowLayout.getChildAt(viewPosition);
        if (view instanceof BaseSearchFilerView) {
            BaseSearchFilerView filterView = (BaseSearchFilerView) view;
            if (filterView != null) {
                filterView.setSelected(false);
            }
        }
    }

    @Override
    public void setUnCheckFilterViews() {
        // Only BaseSearchFilerView children are cleared; the SearchFilterMoreView added by
        // addMoreButton is not one. Each setSelected(false) also updates the chip's tag object and
        // its unselected look.
        for (int i = 0; i < centerFlowLayout.getChildCount(); i++) {
            View view = centerFlowLayout.getChildAt(i);
            if (view instanceof BaseSearchFilerView) {
                BaseSearchFilerView filterView = (BaseSearchFilerView) centerFlowLayout.getChildAt(i);
                filterView.setSelected(false);
            }
        }
    }
}
