package com.minolio.viewlib.swipecontainer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets the user drag its content (the first child) away in the drag direction. Released past a
 * quarter of the screen, or flung, the content slides out and the listener is told to finish;
 * otherwise it settles back.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * LEFT drags the content from the left side toward the right, TOP drags it from the top down.
     */
    public enum DragDirection {
        LEFT,
        TOP
    }

    public interface OnSwipeBackListener {
        /**
         * @param fractionAnchor drag distance relative to the finish anchor, 0..1
         * @param fractionScreen drag distance relative to the whole layout, 0..1
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);

        void onFinish();
    }

    /* useType for screens whose content is a list: the drag waits until the list is at its top */
    private static final int TYPE_LIST = 100;
    private static final int TYPE_NOMAL = 200;
    /* share of the layout a drag must pass to finish on release */
    private static final float FINISH_ANCHOR_RATIO = 0.25f;

    private final ViewDragHelper dragHelper;
    private final float flingVelocity;
    private DragDirection dragDirection = DragDirection.LEFT;
    private OnSwipeBackListener onSwipeBackListener;
    private int useType = TYPE_NOMAL;
    private boolean disableDrag;
    private boolean listScrolled;
    private int dragOffset;
    private boolean finished;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        // A fling counts when it is well above the system minimum, so slow releases decide by
        // distance.
        flingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 8f;
    }

    public void setDragDirection(@Nullable DragDirection dragDirection) {
        // A null direction keeps the current one.
        if (dragDirection != null) this.dragDirection = dragDirection;
    }

    public DragDirection getDragDirection() {
        return dragDirection;
    }

    public void setOnSwipeBackListener(@Nullable OnSwipeBackListener listener) {
        this.onSwipeBackListener = listener;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getUseType() {
        return useType;
    }

    public void setDisableDrag(boolean disableDrag) {
        this.disableDrag = disableDrag;
        if (disableDrag) dragHelper.abort();
    }

    /**
     * Callers pass true while the list inside can still scroll up; a TOP drag is then left to the
     * list (only for TYPE_LIST).
     */
    public void setListViewIsTop(boolean listScrolled) {
        this.listScrolled = listScrolled;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int getDragRange() {
        return dragDirection == DragDirection.LEFT ? getWidth() : getHeight();
    }

    private boolean canDrag() {
        if (disableDrag || getTarget() == null || finished) return false;
        return !(useType == TYPE_LIST && dragDirection == DragDirection.TOP && listScrolled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Multi-pointer events can reach the helper with an unknown pointer id.
            dragHelper.cancel();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) return super.onTouchEvent(event);
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            dragHelper.cancel();
            return false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getTarget() && canDrag();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return dragDirection == DragDirection.LEFT ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return dragDirection == DragDirection.TOP ? getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (dragDirection != DragDirection.LEFT) return getPaddingLeft();
            return Math.min(Math.max(left, getPaddingLeft()), getWidth());
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (dragDirection != DragDirection.TOP) return getPaddingTop();
            return Math.min(Math.max(top, getPaddingTop()), getHeight());
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dragOffset = dragDirection == DragDirection.LEFT ? left - getPaddingLeft() : top - getPaddingTop();
            int range = getDragRange();
            if (range <= 0) return;
            float fractionScreen = Math.min(1f, (float) dragOffset / range);
            float fractionAnchor = Math.min(1f, dragOffset / (range * FINISH_ANCHOR_RATIO));
            if (onSwipeBackListener != null) {
                onSwipeBackListener.onViewPositionChanged(fractionAnchor, fractionScreen);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int range = getDragRange();
            float velocity = dragDirection == DragDirection.LEFT ? xvel : yvel;
            boolean finish = dragOffset > range * FINISH_ANCHOR_RATIO || velocity > flingVelocity;
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            if (finish) {
                if (dragDirection == DragDirection.LEFT) finalLeft = range;
                else finalTop = range;
            }
            if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // The finish is reported once, after the content has fully slid out.
            if (state == ViewDragHelper.STATE_IDLE && !finished && dragOffset > 0 && dragOffset >= getDragRange()) {
                finished = true;
                if (onSwipeBackListener != null) onSwipeBackListener.onFinish();
            }
        }
    }
}
