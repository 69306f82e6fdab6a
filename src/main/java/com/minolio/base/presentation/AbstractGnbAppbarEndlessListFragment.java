/*
 * Adds a sticky horizontal tab header over the delegated list and keeps its selection in step with
 * scrolling. A sticky delegate made in onAttach supplies the header views; createListView places
 * the above-view over the list and adds two scroll listeners. As the list scrolls past the sticky
 * data area, the listener reads the TAG_INDEX of the item under the header and posts an update of
 * the selected tab. Tab creation and selection go through the delegate as the two request codes
 * that refreshStickyHeaderView handles: populateStickyView for a new item list and
 * selectStickyItem for a new index.
 */
package com.minolio.base.presentation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CenterScrollableRecyclerView;

import java.util.ArrayList;

import unnamed.StickyDelegateImpl;
import unnamed.GiftListener;
import unnamed.ListItem;
import unnamed.ListPage;
import unnamed.RecyclerAdapter;
import unnamed.LayoutManagerHelper;
import unnamed.StickyDelegate;
import unnamed.StickyHeaderHost;
import unnamed.StickyTabListener;
import unnamed.TabItem;

@Deprecated
public abstract class AbstractGnbAppbarEndlessListFragment extends AbstractGnbAppbarListFragment implements StickyHeaderHost, GiftListener, StickyTabListener {

    /**
     * Request codes sent to the sticky delegate and matched in refreshStickyHeaderView; they must
     * stay distinct.
     */
    public final int COMMON_CTG_HSCROLL_TABVIEW_CREATE = 0;
    public final int COMMON_CTG_HSCROLL_TABVIEW_UPDATE = 1;
    // ( Need Override )
    public abstract ListPage createStickyAdapter(int row);

    public abstract CenterScrollableRecyclerView createStickyRecyclerView(int row);

    /**
     * Data area whose adapter position marks where sticky tracking starts in stickyScrollListener.
     */
    public final int getStickyDataAreaId() {
        return 11;
    }

    public StickyDelegate stickyHeaderDelegate;

    @Override
    @CallSuper
    public View createListView(LayoutInflater inflater, ViewGroup container) {
        // initialize recycler view.
        View recyclerView = listView.inflateRecycler(inflater, container);
        // The delegate's above-view is laid over the list only when the inflated root is a
        // ViewGroup; stickyHeaderDelegate is already set because onAttach runs before view
        // creation.
        if (recyclerView instanceof ViewGroup) {
            ((ViewGroup) recyclerView).addView(stickyHeaderDelegate.createAboveView(getActivity()));
        }
        listView.addOnScrollListener(stickyScrollListener);
        listView.addOnScrollListener(stickyHeaderDelegate.getStickyViewScrollListener());

        return recyclerView;
    }

    @Override
    public final View getStickyAboveView() {
        return stickyHeaderDelegate.getAboveView();
    }

    @Override
    public final View getStickyAdapterView() {
        return stickyHeaderDelegate.getAdapterView();
    }

    @Override
    public abstract void postLoadData();

    @Override
    public final void loadData() {
        postLoadData();
    }

    @Override
    public abstract RecyclerAdapter getAdapter();

    /* (non-Javadoc)
     * @see com.minolio.base.presentation.AbstractGnbAppbarListFragment#onAttach(android.content.Context)
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        stickyHeaderDelegate = new StickyDelegateImpl(this);

    }

    @Override
    @CallSuper
    public void onTabSelected(View v, int position, TabItem data) {
        // Stopping the scroll ends onScrolled calls from the current fling, so they don't move the
        // selection away from the tapped tab.
        listView.stopScroll();
    }


    private final void updateStickyViewNow(int position) {
        updateStickyView(position);
    }

    /**
     * Posting to the list runs the update after the current scroll callback has returned.
     */
    public void postStickyViewUpdate(final int position) {
        // performs update in next cycle
        listView.post(() -> updateStickyViewNow(position));
    }

