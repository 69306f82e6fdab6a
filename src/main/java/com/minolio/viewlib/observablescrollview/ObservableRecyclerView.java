/*
 * Watches the list's vertical scroll offset and its touch gestures and relays both to the
 * registered callbacks. A down seen in onInterceptTouchEvent starts a gesture: it resets the
 * direction to STOP and marks the next scroll report as the first. Each onScrolled then updates
 * the direction from the offset change and reports the offset. An up or cancel reaching
 * onTouchEvent ends the gesture and reports the last direction. prevScrollY, scrollState,
 * firstScroll and dragging are the state these steps share.
 */
package com.minolio.viewlib.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScrollCallback;
import unnamed.ScrollState;
import unnamed.Scrollable;

/**
 * RecyclerView that reports its vertical scroll offset and the touches that move it to the
 * registered {@link ScrollCallback}s, so app bars and GNB sliders can follow the list.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {
    private final List<ScrollCallback> callbacks = new ArrayList<>();
    /**
     * Offset of the last reported scroll, compared with the next one to tell the direction.
     */
    private int prevScrollY;
    private ScrollState scrollState = ScrollState.STOP;
    /**
     * True from a down until the first scroll report after it, or until the gesture ends.
     */
    private boolean firstScroll;
    private boolean dragging;

    public ObservableRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollY = computeVerticalScrollOffset();
                // Skips reports that change neither the offset nor the position, such as a pass
                // with dy 0 at the same offset.
                if (scrollY == prevScrollY && dy == 0) return;
                // Direction comes from the offset change: from 120 to 150 it is UP, from 150 to
                // 120 it is DOWN; an equal offset with a nonzero dy keeps the previous state.
                if (scrollY > prevScrollY) {
                    scrollState = ScrollState.UP;
                } else if (scrollY < prevScrollY) {
                    scrollState = ScrollState.DOWN;
                }
                prevScrollY = scrollY;
                // Iterates over a copy so a callback can register another one during the call
                // without breaking the loop.
                for (ScrollCallback callback : new ArrayList<>(callbacks)) {
                    callback.onScrollChanged(scrollY, firstScroll, dragging);
                }
                firstScroll = false;
            }
        });
    }

    @Override
    public void addScrollViewCallbacks(ScrollCallback callback) {
        // Null and duplicates are ignored, so each callback is told once per event.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down event can be taken by a child, so it is reported here where the list still
            // sees it.
            firstScroll = true;
            dragging = true;
            scrollState = ScrollState.STOP;
            for (ScrollCallback callback : new ArrayList<>(callbacks)) {
                callback.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                firstScroll = false;
                for (ScrollCallback callback : new ArrayList<>(callbacks)) {
                    callback.onUpOrCancelMotionEvent(scrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
