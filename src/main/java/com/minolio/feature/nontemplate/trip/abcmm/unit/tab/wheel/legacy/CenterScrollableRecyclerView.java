/*
 * A tab strip list, horizontal or vertical, that can bring a chosen item to the middle of its
 * visible area and reports when that movement ends. Selection, lookup and item updates go to the
 * adapter only when it is a TabAdapter; with any other adapter they return null or NO_POSITION, or
 * do nothing. Centring by position first jumps to the item, then on a posted pass finds its child
 * view and scrolls by the gap between the child's centre and the list's centre.
 */
package com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.layoutmanager.mxalign.MaxAlignLayoutManager;
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager;

import java.util.ArrayList;

import unnamed.ListItem;
import unnamed.TabAdapter;
import unnamed.ScrollAnimCallback;
import unnamed.TabItem;

@Deprecated
public abstract class CenterScrollableRecyclerView extends RecyclerView {
    /**
     * Receives onScrollAnimFinished after each request that reaches scrollViewToCenter: at once
     * when no offset is needed, right after scrollBy, or when a smooth scroll goes idle.
     */
    public ScrollAnimCallback tabClickListener;

    public CenterScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public CenterScrollableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs initView, which calls the abstract getOrientation before subclass fields are set, so
     * implementations must not rely on their own fields.
     */
    public CenterScrollableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Fills the parent's width with wrapped height, installs the orientation-dependent layout
     * manager, and turns off nested scrolling so the strip does not hand its scrolls to a
     * scrolling parent.
     */
    private void initView() {
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setupLayoutManager();
        setNestedScrollingEnabled(false);
    }

    public final void removeItemDecorations() {
        if (getItemDecorationCount() < 1) {
            return;
        }
        // Removing index 0 once per decoration counted at the start empties the list; with three
        // decorations the loop runs three times.
        for (int i = getItemDecorationCount() - 1; i >= 0; i--) {
            removeItemDecorationAt(0);
        }
    }

    /**
     * Needs a LinearLayoutManager, since the cast fails otherwise. Children are indexed from the
     * first visible item, so with item 3 first on screen, position 5 maps to child 2. A target
     * that is not laid out gives a null child and no scroll.
     */
    public final void scrollToPositionCentered(int targetPosition, boolean isSmooth) {
        final int firstVisibleViewPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleViewPosition == RecyclerView.NO_POSITION) {
            return;
        }
        final int targetViewPosition = targetPosition - firstVisibleViewPosition;
        final View targetView = getChildAt(targetViewPosition);
        if (targetView == null) {
            return;
        }

