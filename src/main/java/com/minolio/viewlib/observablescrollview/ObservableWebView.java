/*
 * A WebView that turns its own scroll changes into onTop, onBottom, onUp and onDown calls on an
 * ObservableScrollViewCallbacks listener, and acts as a nested scrolling child. onScrollChanged
 * compares each new offset with a remembered anchor, scrollPosition, and fires a direction
 * callback only once the content has moved more than scrollThreshold from it. Scrolls are ignored
 * until the user has touched the view, and while skipTouch is set. onTouchEvent locks each
 * single-pointer gesture to one axis after the touch slop, offers vertical moves to a nested
 * parent before the WebView scrolls, and hands a fast release to the parent as a fling. The
 * VelocityTracker is reset on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL.
 */
package com.minolio.viewlib.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import unnamed.ObservableScrollViewCallbacks;

public class ObservableWebView extends WebView implements NestedScrollingChild {

    public static final boolean ENABLE_LOG = false;
    /**
     * Set by every dispatched touch event and cleared by setOnPageStarted; while false,
     * onScrollChanged reports nothing, so scrolling caused only by page loading stays silent.
     */
    public boolean userTouched;
    /**
     * Anchor that onScrollChanged measures direction against; it moves when a callback fires or
     * when the scroll turns around within the threshold.
     */
    public float scrollPosition = 0;
    public ObservableScrollViewCallbacks scrollCallbacks;

    /**
     * Five times the scaled touch slop, so a slop of 8 px means content must travel 40 px from the
     * anchor before onUp or onDown fires.
     */
    public int scrollThreshold;
    public boolean gnbVisible = true;

    /**
     * While true, consumeSkipScroll swallows every scroll and pendingSkipScroll records that one
     * was swallowed, so the anchor can be resynced once skipping stops.
     */
    public boolean skipTouch;
    public boolean pendingSkipScroll;

    public int touchSlop;

    public NestedScrollingChildHelper childHelper;

    /**
     * Reused output arrays for nested dispatch, so no arrays are allocated on each move event.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    /**
     * Total vertical shift applied to this gesture's events because a nested parent moved the
     * view; added to the copy given to the velocity tracker.
     */
    public int nestedOffsetY;

    public VelocityTracker velocityTracker;
    public int minFlingVelocity;
    public int maxFlingVelocity;

    /**
     * The two drag flags lock a gesture to one axis once it is decided; both are cleared on up or
     * cancel, and activePointerId returns to -1.
     */
    public boolean horizontalDrag = false;
    public boolean verticalDrag = false;
    public int activePointerId = -1;
    public int lastTouchY;
    public int lastTouchX;
    public int moveX, moveY;

