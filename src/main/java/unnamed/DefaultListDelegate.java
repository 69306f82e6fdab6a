package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.minolio.viewlib.observablescrollview.ObservableRecyclerView;
import com.tool.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

/**
 * The list of a legacy list screen: builds its RecyclerView (a grid whose rows take the span
 * their adapter gives them), sets the screen's adapter on it and keeps it, so the adapter is also
 * the presenter's {@link ListModel}, shows a header row and a footer row (loading more, ...),
 * adds pull to refresh on request and asks for the next page when the end of the list comes near.
 * Positions given to the notify methods are data positions; the header row is added to them.
 */
public class DefaultListDelegate {

    /** Asked for the next page when the end of the list comes near and another page follows. */
    public interface AutoLoadMoreListener {
        void onAutoLoadMore();
    }

    private final Fragment host;
    private final ScreenContext screenContext;
    private final VideoEventListener videoEventListener;
    private final ListFragmentContract contract;

    private RecyclerAdapter adapter;
    private FrameLayout rootView;
    private ObservableRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private PullToRefreshView pullToRefreshView;
    private PullToRefreshView.PullToRefreshListener pullToRefreshListener;
    private AutoLoadMoreListener autoLoadMoreListener;
    private View loadingFooterView;
    private View headerView;
    private SnapHelper snapHelper;

    private final List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnListScrollListener<Object>> listScrollCallbacks = new ArrayList<>();

    private boolean universalMode;
    /** When on, a row's span comes from its view type rather than from the row itself. */
    private boolean spanByViewType;
    /** Whether another page follows; load-more asks only while it does. */
    private boolean updateMore = true;

    private final LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener() {
        @Override
        public void onLoadMore() {
            // Nothing is asked once the screen's view is gone or the last page has come.
            if (autoLoadMoreListener == null || !updateMore) return;
            if (screenContext.getScreen().getView() == null) return;
            autoLoadMoreListener.onAutoLoadMore();
        }
    };

    /**
     * @param host               the screen's fragment
     * @param screenContext      the screen; load-more stops once its view is gone
     * @param videoEventListener told of the list's scrolling, so videos in the rows play and stop
     * @param contract           gives the adapter, asked once
     */
    public DefaultListDelegate(Fragment host, ScreenContext screenContext, VideoEventListener videoEventListener, ListFragmentContract contract) {
        this.host = host;
        this.screenContext = screenContext;
        this.videoEventListener = videoEventListener;
        this.contract = contract;
    }

    /**
     * The screen's adapter, which is also the list model its presenter fills. The contract is
     * asked only once, because some screens build a new adapter on every getAdapter call.
     */
    public RecyclerAdapter getModel() {
        if (adapter == null) {
            adapter = contract.getAdapter();
        }
        return adapter;
    }

    /** Adds the items to the model; hasNext tells whether more pages follow. */
    public void addItems(List<ListItem> items, boolean hasNext) {
        getModel().addItems(items, hasNext);
    }

    public View inflateRecycler(LayoutInflater inflater, ViewGroup container) {
        return inflateRecycler(inflater, container, false);
    }

    /**
     * Builds the list's views: a frame holding the RecyclerView (and the pull-to-refresh view
     * behind it once asked for). isUniversal gives the grid the universal (tablet) span count.
     */
    public View inflateRecycler(LayoutInflater inflater, ViewGroup container, boolean isUniversal) {
        Context context = inflater != null ? inflater.getContext() : host.requireContext();
        universalMode = isUniversal;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = new ObservableRecyclerView(context);
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setClipToPadding(false);

        layoutManager = new GridLayoutManager(context, GridSpanHelper.INSTANCE.getUniversalSpanCount(isUniversal));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getModel());

