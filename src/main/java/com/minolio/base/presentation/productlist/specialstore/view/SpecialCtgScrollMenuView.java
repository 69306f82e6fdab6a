/*
 * Builds a horizontal text tab strip for special store categories inside a FrameLayout, with an
 * optional bottom divider and a touch-absorbing blocking view on top. The constructor connects a
 * SpecialSwipeTabLayout to a SpecialTabAdapter and seeds it with an empty list. setData later
 * supplies the real items and, after a short delay, slides the strip right so it is centered when
 * its tabs are narrower than the display. setKeyBlocking shows or hides the blocking view, and
 * isKeyBlocked reports that state.
 */
package com.minolio.base.presentation.productlist.specialstore.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.environs.SsgApplication;

import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.MallManager;
import unnamed.ScrollAnimCallback;
import unnamed.SpecialTabAdapter;

public class SpecialCtgScrollMenuView extends FrameLayout implements ScrollAnimCallback {

    public View blockingView;
    public boolean hideDivider = false;

    public SpecialTabAdapter adapter;
    public SpecialSwipeTabLayout swipeTabLayout;

    public SpecialCtgScrollMenuView(Context context, boolean tab) {
        this(context, null, tab);

    }

    public SpecialCtgScrollMenuView(Context context, AttributeSet attrs, boolean tab) {
        this(context, attrs, 0, tab);
    }

    public SpecialCtgScrollMenuView(Context context, AttributeSet attrs, int defStyleAttr, boolean tab) {
        super(context, attrs, defStyleAttr);
        // The same flag goes to the tab layout, where true selects its transparent light theme,
        // and to the adapter. Here it also suppresses the divider.
        hideDivider = tab;

        swipeTabLayout = new SpecialSwipeTabLayout(context, tab);
        // This runs after the tab layout's constructor has applied the theme, so the light flag is
        // already set when text mode decides whether to add edge decorations.
        swipeTabLayout.setToTextMode();
        swipeTabLayout.setCenterScrollableTabClickListener(this);

        adapter = new SpecialTabAdapter(MallManager.getTopDisplayMall(), tab);
        swipeTabLayout.setAdapter(adapter);

        // Gives the strip an empty item list until setData supplies the real tabs.
        ArrayList<ListItem> dummies = new ArrayList<>();
        swipeTabLayout.setItems(dummies);

        addView(swipeTabLayout, FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The divider is a 1dp line in black at about 10% alpha, pinned to the bottom. It is added
        // after the strip, so it draws over the strip's lower edge.
        if(!hideDivider) {
            View divider = new View(context);
            divider.setBackgroundColor(0x1a000000);
            FrameLayout.LayoutParams tabDividerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 1));
            tabDividerParams.gravity = Gravity.BOTTOM;
            addView(divider, tabDividerParams);
        }

        // The blocking view is added last, so it sits on top. Being clickable, it consumes touches
        // over the header-height area while visible. It starts INVISIBLE, so taps reach the tabs.
        blockingView = new View(context);
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.brand_store_header_height));
        blockingView.setClickable(true);
        blockingView.setVisibility(View.INVISIBLE);
        addView(blockingView, viewParams);
    }

    public SpecialSwipeTabLayout getSwipeTabLayout() {
        return swipeTabLayout;
    }

    public boolean isKeyBlocked() {
        if(blockingView == null) return false;
        return blockingView.getVisibility() == View.VISIBLE;
    }

    public void setData(ArrayList<ListItem> items) {
        if(swipeTabLayout == null) return;
        if(items == null) return;
        swipeTabLayout.setItems(items);
        int count = items.size();

        if(count > 0) {
            // The 100 ms delay gives the new tabs a layout pass, so getWidth returns measured
            // widths instead of zero.
            swipeTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SsgApplication.sActivityContext == null) return;
                    if (swipeTabLayout == null) return;
                    // A RecyclerView's child count covers only the attached (visible) tab views,
                    // not every item.
                    int childCount = swipeTabLayout.getChildCount();
                    if (childCount == 0) return;

                    int tabsTotalWidth = 0;
                    for (int i = 0; i < childCount; i++) {
                        View v = swipeTabLayout.getChildAt(i);
                        if (v == null) break;
                        tabsTotalWidth += v.getWidth();
                    }

                    int divider = DisplayUtils.dpToPx(SsgApplication.sActivityContext, swipeTabLayout.getDividerDp());
                    int dividerWidth = divider * (childCount - 1);
                    int dw = DisplayUtils.getDisplayWidth(SsgApplication.sActivityContext);

                    // Worked example: a 1080 px display, three 200 px tabs and a 5dp divider at
                    // density 3 (15 px). That gives dividerWidth 30 and leftOver 1080 - 630 = 450,
                    // so x animates to 225. leftOver / 2 uses integer division.
                    int leftOver = dw - (tabsTotalWidth + dividerWidth);

                    // When the tabs fill or overflow the display, leftOver is 1 or less and the
                    // strip stays where it is.
                    if (leftOver > 1) {
                        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("x", (leftOver / 2));

                        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(swipeTabLayout, pvh);
                        animation.setInterpolator(new DecelerateInterpolator());
                        animation.setDuration(300);
                        animation.start();
                    }
                }
            }, 100);

        }
    }

    public void setKeyBlocking(boolean blocking) {
        if(blockingView == null) return;
        blockingView.setVisibility(blocking ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only changes the adapter's selection; unlike setSelectedPositionWithScroll, it does not
     * scroll the tab into view.
     */
    public void setSelPosition(int position) {
        if (swipeTabLayout != null) swipeTabLayout.setSelectedPosition(position);
    }

    /**
     * Implements the scroll callback with no action.
     */
    @Override
    public void onScrollAnimFinished() {}

    /**
     * This only reaches the adapter created in the constructor; a later setAdapter on the tab
     * layout would not receive the listener.
     */
    public void setSwipeTabListener(GiftListener giftListener) {
        if(adapter != null) adapter.setSwipeTabListener(giftListener);
    }

}