    public ObservableWebView(Context context) {
        super(context);
        initialize();
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * GNB 상대 위치 취득
     */
    private int getParentTopMargin() {
        // Reads the top margin from the grandparent's layout params; only RelativeLayout,
        // LinearLayout and FrameLayout params are recognised, and any other type or null params
        // gives 0.
        ViewParent parentView = getParent();
        ViewGroup coordinatorLayout = (ViewGroup) parentView.getParent();
        int topMargin = 0;
        ViewGroup.LayoutParams layoutParams = coordinatorLayout.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                topMargin = ((RelativeLayout.LayoutParams) layoutParams).topMargin;
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                topMargin = ((LinearLayout.LayoutParams) layoutParams).topMargin;
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                topMargin = ((FrameLayout.LayoutParams) layoutParams).topMargin;
            }
        }
        return topMargin;
    }

    /**
     * Scroll 상태 설정
     */
    private void setScrollState(int position) {
        // Moves only the anchor; no callback is fired here.
        scrollPosition = position;
    }

    public final void initialize() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        scrollThreshold = configuration.getScaledTouchSlop() * 5;
        touchSlop = configuration.getScaledTouchSlop();

        childHelper = new NestedScrollingChildHelper(this);
        // The helper must be created first, because setNestedScrollingEnabled delegates to it.
        setNestedScrollingEnabled(true);

        // Used on release: slower flings are not dispatched, and computeCurrentVelocity caps
        // speeds at the maximum.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Called on ACTION_DOWN, so a new gesture's velocity never includes samples left from an
     * earlier one.
     */
    public final void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // The dispatch methods forward to the helper, which returns false unless startNestedScroll
        // found a cooperating parent.
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the WebView sees the event, even for events it ignores, which is what
        // enables callbacks in onScrollChanged.
        userTouched = true;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 상단 여백을 지나 스크롤되었는지 판단
     */
    public final boolean isScrolledPastTop() {
        // At offset 0 the result is false. With gnbVisible and a top margin of 120, scrollY 100
        // gives false and 150 gives true. Without it, the result is true unless the content is at
        // the bottom.
        float currentScrollY = getScrollY();
        boolean isScrolledPastTopResult = false;
        if (currentScrollY != 0) {
            if (gnbVisible) {
                // GNB가 보이는 구간에서 스크롤 중일경우만 true
                isScrolledPastTopResult = (getParentTopMargin() < currentScrollY);
            } else {
                // GNB가 안보이는 구간에서 스크롤 중이면서 맨 아래 스크롤이 아닐경우만 true
                isScrolledPastTopResult = canScrollVertically(1);
            }
        }
        return isScrolledPastTopResult;
    }

    /**
     * Returns true, swallowing the scroll, while skipTouch is set. The first scroll after skipping
     * ends moves the anchor to y, so distance covered during skipping is not read as a direction
     * change; that scroll is still processed.
     */
    public final boolean consumeSkipScroll(int y) {
        if (skipTouch) {
            pendingSkipScroll = true;
            return true;
        }
        // 이미 스크롤 이벤트가 발생한 상태
        if (pendingSkipScroll) {
            setScrollState(y);
        }
        pendingSkipScroll = false;
        return false;
    }

    public final boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    /**
     * Nulling the field after recycle makes the next ensure or reset call obtain a fresh tracker.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Fires onTop when an overscroll is clamped at offset 0, such as pulling down at the top;
        // this skips the userTouched and skipTouch checks.
        if (scrollY == 0 && clampedY) {
            if (scrollCallbacks != null) {
                scrollCallbacks.onTop();
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (!userTouched) { // 사용자가 한번도 터치 안했으면 패스!
            return;
        }

        if (consumeSkipScroll(t)) {
            return;
        }

        // Every accepted scroll is forwarded first, then at most one of the four edge or direction
        // callbacks follows.
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollChanged(l, t, oldl, oldt);

            // Edge checks come first and set the anchor each time, so onTop or onBottom repeats on
            // every scroll event at an edge.
            if (isAtTop()) {
                setScrollState(t);
                scrollCallbacks.onTop();
            } else if (isAtBottom()) {
                setScrollState(t);
                scrollCallbacks.onBottom();
            } else if (Math.abs(t - scrollPosition) > scrollThreshold) {
                if (t > scrollPosition) { // 아래로 스크롤 상태
                    if (isScrolledPastTop()) {
                        setScrollState(t);
                        scrollCallbacks.onDown();
                    }
                } else { // 위로 스크롤 상태
                    setScrollState(t);
                    scrollCallbacks.onUp();
                }
            } else {
                // Within the threshold the anchor tracks turning points: with anchor 100, oldt 80
                // and t 90, the anchor becomes 80; scrolling up to t 90 from anchor 100 sets it to
                // 90.
                if (t > oldt) { // 아래로 이동중일경우
                    if (oldt < scrollPosition) {
                        setScrollState(oldt);
                    }
                } else {
                    if (t < scrollPosition) {
                        setScrollState(t);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel read the tracker without a null check, so it must exist before any event
        // is handled.
        ensureVelocityTracker();

        // 멀티터치일 경우 부모의 터치 가로채기를 막고 그대로 전달
        if (event.getPointerCount() > 1) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return super.onTouchEvent(event);
        }

        boolean returnValue = false;

        int action = event.getActionMasked();
        // Pointer position within the view, truncated to int, not a difference between events.
        int moveDeltaY = (int) event.getY();
        int moveDeltaX = (int) event.getX();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        // Copy shifted by the nested offset accumulated so far, so velocity is measured in
        // coordinates that do not jump when the parent moves the view; recycled before returning.
        final MotionEvent vtev = MotionEvent.obtain(event);
        vtev.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                horizontalDrag = false;
                nestedOffsetY = 0;
                moveX = 0;
                moveY = 0;
                lastTouchY = moveDeltaY;
                lastTouchX = moveDeltaX;
                activePointerId = event.getPointerId(0);
                resetVelocityTracker();
                velocityTracker.addMovement(event);
                returnValue = super.onTouchEvent(event);
                // Only the vertical axis is requested, even when the gesture later turns
                // horizontal.
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastTouchY - moveDeltaY;
                int dx = lastTouchX - moveDeltaX;
                moveX = moveDeltaX;
                moveY = moveDeltaY;

                // dx is measured from the touch-down point. Horizontal wins when |dx| passes the
                // slop and exceeds |dy|: with slop 8, dx 12 and dy 5 locks horizontal, while dx 5
                // and dy 12 locks vertical. Horizontal moves go straight to the WebView without
                // nested dispatch.
                if (!verticalDrag && !horizontalDrag && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    horizontalDrag = true;
                    super.onTouchEvent(event);
                    return true;
                } else if (horizontalDrag) {
                    return super.onTouchEvent(event);
                } else if (!verticalDrag && Math.abs(dy) > touchSlop) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    verticalDrag = true;
                    // Removes the slop so the first vertical step does not jump: dy 12 with slop 8
                    // becomes 4.
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                if (verticalDrag) { // 세로 드래그 중일 경우
                    lastTouchY = moveDeltaY;
                    // NestedPreScroll dispatch
                    if (dispatchNestedPreScroll(0, dy, scrollOffset, scrollConsumed)) {
                        // 부모가 소비한 만큼 이동량 차감
                        dy -= scrollOffset[1];

                        // 윈도우 내 이동량만큼 마지막 터치 위치 보정
                        lastTouchY = moveDeltaY - scrollConsumed[1];

                        // 부모가 스크롤 중 차감한 만큼 차감 offsetLocation
                        event.offsetLocation(0, -scrollConsumed[1]);
                        nestedOffsetY += scrollConsumed[1];
                    }

                    // Reports nothing consumed and all of dy as unconsumed, since the WebView
                    // scrolls itself afterwards; the returned window offset shifts the event and
                    // lastTouchY as in the pre-scroll step.
                    if (dispatchNestedScroll(0, 0, 0, dy, scrollConsumed)) {
                        event.offsetLocation(0, scrollConsumed[1]);
                        nestedOffsetY += scrollConsumed[1];
                        lastTouchY -= scrollConsumed[1];
                    }
                }
                // The WebView scrolls from the possibly shifted event, and every move is reported
                // as handled.
                super.onTouchEvent(event);
                returnValue = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);

                returnValue = false;
                // Velocity is negated because a finger moving up scrolls content down. If the
                // parent does not take the pre-fling, the fling is reported as consumed here and
                // the WebView receives the shifted copy.
                if (Math.abs(initialVelocity) >= minFlingVelocity
                        && !dispatchNestedPreFling(0, -initialVelocity)) {
                    dispatchNestedFling(0, -initialVelocity, true);
                    returnValue = true;
                }

                if (returnValue) {
                    returnValue = super.onTouchEvent(vtev);
                } else {
                    returnValue = super.onTouchEvent(event);
                }
                // Clears the gesture state and ends the nested session started on ACTION_DOWN.
                activePointerId = -1;
                horizontalDrag = false;
                verticalDrag = false;
                recycleVelocityTracker();
                stopNestedScroll();
                break;
        }

        // After up or cancel the tracker is already null, so the release sample is not recorded.
        if (velocityTracker != null) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    public void setOnObservableScrollCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.scrollCallbacks = callbacks;
    }

    /**
     * Call when a page starts loading, so its scroll changes are ignored until the next touch.
     */
    public void setOnPageStarted() {
        userTouched = false;
    }

    public void setSkipTouch(boolean skipTouch) {
        this.skipTouch = skipTouch;
    }

    /**
     * Selects which test isScrolledPastTop applies before onDown may fire.
     */
    public void setWebViewGNBVisibleType(boolean gnbVisible) {
        this.gnbVisible = gnbVisible;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
