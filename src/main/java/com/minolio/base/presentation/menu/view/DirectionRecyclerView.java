/*
 * A RecyclerView that asks its parent to stop intercepting touches while a finger moves inside it,
 * and lets the parent intercept again once the finger is lifted, so drags reach this list rather
 * than an enclosing scroller. It also holds an orientation and an expandable item manager set from
 * outside; this class reads neither.
 */
package com.minolio.base.presentation.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class DirectionRecyclerView extends RecyclerView {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public Orientation orientation;

    public RecyclerViewExpandableItemManager parentManager;
    /**
     * Static, so it is shared by all instances, and each new instance resets it to 200.
     */
    public static float threshold;

    public DirectionRecyclerView(Context context) {
        super(context);
        orientation = null;
        init(context);
    }

    public DirectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientation = null;
        init(context);
    }

    public DirectionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        orientation = null;
        init(context);
    }

    public final void init(Context context) {
        threshold = 200;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                break;
        }
        // RecyclerView still makes its own decision about intercepting the event.
        return super.onInterceptTouchEvent(ev);
    }

    public void setParentManager(RecyclerViewExpandableItemManager parentManager) {
        this.parentManager = parentManager;
    }
}
