package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.productlist.specialstore.view.SpecialCtgNormalMenuView;

import java.util.HashMap;
import java.util.Map;

/**
 * The two sticky headers of the special store main page. Slot 0 holds the category menu (view id
 * "0" normal menu, "1" scrolling menu, "2" emphasis menu), slot 1 the category-best tab bar. The
 * views are made by the listener on first use, one per slot and view id, and refreshed through it.
 * The list shows a slot's view as the row of its view type (49 for slot 0, 50 for slot 1; in
 * emphasis mode slot 0's row is the emphasis row 53, which the adapter draws itself). Once that
 * row's top has passed the list's top, the view moves into its slot over the list, and it moves
 * back when the row comes down again. Only one slot is pinned at a time: the tab bar's row pushes
 * the pinned menu up and takes its place.
 */
public class StickyViewManager {

    private static final int STICKY_COUNT = 2;

    /** View types of the rows holding the slots' views, as the presenter adds them. */
    private static final int ROW_MENU = 49;
    private static final int ROW_BEST_TAB = 50;
    private static final int ROW_EMPHASIS_MENU = 53;

    /** The view id of slot 0 in emphasis mode. */
    private static final String EMPHASIS_VIEW_ID = "2";

    /** Height in px of each slot while pinned; 0 lets the slot take its view's own height. */
    private final int[] stickyHeights;

    private final SpecialStoreAdapterListener listener;

    private final Map<String, View> stickyViews = new HashMap<>();

    /** The view id last used in each slot: the one that is pinned. */
    private final String[] currentViewIds = {"", ""};

    private final boolean[] keyBlocked = new boolean[STICKY_COUNT];

    private final FrameLayout[] slots = new FrameLayout[STICKY_COUNT];

    /** The container in the row that a pinned view was taken from. */
    private final ViewGroup[] homes = new ViewGroup[STICKY_COUNT];

    /** Adapter positions of the slot rows, NO_POSITION until they are looked up. */
    private final int[] stickyPositions = {RecyclerView.NO_POSITION, RecyclerView.NO_POSITION};

    private boolean emphasisViewMode;

