package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
 * emphasis mode slot 0's row is the emphasis row 53, which the adapter draws itself), and pinned
 * as PinnedStickySlots pins them: the tab bar's row pushes the pinned menu up.
 */
public class StickyViewManager extends PinnedStickySlots {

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

    private boolean emphasisViewMode;

    public StickyViewManager(int[] stickyHeights, SpecialStoreAdapterListener listener) {
        this.stickyHeights = stickyHeights;
        this.listener = listener;
    }

    /** The view to lay over the top of the list, holding both slots. */
    public View createAboveRootView(Context context) {
        int[] heights = new int[STICKY_COUNT];
        for (int i = 0; i < STICKY_COUNT; i++) {
            heights[i] = stickyHeights[i] > 0 ? stickyHeights[i] : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return createSlots(context, heights);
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

    @Override
    protected int rowViewType(int index) {
        if (index == 1) return ROW_BEST_TAB;
        return emphasisViewMode ? ROW_EMPHASIS_MENU : ROW_MENU;
    }

    @Nullable
    @Override
    protected View currentView(int index) {
        return stickyViews.get(index + ":" + currentViewIds[index]);
    }

    /** The emphasis menu has no row of its own: it only leaves the slot. */
    @Override
    protected void onNoHome(int index, View view) {
        if (index == 0 && emphasisViewMode) {
            removeFromSlot(index, view);
        }
    }
}
