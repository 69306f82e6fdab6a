package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * StickyDelegate for one sticky header (index 0 of the host). The adapter view is found in the
 * list as the data of a row (ListItem.getItem()); the above view shows once that row's top has
 * passed the list's top, and hides when the row comes back.
 */
public class StickyDelegateImpl implements StickyDelegate {
    private static final int STICKY_INDEX = 0;

    private final StickyHeaderHost host;

    @Nullable
    private View adapterView;

    @Nullable
    private View aboveView;

    /** Holds aboveView; the view that createAboveView hands out. */
    @Nullable
    private FrameLayout aboveRoot;

    /** Adapter position of the row holding adapterView, NO_POSITION until it is looked up. */
    private int stickyPosition = RecyclerView.NO_POSITION;

    @Nullable
    private StickyViewStateListener stickyViewStateListener;

    private final RecyclerView.OnScrollListener stickyViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Also called with 0, 0 after a layout that changed the visible rows.
            setAboveViewShown(isRowScrolledAway(recyclerView));
        }
    };

    public StickyDelegateImpl(StickyHeaderHost host) {
        this.host = host;
    }

    @Override
    public View createAboveView(Context context) {
        aboveView = newHeaderView();
        aboveRoot = new FrameLayout(context);
        aboveRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (aboveView != null) {
            aboveRoot.addView(aboveView);
        }
        // INVISIBLE rather than GONE, so the above view keeps its laid-out bounds while hidden:
        // the hosts compare its bottom with the rows' tops.
        aboveRoot.setVisibility(View.INVISIBLE);
        return aboveRoot;
    }

    /** listener hears each time the above view shows or hides. */
    public void supportStickyViewStateChanged(@Nullable StickyViewStateListener listener) {
        stickyViewStateListener = listener;
    }

    @Override
    public RecyclerView.OnScrollListener getStickyViewScrollListener() {
        return stickyViewScrollListener;
    }

    @Override
    public void initStickyVariables() {
        initStickyPosition();
    }

    @Override
    public void initStickyPosition() {
        stickyPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void updateStickyHeaderView(int action, Object... params) {
        View adapterView = getAdapterView();
        if (adapterView != null) {
            host.refreshStickyHeaderView(adapterView, action, params);
        }
        if (aboveView != null) {
            host.refreshStickyHeaderView(aboveView, action, params);
        }
    }

    @Override
    @Nullable
    public View getAdapterView() {
        if (adapterView == null) {
            adapterView = newHeaderView();
        }
        return adapterView;
    }

    @Override
    @Nullable
    public View getAboveView() {
        return aboveView;
    }

    @Override
    public void resetStickyHeaderView(Context context) {
        initStickyVariables();
        // The list still holds the old adapter view until its rows are made again with the new one.
        adapterView = null;
        ViewGroup parent = aboveRoot != null && aboveRoot.getParent() instanceof ViewGroup ? (ViewGroup) aboveRoot.getParent() : null;
        if (parent == null) {
            aboveView = null;
            aboveRoot = null;
            return;
        }
        int index = parent.indexOfChild(aboveRoot);
        parent.removeViewAt(index);
        parent.addView(createAboveView(context), index);
    }

    @Nullable
    private View newHeaderView() {
        View view = host.createStickyHeaderView(STICKY_INDEX);
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private void setAboveViewShown(boolean shown) {
        if (aboveRoot == null) return;
        int visibility = shown ? View.VISIBLE : View.INVISIBLE;
        if (aboveRoot.getVisibility() != visibility) {
            aboveRoot.setVisibility(visibility);
            if (stickyViewStateListener != null) {
                stickyViewStateListener.onStickyViewStateChanged(visibility);
            }
        }
    }

    /**
     * True when the row holding the adapter view lies above the list's top: partly (its top above
     * the list's top edge) while it is laid out, or wholly when the first visible row comes after
     * it.
     */
    private boolean isRowScrolledAway(RecyclerView recyclerView) {
        if (adapterView == null) return false;
        View row = findRow(recyclerView, adapterView);
        if (row != null) {
            stickyPosition = recyclerView.getChildAdapterPosition(row);
            return row.getTop() + topInRow(row, adapterView) < 0;
        }
        if (stickyPosition == RecyclerView.NO_POSITION) {
            stickyPosition = findPositionInModel(recyclerView, adapterView);
        }
        if (stickyPosition == RecyclerView.NO_POSITION) return false;
        int firstVisible = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
        return firstVisible != RecyclerView.NO_POSITION && firstVisible > stickyPosition;
    }

    /**
     * The list's child that holds view, or null when view is not laid out in the list.
     */
    @Nullable
    private static View findRow(RecyclerView recyclerView, View view) {
        View child = view;
        ViewParent parent = child.getParent();
        while (parent instanceof View) {
            if (parent == recyclerView) return child;
            child = (View) parent;
            parent = child.getParent();
        }
        return null;
    }

    /** Top of view within row, which holds it. */
    private static int topInRow(View row, View view) {
        int top = 0;
        for (View v = view; v != row; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }

    /**
     * Adapter position of the row whose data is view, when the list's adapter is a ListModel;
     * NO_POSITION otherwise or when no row holds it.
     */
    private static int findPositionInModel(RecyclerView recyclerView, View view) {
        if (!(recyclerView.getAdapter() instanceof ListModel)) return RecyclerView.NO_POSITION;
        ListModel model = (ListModel) recyclerView.getAdapter();
        ArrayList<ListItem> items = model.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItem() == view) {
                return i + (model.hasHeader() ? 1 : 0);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
