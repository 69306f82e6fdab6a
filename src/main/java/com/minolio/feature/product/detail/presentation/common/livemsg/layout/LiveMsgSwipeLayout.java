/*
 * Turns touches into two events for a listener: a tap, and a leftward swipe reported at most once
 * per touch. onTouchEvent clears the swipe flag at each down and up, then feeds every event to a
 * gesture detector whose callbacks are the methods of this class.
 */
package com.minolio.feature.product.detail.presentation.common.livemsg.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import unnamed.SwipeEventListener;

public class LiveMsgSwipeLayout extends FrameLayout implements GestureDetector.OnGestureListener {
    public SwipeEventListener eventListener;

    /**
     * True once a swipe has been reported in the current touch. It blocks a second swipe and the
     * tap callback.
     */
    public boolean swiped = false;
    public GestureDetectorCompat gestureDetector;


    public LiveMsgSwipeLayout(Context context) {
        this(context, null);
    }

    public LiveMsgSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetectorCompat(context, this);
    }

    /**
     * Returning true makes onTouchEvent report the down as handled, so this view keeps receiving
     * the rest of the touch and the scroll and tap callbacks can fire.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // 반드시 있어야함.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!swiped && (eventListener != null)) {
            eventListener.onTab();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 왼쪽으로 100 넘게 이동하면 터치 한 번에 한 번만 스와이프 이벤트를 보낸다.
        float moving = e1.getX() - e2.getX();
        if(!swiped && eventListener != null && moving > 100) {
            swiped = true;
            eventListener.onSwipe();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent em) {
        // 터치이벤트를 넘긴다.
        final int action = em.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                swiped = false;
                break;

            case MotionEvent.ACTION_UP:
                swiped = false;
                break;
        }

        boolean handled = gestureDetector.onTouchEvent(em);
        if (handled) return true;
        return super.onTouchEvent(em);
    }

    public void setEventListener(SwipeEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
