package com.minolio.viewlib.tablayout.stretch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabItem;

/**
 * A row of tab views that share its width equally. One tab is selected at a time (its view is
 * selected); a tap selects the tab and tells the listener, also when it was selected already.
 */
public class StretchTabLayout extends LinearLayout {

    /** Told of the tab a tap selects and of the tab it leaves. */
    public interface TabSelectListener {
        void onTabSelected(View tabView, int position, TabItem item, Object tag);

        void onTabUnselected(View tabView, int position, TabItem item, Object tag);
    }

    private final List<TabItem> items = new ArrayList<>();
    private TabSelectListener listener;
    private int selectedPosition = -1;

    public StretchTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public StretchTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTapSelectedListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void addTab(View tabView, TabItem item) {
        final int position = getChildCount();
        items.add(item);
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabView.setOnClickListener(v -> onTabTapped(position));
    }

    /** Selects the tab at {@code position} without telling the listener. */
    public void setDefaultSelectedTab(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            getChildAt(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        getChildAt(position).setSelected(true);
    }

    private void onTabTapped(int position) {
        int previous = selectedPosition;
        setDefaultSelectedTab(position);
        if (listener == null) {
            return;
        }
        if (previous >= 0 && previous != position) {
            View previousView = getChildAt(previous);
            listener.onTabUnselected(previousView, previous, items.get(previous), previousView.getTag());
        }
        View tabView = getChildAt(position);
        listener.onTabSelected(tabView, position, items.get(position), tabView.getTag());
    }
}