    public RecyclerView.OnScrollListener stickyScrollListener = new RecyclerView.OnScrollListener() {
        // Last tab index posted; an update is posted only when the index changes, not on every
        // scrolled pixel. Since -1 is never posted, the first real index always goes through.
        private int lastTagIndex = -1;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisibleIndex = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
            int firstCompletelyVisibleIndex = LayoutManagerHelper.findFirstCompletelyVisibleItemPosition(recyclerView);

            // At or above the sticky data area there is nothing to track; only when item 0 is
            // fully visible is the header resynced to the selected position.
            if (firstVisibleIndex == RecyclerView.NO_POSITION ||
                    firstVisibleIndex <= listView.getModel().getItemPositionAtDataArea(getStickyDataAreaId())) {
                if (firstVisibleIndex == 0 && firstCompletelyVisibleIndex == 0) {
                    // reset at first position.
                    postStickyViewUpdate(getSelectedStickyPosition());
                }
                return;
            }

            // real position = first visible position + header(top banner).
            int checkIndex = listView.getModel().hasHeader() ? 1 : 0;
            int offsetIndex = 0;
            // A later child is checked only when scrolling up in a grid: with span count 4 and
            // getItemSpanCount 2, offsetIndex is 2, so the third attached child is used. In every
            // other case, the first attached child is used.
            if (dy < 0 && recyclerView.getAdapter() instanceof RecyclerAdapter) {
                RecyclerAdapter adapter = (RecyclerAdapter) recyclerView.getAdapter();
                int count = adapter.getItemSpanCount(firstVisibleIndex);
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                    offsetIndex = spanCount / count;
                }
            }

            View view = recyclerView.getChildAt(offsetIndex);
            if (view == null) {
                return;
            }

