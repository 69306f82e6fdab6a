/*
 * Builds a text tab strip on CommonSwipeTabLayout, with a fixed grey bottom divider and a
 * click-absorbing blocking view layered on top. The constructor creates no adapter. setBaseItems
 * creates a ListTabFactory once, attaches it and supplies the items, and isInitialized reports
 * whether that has happened. setKeyBlocking toggles the blocking view, and isKeyBlocked reads its
 * visibility.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListTabFactory;
import unnamed.MallManager;
import unnamed.ScrollAnimCallback;

public class SpecialHolidayTabProductTabView extends FrameLayout implements ScrollAnimCallback {

    public View blockingView;
    public ListTabFactory adapter;
    public CommonSwipeTabLayout swipeTabLayout;

    public SpecialHolidayTabProductTabView(Context context) {
        this(context, null);
    }

    public SpecialHolidayTabProductTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialHolidayTabProductTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        swipeTabLayout = new CommonSwipeTabLayout(context);
        swipeTabLayout.setToTextMode();
        // Registers this view, as a ScrollAnimCallback, with the tab layout. The
        // onScrollAnimFinished below does nothing.
        swipeTabLayout.setCenterScrollableTabClickListener(this);


        addView(swipeTabLayout, FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View divider = new View(context);
        // An opaque light grey 1dp line is pinned to the bottom of the strip, drawn over its lower
        // edge because it is added after it.
        divider.setBackgroundColor(0xffd4d4d4);
        FrameLayout.LayoutParams tabDividerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, (int)1));
        tabDividerParams.gravity = Gravity.BOTTOM;
        addView(divider,tabDividerParams);

        // The blocking view is added last, so it is on top. When visible, it consumes touches over
        // the header-height area.
        blockingView = new View(context);
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.brand_store_header_height));
        blockingView.setClickable(true);
        blockingView.setVisibility(View.INVISIBLE);
        addView(blockingView, viewParams);
    }

    public CommonSwipeTabLayout getSwipeTabLayout() {
        return swipeTabLayout;
    }

    public boolean isInitialized() {
        return adapter != null;
    }

    public boolean isKeyBlocked() {
        if(blockingView == null) return false;
        return blockingView.getVisibility() == View.VISIBLE;
    }

    public void setBaseItems(GiftListener giftListener, ArrayList<ListItem> items) {
        if(swipeTabLayout == null) return;
        if(items == null) return;
        // Only the first call with non-null items takes effect. Later calls return here, so the
        // listener and items cannot be replaced through this method. A call with null items leaves
        // the adapter null, and isInitialized keeps returning false.
        if(adapter != null) return;

        // The GiftListener is captured by the adapter at creation, which is why it is passed here
        // rather than set afterwards.
        adapter = new ListTabFactory(false, giftListener, MallManager.getTopDisplayMall());
        swipeTabLayout.setAdapter(adapter);
        swipeTabLayout.setItems(items);
    }

    public void setKeyBlocking(boolean blocking) {
        if(blockingView == null) return;
        blockingView.setVisibility(blocking ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onScrollAnimFinished() {}
}
