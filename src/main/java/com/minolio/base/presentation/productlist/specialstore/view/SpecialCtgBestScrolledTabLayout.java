/*
 * Header frame that holds a text-mode swipe tab row with an invisible clickable overlay on top of
 * it. setKeyBlocking shows or hides the overlay, and isKeyBlocked reports whether it is showing.
 * The tabs use a list tab factory built from the gift listener and the top display mall, and they
 * start from an empty item list. The scroll-animation callback does nothing.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListTabFactory;
import unnamed.MallManager;
import unnamed.ScrollAnimCallback;

public class SpecialCtgBestScrolledTabLayout extends FrameLayout implements ScrollAnimCallback {

    /**
     * Null-checked in both key-blocking methods; when it is null they do nothing or report false.
     */
    @Nullable
    public View keyBlockingView;
    public CommonSwipeTabLayout swipeTabLayout;

    public SpecialCtgBestScrolledTabLayout(@NonNull Context context, GiftListener giftListener) {
        this(context, null, giftListener);
    }

    @Override
    public void onScrollAnimFinished() {

    }

    public CommonSwipeTabLayout getSwipeTabLayout() {
        return swipeTabLayout;
    }

    /**
     * Counts as blocked only while the overlay is VISIBLE; INVISIBLE or GONE counts as not
     * blocked.
     */
    public boolean isKeyBlocked() {
        if (keyBlockingView == null) return false;
        return keyBlockingView.getVisibility() == VISIBLE;
    }

    public void setKeyBlocking(boolean isBlocking) {
        if (keyBlockingView == null) return;
        // Uses INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
        keyBlockingView.setVisibility(isBlocking ? VISIBLE : INVISIBLE);
    }

    public SpecialCtgBestScrolledTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, GiftListener giftListener) {
        this(context, attrs, 0, giftListener);
    }

    public SpecialCtgBestScrolledTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, GiftListener giftListener) {
        super(context, attrs, defStyleAttr);

        swipeTabLayout = new CommonSwipeTabLayout(context);
        swipeTabLayout.setToTextMode();
        // Registers this view as the click listener for center-scrollable tabs.
        swipeTabLayout.setCenterScrollableTabClickListener(this);

        ListTabFactory factory = new ListTabFactory(false, giftListener, MallManager.getTopDisplayMall());
        swipeTabLayout.setAdapter(factory);
        ArrayList<ListItem> tabItems = new ArrayList<>();
        // The tab row starts with an empty list of items.
        swipeTabLayout.setItems(tabItems);

        LayoutParams rootParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(swipeTabLayout, rootParam);

        // Clickable overlay over the header that swallows touches while blocking is on
        keyBlockingView = new View(context);
        // The overlay is full width and as tall as the header-height dimension. It is added after
        // the tab row, so it draws above it in the frame.
        LayoutParams keyBlockLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.brand_store_header_height));
        keyBlockingView.setClickable(true);
        keyBlockingView.setVisibility(INVISIBLE);

        addView(keyBlockingView, keyBlockLayoutParams);
    }


}