            if (dy >= 0) {
                // scroll down.
                if (getStickyAboveView().getBottom() < view.getTop()) {
                    return;
                }

                // offsetIndex is always 0 here, because it is set only when dy < 0.
                int firstTopIndex = firstVisibleIndex + offsetIndex;
                if (firstTopIndex >= listView.getModel().getCount() + checkIndex) {
                    // no update at footer view.
                    return;
                }

                // integer to int.
                Object tagObject = listView.getModel().getItemAtDataArea(firstTopIndex - checkIndex).get("TAG_INDEX");
                if (tagObject == null) {
                    return;
                }

                // TAG_INDEX must hold an Integer; an item whose value is -1 never changes the tab.
                int updateIndex = (int) tagObject;

                if (updateIndex != -1 && updateIndex != lastTagIndex) {
                    // last position !!
                    postStickyViewUpdate(updateIndex);
                    lastTagIndex = updateIndex;
                }
            } else {
                // scroll up.
                if (getStickyAboveView().getBottom() >= view.getTop()) {
                    return;
                }

                if (firstVisibleIndex >= listView.getModel().getCount()) {
                    // already last data.
                    // but not scrolling.
                    return;
                }

                // Unlike the downward case, the index read here is firstVisibleIndex without
                // offsetIndex.
                Object tagObject = listView.getModel().getItemAtDataArea(firstVisibleIndex - checkIndex).get("TAG_INDEX");
                if (tagObject == null) {
                    return;
                }

                int updateIndex = (int) tagObject;

                if (updateIndex != -1 && updateIndex != lastTagIndex) {
                    // last position !!
                    postStickyViewUpdate(updateIndex);
                    lastTagIndex = updateIndex;
                }
            }
        }
    };


    @Override
    public View createStickyHeaderView(int requestCode) {
        RecyclerView recyclerView = createStickyRecyclerView(requestCode);
        ListPage stickyRecyclerAdapter = createStickyAdapter(requestCode);
        recyclerView.setAdapter(stickyRecyclerAdapter);
        return recyclerView;
    }

    @Nullable
    public ArrayList<ListItem> asStickyItemList(Object data) {
        // The cast checks only that data is an ArrayList, not its element types; a non-list prints
        // its stack trace and yields null, and null data also yields null.
        ArrayList<ListItem> list = null;
        try {
            list = (ArrayList<ListItem>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public final void refreshStickyHeaderView(View view, int requestCode, Object... args) {
        switch (requestCode) {
            case COMMON_CTG_HSCROLL_TABVIEW_CREATE:
                // args[0] = ArrayList<ListItem> items
                populateStickyView(view, args[0]);
                break;
            case COMMON_CTG_HSCROLL_TABVIEW_UPDATE:
                // args[0] = int selectedIndex
                selectStickyItem(view, (int) args[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public final void createStickyView(ArrayList<ListItem> items) {
        if (items == null) {
            return;
        }
        stickyHeaderDelegate.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_CREATE, items);
    }

    public void populateStickyView(View view, Object item) {
        ArrayList<ListItem> list = asStickyItemList(item);
        if (list == null) {
            return;
        }
        int tabId = 0;
        CenterScrollableRecyclerView discoverRecyclerView = (CenterScrollableRecyclerView) view;
        discoverRecyclerView.setItems(list);

        for (int index = 0; index < list.size(); index++) {
            ListItem listItem = list.get(index);
            // Each item up to the first selected one must carry a Boolean TAG_SELECTED. For
            // example, flags false, true, true give tabId 1; when none is true, tab 0 is selected.
            if ((boolean) listItem.get("TAG_SELECTED")) {
                tabId = index;
                break;
            }
        }

        discoverRecyclerView.setSelectedPosition(tabId);
        updateStickyView(tabId);
    }

    @Override
    public void initStickyVariables() {
        stickyHeaderDelegate.initStickyVariables();
    }

    public int getSelectedStickyPosition() {
        // search current position.
        int selectedInAbove = ((CenterScrollableRecyclerView) getStickyAboveView()).getSelectedPosition();
        int selectPosition = ((CenterScrollableRecyclerView) getStickyAdapterView()).getSelectedPosition();

        // Both header views must agree on the selection; for example, 2 and 2 give 2, but 2 and 3
        // fall back to 0.
        if (selectedInAbove == selectPosition) {
            return selectedInAbove;
        } else {
            // default must same.(0)
            return 0;
        }
    }

    public void scrollToDataPosition(final int position) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                int checkIndex = listView.getModel().hasHeader() ? 1 : 0;
                // Adds the header offset to the adapter position of the given data area and places
                // that item at the list's top with offset 0.
                listView.scrollToPositionWithOffset(checkIndex + listView.getModel().getItemPositionAtDataArea(position), 0);
            }
        });
    }

    public void selectStickyItem(View tabView, int position) {
        final CenterScrollableRecyclerView recyclerView = (CenterScrollableRecyclerView) tabView;
        if (recyclerView != null) {
            // The selection changes at once; centering is posted to the list and is skipped when
            // listView is null.
            recyclerView.setSelectedPosition(position);
            if (listView != null) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToCenter(position);
                    }
                });
            }
        }
    }

    @Override
    public void reOrderStickyView(ArrayList<ListItem> stickyList) {
        createStickyView(stickyList);
        // A re-ordered list always starts with the first tab selected.
        updateStickyView(0);
    }

    @Override
    public final void updateStickyView(int position) {
        // update sticky view.
        if (position == -1) {
            return;
        }
        stickyHeaderDelegate.updateStickyHeaderView(COMMON_CTG_HSCROLL_TABVIEW_UPDATE, position);
    }

    public int defaultIndex = 0;

    @Override
    public final void setDefaultIndex(int position) {
        defaultIndex = position;
    }

    @Override
    public void onTopClick() {
        super.onTopClick();
        // After the list scrolls to its top, the tab given to setDefaultIndex is selected; it is 0
        // unless set.
        updateStickyView(defaultIndex);
    }

    public final void resetStickyView(Activity activity) {
        stickyHeaderDelegate.resetStickyHeaderView(activity);
    }
}
