/*
 * Makes a video pager appear endless by mapping real item positions into a very large raw position
 * range. setCurrentItem adds an offset of realCount * VALUE_ILLUSION_INFINITY, so the pager starts
 * far from both ends, and getCurrentItem folds the raw position back with a modulo. Small
 * DefaultCountPagerAdapter instances, and adapters of other types, bypass the mapping. A flag
 * blocks touch paging, optional measurement sizes the pager from its children's layout params, and
 * an accessibility delegate reports real counts and positions.
 */
package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.presentation.common.video.view.VideoViewPager;

import unnamed.DefaultCountPagerAdapter;
import unnamed.DisplayUtils;
import unnamed.RealCountPagerAdapter;
import unnamed.VideoData;
import unnamed.VideoPagerHelper;

public class CustomInfiniteViewPager extends VideoViewPager {
    /**
     * Multiplier that places the starting raw position deep inside the adapter's range.
     */
    public static final int VALUE_ILLUSION_INFINITY = 100000;
    public boolean pagingEnabled = true;
    /**
     * Display width captured once at construction and used to cap the measured width.
     */
    public int displayWidth = 0;
    public boolean measureWidthEnabled = false;

    public CustomInfiniteViewPager(Context context) {
        this(context, null);
    }

    public CustomInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayWidth = DisplayUtils.getDisplayWidth(context);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate());
    }

    /**
     * For the two wrapping adapter types this is the real item count; otherwise it is the
     * adapter's own count.
     */
    public int getRealCount() {
        if (getAdapter() instanceof DefaultCountPagerAdapter) {
            return ((DefaultCountPagerAdapter) getAdapter()).getRealCount();
        } else if (getAdapter() instanceof RealCountPagerAdapter) {
            return ((RealCountPagerAdapter) getAdapter()).getRealCount();
        } else {
            return getAdapter().getCount();
        }
    }

    /**
     * Jumps to item 0 straight after setting a non-empty adapter, which places a wrapping adapter
     * at its offset position.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (getAdapter().getCount() > 0) {
            setCurrentItem(0, false);
        }
    }

    /**
     * Sets the adapter without the initial jump, leaving the position where the base class puts
     * it.
     */
    public void setAdapter(PagerAdapter adapter, boolean isVideo) {
        super.setAdapter(adapter);
    }

    /**
     * For example, a RealCountPagerAdapter with 3 real items gives 300000, and a
     * DefaultCountPagerAdapter within its default count gives its own count. Other adapters get 0,
     * so their positions stay unshifted.
     */
    private int getOffsetAmount() {
        if (getAdapter() instanceof DefaultCountPagerAdapter) {
            DefaultCountPagerAdapter adapter = (DefaultCountPagerAdapter) getAdapter();
            if (adapter.getCount() <= adapter.getDefaultPagerCount()) {
                return adapter.getCount();
            } else {
                return adapter.getRealCount() * VALUE_ILLUSION_INFINITY;
            }
        } else if (getAdapter() instanceof RealCountPagerAdapter) {
            return ((RealCountPagerAdapter) getAdapter()).getRealCount() * VALUE_ILLUSION_INFINITY;
        } else {
            return 0;
        }
    }

    public int getCurrentItemSuper() {
        return super.getCurrentItem();
    }

    @Override
    public int getCurrentItem() {
        int currentItem = super.getCurrentItem();
        // Raw position 300001 with 3 real items gives 300001 % 3 = 1. Small
        // DefaultCountPagerAdapter instances and one-page RealCountPagerAdapter instances return
        // the raw position unchanged.
        if (getAdapter() instanceof DefaultCountPagerAdapter) {
            DefaultCountPagerAdapter adapter = (DefaultCountPagerAdapter) getAdapter();
            if (adapter.getCount() <= adapter.getDefaultPagerCount()) {
                return super.getCurrentItem();
            } else {
                return currentItem % adapter.getRealCount();
            }
        } else if (getAdapter() instanceof RealCountPagerAdapter) {
            if (getAdapter().getCount() <= 1) {
                return super.getCurrentItem();
            } else {
                return currentItem % ((RealCountPagerAdapter) getAdapter()).getRealCount();
            }
        } else {
            return super.getCurrentItem();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Single-argument calls never smooth scroll.
        this.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A DefaultCountPagerAdapter within its default count keeps raw positions and honours
        // smoothScroll.
        if (getAdapter() instanceof DefaultCountPagerAdapter && (getAdapter().getCount() <= ((DefaultCountPagerAdapter) getAdapter()).getDefaultPagerCount())) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // Every other case jumps without animation to offset plus item modulo the raw count.
            // For example, item 1 with 3 real items lands on 300001.
            super.setCurrentItem(getOffsetAmount() + item % getAdapter().getCount(), false);
        }
    }

    public void setPagingEnabled() {
        this.pagingEnabled = true;
    }

    public void setPagingDisabled() {
        this.pagingEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // With paging disabled, touches are not consumed; exceptions from ViewPager are
            // printed and also give false.
            if (pagingEnabled) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (pagingEnabled) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child-based sizing applies only when it is enabled and there are children; otherwise
        // the given specs pass straight through.
        if (measureWidthEnabled && getChildCount() > 0) {
            int maxHeight = 0;
            int totalWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
                // A child without layout params ends the scan, so later children are left out of
                // both totals.
                if (params == null) {
                    break;
                }
                int height = params.height;
                int width = params.width;

                // MATCH_PARENT and WRAP_CONTENT are negative, so they never raise maxHeight; width
                // uses the same rule through the width > 0 test.
                if (height > maxHeight) {
                    maxHeight = height;
                }
                if (width > 0) {
                    totalWidth = totalWidth + width;
                }
            }
            // Two children 300 wide with a 20 margin give 300+300+20 = 620.
            totalWidth = totalWidth + (getPageMargin() * (getChildCount() - 1));

            ViewParent parent = getParent();
            int deviceGap = displayWidth;

            if (parent != null) {
                View parentView = (View) parent;
                // The cap is the display width less the parent's padding. For example, 1080-16-16
                // = 1048, so 620 is kept.
                deviceGap = displayWidth - parentView.getPaddingLeft() - parentView.getPaddingRight();
            }
            if (deviceGap < totalWidth) {
                totalWidth = deviceGap;
            }

            // The pager is forced to exactly the computed size; if no height is positive, the
            // height is 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMeasureWidth(boolean measureWidthEnabled) {
        this.measureWidthEnabled = measureWidthEnabled;
    }

    @Override
    public void onVideoCompleted(VideoData video) {
        VideoPagerHelper.onVideoCompleted(this, video);
    }

    /**
     * Presents the pager to accessibility services as a plain ViewPager.
     */
    public class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
        public final boolean canScroll() {
            // Uses the adapter's raw count, so a single item reports not scrollable.
            return (getAdapter() != null) && (getAdapter().getCount() > 1);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(ViewPager.class.getName());
            event.setScrollable(canScroll());
            // Scroll events carry the real count, with the folded position as both start and end
            // index.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && getAdapter() != null) {
                event.setItemCount(getRealCount());
                event.setFromIndex(CustomInfiniteViewPager.this.getCurrentItem());
                event.setToIndex(CustomInfiniteViewPager.this.getCurrentItem());
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(ViewPager.class.getName());
            info.setScrollable(canScroll());
            if (canScrollHorizontally(1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
            }
            if (canScrollHorizontally(-1)) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Actions handled by the default delegate take priority over the two scroll actions
            // below.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
            // The qualified super call skips this class's setCurrentItem override, so the raw
            // position moves by one without the offset being added again.
            switch (action) {
                case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                    if (canScrollHorizontally(1)) {
                        // Steps the raw position by one through the base setCurrentItem.
                        CustomInfiniteViewPager.super.setCurrentItem(getCurrentItemSuper() + 1);
                        return true;
                    }
                    return false;
                case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                    if (canScrollHorizontally(-1)) {
                        CustomInfiniteViewPager.super.setCurrentItem(getCurrentItemSuper() - 1);
                        return true;
                    }
                    return false;
            }
            return false;
        }
    }
}