        if (isSmooth) {
            smoothScrollToCenter(targetView);
        } else {
            scrollToCenter(targetView);
        }
    }

    /**
     * The jump puts the target into the layout; centring is posted so it runs after this call
     * returns, and if the child is still absent then nothing moves and no callback fires.
     */
    public final void scrollToPositionCenteredWithPost(int targetPosition, boolean isSmooth) {
        scrollToPosition(targetPosition);

        post(() -> scrollToPositionCentered(targetPosition, isSmooth));
    }

    public final void scrollViewToCenter(View target, boolean isSmooth) {
        final int orientation = getOrientation();

        int scrollX = 0;
        int scrollY = 0;

        if (orientation == LinearLayoutManager.HORIZONTAL) {

            // Child x is relative to this list, so the difference of centres is the scroll needed:
            // a 100px tab at x=300 has centre 350, and with an extent of 1080 the list centre is
            // 540, giving scrollX = -190, toward the start.
            final int targetCenterX = (int) (target.getX() + (target.getWidth() / 2));
            final int visibleScreenCenterX = computeHorizontalScrollExtent() / 2;

            scrollX = targetCenterX - visibleScreenCenterX;
        } else {

            final int tagetCenterY = (int) (target.getY() + (target.getHeight() / 2));
            final int visibleScreenCenterY = computeVerticalScrollExtent() / 2;

            scrollY = tagetCenterY - visibleScreenCenterY;
        }

        // A zero offset means the view is already centred, so no scroll events will follow and the
        // callback fires directly.
        if (scrollX == 0 && scrollY == 0) {
            if (tabClickListener != null){
                tabClickListener.onScrollAnimFinished();
            }
        }else {
            if (isSmooth) {
                // Removing before adding keeps the listener registered only once when several
                // smooth scrolls start in a row.
                if (scrollListener != null) {
                    removeOnScrollListener(scrollListener);
                    addOnScrollListener(scrollListener);
                }
                smoothScrollBy(scrollX, scrollY);
            } else {
                scrollBy(scrollX, scrollY);
                if (tabClickListener != null) {
                    tabClickListener.onScrollAnimFinished();
                }
            }

        }

    }

    // Detaches itself and notifies the listener once scrolling comes to rest.
    public RecyclerView.OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The removal and callback are posted so they run after the current state dispatch has
            // finished.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeOnScrollListener(scrollListener);
                        if (tabClickListener != null){
                            tabClickListener.onScrollAnimFinished();
                        }
                    }
                });

            }
        }
    };



    public abstract int getOrientation();

    /**
     * Called from the constructor; setHorizontalAlign and setMaxExpandLayoutManager later replace
     * the manager installed here.
     */
    public void setupLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), getOrientation(), false));
    }

    /**
     * Linear scan in which the first equal id wins when ids repeat and items with null ids are
     * skipped. A null or empty id, a non-TabAdapter adapter or no match gives NO_POSITION.
     */
    public int findPositionById(String id) {
        if (TextUtils.isEmpty(id)) {
            return RecyclerView.NO_POSITION;
        }

        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {
            final TabAdapter adapterProxy = (TabAdapter) adapter;

            final int itemCount = adapterProxy.getItemCount();

            for (int i = 0; i < itemCount; i++) {

                final String currentItemId = adapterProxy.getItem(i).getTabItemId();

                if (currentItemId == null) {
                    continue;
                }
                if (id.equals(currentItemId)) {
                    return i;
                }

            }
        }
        return RecyclerView.NO_POSITION;
    }

    public TabItem getItem(int position) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            return proxy.getItem(position);
        }
        return null;
    }

    /**
     * Unlike the other accessors this reads the adapter directly, so an adapter must be set.
     */
    public int getItemCount() {
        return super.getAdapter().getItemCount();
    }

    public TabItem getSelectedItem() {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            return proxy.getSelectedItem();
        }
        return null;
    }

    public int getSelectedPosition() {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            return proxy.getSelected();
        }
        return RecyclerView.NO_POSITION;
    }

    public void scrollToCenter(int targetPosition) {
        scrollToPositionCenteredWithPost(targetPosition, false);
    }

    public void scrollToCenter(View target) {
        scrollViewToCenter(target, false);
    }

    public void setCenterScrollableTabClickListener(ScrollAnimCallback listener) {
        tabClickListener = listener;
    }

    /**
     * Installs a new MaxAlignLayoutManager on every call, replacing any manager set before; only
     * align values 0 and 1 are passed on, and any other value leaves the new manager as
     * constructed.
     */
    public void setHorizontalAlign(int align) {
        setLayoutManager(new MaxAlignLayoutManager(getContext()));

        final RecyclerView.LayoutManager lm = getLayoutManager();
        if (lm instanceof MaxAlignLayoutManager) {
            switch (align) {
                case 0:
                    ((MaxAlignLayoutManager) lm).setHorizontalAlign(0);
                    break;

                case 1:
                    ((MaxAlignLayoutManager) lm).setHorizontalAlign(1);
                    break;

                default:
                    break;
            }
        }
    }

    public void setItems(ArrayList<ListItem> items) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            proxy.setItems(items);
        }
    }

    public void setMaxExpandLayoutManager(MaxExpandLayoutManager maxExpandLayoutManager) {
        setLayoutManager(maxExpandLayoutManager);
    }

    /**
     * Smoothly centres whatever position the adapter reports as selected; NO_POSITION leaves the
     * list where it is.
     */
    public void setScrollToSelectedId(String id) {
        if (getSelectedPosition() != RecyclerView.NO_POSITION) {
            smoothScrollToCenter(getSelectedPosition());
        }
    }

    public void setSelectedItemById(String id) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            proxy.setSelectedItemById(id);
        }
    }

    /**
     * The selection is updated before the scroll, so setScrollToSelectedId centres the newly
     * selected item.
     */
    public void setSelectedItemByIdWithScroll(String id) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            proxy.setSelectedItemById(id);
        }
        setScrollToSelectedId(id);
    }

    public void setSelectedPosition(int index) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            proxy.setSelectedPosition(index);
        }
    }

    /**
     * The smooth centring runs even when the adapter is not a TabAdapter, in which case only the
     * scroll happens.
     */
    public void setSelectedPositionWithScroll(int index) {
        final RecyclerView.Adapter adapter = super.getAdapter();
        if (adapter instanceof TabAdapter) {

            final TabAdapter proxy = (TabAdapter) adapter;
            proxy.setSelectedPosition(index);
        }
        smoothScrollToCenter(index);
    }

    public void smoothScrollToCenter(int targetPosition) {
        scrollToPositionCenteredWithPost(targetPosition, true);
    }

    public void smoothScrollToCenter(View target) {
        scrollViewToCenter(target, true);
    }
}