    private final RecyclerView.OnScrollListener stickyViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateStickyViews(recyclerView);
        }
    };

    public StickyViewManager(int[] stickyHeights, SpecialStoreAdapterListener listener) {
        this.stickyHeights = stickyHeights;
        this.listener = listener;
    }

    /** The view to lay over the top of the list, holding both slots. */
    public View createAboveRootView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < STICKY_COUNT; i++) {
            slots[i] = new FrameLayout(context);
            slots[i].setVisibility(View.GONE);
            int height = stickyHeights[i] > 0 ? stickyHeights[i] : ViewGroup.LayoutParams.WRAP_CONTENT;
            root.addView(slots[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return root;
    }

    public RecyclerView.OnScrollListener getStickyViewScrollListener() {
        return stickyViewScrollListener;
    }

    /** In emphasis mode slot 0 pins the emphasis menu when the emphasis row has passed. */
    public void setEmphasisViewMode(boolean emphasis) {
        emphasisViewMode = emphasis;
        if (emphasis) {
            currentViewIds[0] = EMPHASIS_VIEW_ID;
        }
        initStickyPosition(0);
    }

    /** Forgets where the row of slot idx is, after rows before it were inserted or removed. */
    public void initStickyPosition(int idx) {
        if (idx >= 0 && idx < STICKY_COUNT) {
            stickyPositions[idx] = RecyclerView.NO_POSITION;
        }
    }

    /** The view of slot headerIdx and viewId, made by the listener on first use. */
    @Nullable
    public View getStickyView(int headerIdx, String viewId) {
        String key = headerIdx + ":" + viewId;
        View view = stickyViews.get(key);
        if (view == null) {
            view = listener.createStickyHeaderView(headerIdx, viewId);
            if (view != null) {
                stickyViews.put(key, view);
            }
        }
        if (view != null) {
            currentViewIds[headerIdx] = viewId;
        }
        return view;
    }

    /** Has the listener refresh the view of slot headerIdx and viewId with args. */
    public void updateStickyView(int headerIdx, String viewId, Object... args) {
        View view = getStickyView(headerIdx, viewId);
        if (view != null) {
            listener.refreshStickyHeaderView(view, headerIdx, viewId, args);
        }
    }

    /** Blocks (or frees) the taps on slot headerIdx while the list catches up with the last one. */
    public void setKeyBlocking(int headerIdx, boolean on) {
        keyBlocked[headerIdx] = on;
    }

    public boolean isKeyBlocked(int headerIdx) {
        return keyBlocked[headerIdx];
    }

    /** Redraws the clip button of the category menus from their stored clip state. */
    public void updateClip() {
        for (View view : stickyViews.values()) {
            if (view instanceof SpecialCtgNormalMenuView) {
                ((SpecialCtgNormalMenuView) view).updateClip();
            }
        }
    }

    private int rowViewType(int index) {
        if (index == 1) return ROW_BEST_TAB;
        return emphasisViewMode ? ROW_EMPHASIS_MENU : ROW_MENU;
    }

    @Nullable
    private View currentView(int index) {
        return stickyViews.get(index + ":" + currentViewIds[index]);
    }

    private void updateStickyViews(RecyclerView recyclerView) {
        if (slots[0] == null) return;
        View[] rows = new View[STICKY_COUNT];
        boolean[] scrolledAway = new boolean[STICKY_COUNT];
        int firstVisible = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
        for (int i = 0; i < STICKY_COUNT; i++) {
            int viewType = rowViewType(i);
            rows[i] = findRow(recyclerView, viewType);
            if (rows[i] != null) {
                stickyPositions[i] = recyclerView.getChildAdapterPosition(rows[i]);
                scrolledAway[i] = rows[i].getTop() < 0;
            } else {
                if (stickyPositions[i] == RecyclerView.NO_POSITION) {
                    stickyPositions[i] = findPositionInModel(recyclerView, viewType);
                }
                scrolledAway[i] = stickyPositions[i] != RecyclerView.NO_POSITION && firstVisible > stickyPositions[i];
            }
        }
        int pinned = scrolledAway[1] ? 1 : scrolledAway[0] ? 0 : -1;
        for (int i = 0; i < STICKY_COUNT; i++) {
            if (i == pinned) {
                pin(i);
            } else {
                unpin(i, rows[i]);
            }
        }
        // The tab bar's row pushes the pinned menu up as it reaches the menu's bottom.
        float pushed = pinned == 0 && rows[1] != null ? Math.min(0, rows[1].getTop() - slots[0].getHeight()) : 0;
        slots[0].setTranslationY(pushed);
    }

    private void pin(int index) {
        View view = currentView(index);
        if (view == null) return;
        slots[index].setVisibility(View.VISIBLE);
        ViewParent parent = view.getParent();
        if (parent == slots[index]) return;
        // A view that is the row itself can't leave the list.
        if (parent instanceof RecyclerView) return;
        if (parent instanceof ViewGroup) {
            ViewGroup home = (ViewGroup) parent;
            // The row keeps its height while the view is away.
            home.setMinimumHeight(view.getHeight());
            home.removeView(view);
            homes[index] = home;
        }
        slots[index].addView(view);
    }

    private void unpin(int index, @Nullable View row) {
        slots[index].setVisibility(View.GONE);
        View view = currentView(index);
        if (view == null || view.getParent() != slots[index]) return;
        ViewGroup home = homes[index] != null && row != null && isInside(homes[index], row) ? homes[index] : row instanceof ViewGroup ? (ViewGroup) row : null;
        if (home == null) {
            // The emphasis menu has no row of its own: it only leaves the slot.
            if (row != null && index == 0 && emphasisViewMode) {
                slots[index].removeView(view);
            }
            return;
        }
        slots[index].removeView(view);
        home.addView(view);
    }

    /** The laid-out row of viewType, or null. */
    @Nullable
    private static View findRow(RecyclerView recyclerView, int viewType) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder != null && holder.getItemViewType() == viewType) {
                return child;
            }
        }
        return null;
    }

    private static boolean isInside(ViewGroup home, View row) {
        for (ViewParent v = home; v instanceof View; v = v.getParent()) {
            if (v == row) return true;
        }
        return false;
    }

    /**
     * Adapter position of the first row of viewType when the list's adapter is a ListModel;
     * NO_POSITION otherwise or when there is none.
     */
    private static int findPositionInModel(RecyclerView recyclerView, int viewType) {
        if (!(recyclerView.getAdapter() instanceof ListModel)) return RecyclerView.NO_POSITION;
        ListModel model = (ListModel) recyclerView.getAdapter();
        int dataPosition = model.getItemPositionAtDataArea(viewType);
        if (dataPosition < 0) return RecyclerView.NO_POSITION;
        return dataPosition + (model.hasHeader() ? 1 : 0);
    }
}