        videoEventListener.setAnchorView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                videoEventListener.onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                videoEventListener.onScrolled();
                dispatchListScrolled();
            }
        });
        recyclerView.addOnScrollListener(loadMoreScrollListener);
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            recyclerView.addOnScrollListener(listener);
        }
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }

        rootView.addView(recyclerView);
        pullToRefreshView = null;
        if (pullToRefreshListener != null) {
            setUpPullToRefresh();
        }
        return rootView;
    }

    /** Span of the row at adapter position: header and footer take the whole width. */
    private int spanSizeAt(int position) {
        int spanCount = layoutManager.getSpanCount();
        RecyclerAdapter model = getModel();
        int viewType = model.getItemViewType(position);
        if (viewType == RecyclerAdapter.VIEW_TYPE_HEADER || viewType == RecyclerAdapter.VIEW_TYPE_FOOTER) {
            return spanCount;
        }
        int span = spanByViewType
                ? GridSpanHelper.INSTANCE.getSpanCountFromViewType(viewType, universalMode).getSpanSize()
                : model.getItemSpanCount(position);
        return Math.max(1, Math.min(spanCount, span));
    }

    /** Gives the grid the span count of the layout mode (universal or not), as after a configuration change. */
    public void updateSpanCount(boolean isUniversal) {
        universalMode = isUniversal;
        if (layoutManager == null) return;
        layoutManager.setSpanCount(GridSpanHelper.INSTANCE.getUniversalSpanCount(isUniversal));
        layoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
        getModel().notifyDataSetChanged();
    }

    /** Rows take the span of their view type (wide, narrow, ...) from now on. */
    public void supportViewType() {
        spanByViewType = true;
        if (layoutManager != null) {
            layoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
            layoutManager.requestLayout();
        }
    }

    /** Pulling the top of the list down past the threshold calls listener. */
    public void supportPullToRefresh(PullToRefreshView.PullToRefreshListener listener) {
        pullToRefreshListener = listener;
        if (recyclerView != null) {
            setUpPullToRefresh();
        }
    }

    private void setUpPullToRefresh() {
        if (pullToRefreshView == null) {
            final RecyclerView target = recyclerView;
            pullToRefreshView = new PullToRefreshView(target.getContext());
            pullToRefreshView.setTargetView(target);
            pullToRefreshView.setOverScrollListener(velocity -> {
                if (target.getOnFlingListener() != null) {
                    target.getOnFlingListener().onFling(0, (int) velocity);
                }
            });
            pullToRefreshView.setPullToRefreshDecor(
                    new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(target)));
            // Behind the list, filling the frame; it shows while the list is pulled down.
            rootView.addView(pullToRefreshView, 0,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pullToRefreshView.setPullToRefreshListener(pullToRefreshListener);
    }

    /** listener is asked for the next page when the end of the list comes near. */
    public void supportAutoMoreData(AutoLoadMoreListener listener) {
        autoLoadMoreListener = listener;
        armLoadMore();
    }

    /** Snaps the list page by page: Gravity.TOP/START to the row's start, otherwise its center. */
    public void supportPagerSnap(int gravity) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = (gravity == Gravity.TOP || gravity == Gravity.START) ? new StartAlignSnapHelper() : new PagerSnapHelper();
        if (recyclerView != null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
    }

    /** Whether another page follows; false stops load-more. */
    public void setUpdateMoreScroll(boolean next) {
        updateMore = next;
        if (!next) {
            loadMoreScrollListener.reset();
        }
    }

    /**
     * The list starts again from the first page: a pending load-more is forgotten and more pages
     * are expected until the presenter says otherwise.
     */
    public void initScrollListener() {
        updateMore = true;
        loadMoreScrollListener.reset();
    }

    /** After new rows arrived: load-more may ask again once the end comes near. */
    private void armLoadMore() {
        if (recyclerView == null || autoLoadMoreListener == null) return;
        if (updateMore) {
            loadMoreScrollListener.setDataChanged(recyclerView);
        } else {
            loadMoreScrollListener.reset();
        }
    }

    public void notifyAdapter() {
        getModel().notifyDataSetChanged();
        armLoadMore();
    }

    /** Redraws the rows from the data position startPosition on. */
    public void notifyAdapter(int startPosition) {
        RecyclerAdapter model = getModel();
        int start = toAdapterPosition(Math.max(0, startPosition));
        int count = model.getItemCount() - start;
        if (count > 0) {
            model.notifyItemRangeChanged(start, count);
        }
        armLoadMore();
    }

    public void notifyItemInserted(int position) {
        getModel().notifyItemInserted(toAdapterPosition(position));
    }

    public void notifyItemRemoved(int position) {
        getModel().notifyItemRemoved(toAdapterPosition(position));
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        getModel().notifyItemRangeInserted(toAdapterPosition(positionStart), itemCount);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        getModel().notifyItemRangeRemoved(toAdapterPosition(positionStart), itemCount);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        getModel().notifyItemRangeChanged(toAdapterPosition(positionStart), itemCount);
    }

    private int toAdapterPosition(int dataPosition) {
        return dataPosition + (getModel().hasHeader() ? 1 : 0);
    }

    /** Shows the footer of footerType with the footer view set before (the loading row for loading). */
    public void setFooterView(int footerType) {
        RecyclerAdapter model = getModel();
        model.setFooter(footerType == RecyclerAdapter.FOOTER_LOADING ? loadingFooter() : null, footerType);
        model.notifyDataSetChanged();
    }

    public void setFooterView(ViewGroup footer, int footerType) {
        RecyclerAdapter model = getModel();
        model.setFooter(footer, footerType);
        model.notifyDataSetChanged();
    }

    /** Shows the loading row below the list while the next page loads. */
    public void showFooterLoading() {
        setFooterView(RecyclerAdapter.FOOTER_LOADING);
    }

    private View loadingFooter() {
        if (loadingFooterView == null) {
            Context context = recyclerView != null ? recyclerView.getContext() : host.requireContext();
            FrameLayout footer = new FrameLayout(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dpToPx(context, 16);
            footer.setPadding(0, padding, 0, padding);
            ProgressBar progressBar = new ProgressBar(context);
            footer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingFooterView = footer;
        }
        return loadingFooterView;
    }

    public void addHeaderView(View header) {
        headerView = header;
        RecyclerAdapter model = getModel();
        model.setHeaderView(header);
        model.notifyDataSetChanged();
    }

    public void removeHeaderView() {
        headerView = null;
        RecyclerAdapter model = getModel();
        if (!model.hasHeader()) return;
        model.setHeaderView(null);
        model.notifyDataSetChanged();
    }

    /** Removes header when it is the header row shown now. */
    public void removeHeaderView(View header) {
        if (header != null && header == headerView) {
            removeHeaderView();
        }
    }

    public boolean isHeader() {
        return getModel().hasHeader();
    }

    /** The list as a scrolling view that tells scroll callbacks (app bar, GNB) of its scrolling. */
    public Scrollable getScrollable() {
        return recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListeners.add(listener);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    /**
     * callback hears every scroll step with the list view, the first visible adapter position,
     * the number of visible rows and the number of all rows.
     */
    public void addScrollListViewCallback(OnListScrollListener<Object> callback) {
        listScrollCallbacks.add(callback);
    }

    private void dispatchListScrolled() {
        if (listScrollCallbacks.isEmpty() || layoutManager == null) return;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int visibleCount = first < 0 ? 0 : last - first + 1;
        int total = layoutManager.getItemCount();
        for (OnListScrollListener<Object> callback : new ArrayList<>(listScrollCallbacks)) {
            callback.onListScrolled(recyclerView, first, visibleCount, total);
        }
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToPosition(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (layoutManager != null) layoutManager.scrollToPositionWithOffset(position, offset);
    }

    public void smoothScrollToPosition(int position) {
        if (recyclerView != null) recyclerView.smoothScrollToPosition(position);
    }

    public void stopScroll() {
        if (recyclerView != null) recyclerView.stopScroll();
    }

    /** Runs action on the list's message queue; false when there is no list yet. */
    public boolean post(Runnable action) {
        return recyclerView != null && recyclerView.post(action);
    }

    public boolean isComputingLayout() {
        return recyclerView != null && recyclerView.isComputingLayout();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (recyclerView != null) recyclerView.addItemDecoration(decoration);
    }

    /** Removes every item decoration from the list, e.g. before its layout changes. */
    public void removeAllItemDecoration() {
        if (recyclerView == null) return;
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    /** Number of rows attached to the list now; 0 before the list is built. */
    public int getChildCount() {
        return recyclerView != null ? recyclerView.getChildCount() : 0;
    }

    public View getChildAt(int index) {
        return recyclerView != null ? recyclerView.getChildAt(index) : null;
    }

    public RecyclerView.ViewHolder getChildViewHolder(View child) {
        return recyclerView != null ? recyclerView.getChildViewHolder(child) : null;
    }
}
