package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two sticky headers over a list (slot 0 above slot 1 in the list). Each slot's view is shown by
 * the list as the row of the slot's view type; once that row's top has passed the list's top, the
 * view moves from the row into its slot over the list, and it moves back when the row comes down
 * again. Only one slot is pinned at a time: slot 1's row pushes the pinned slot 0 up and takes
 * its place. Subclasses say which row and which view belong to a slot.
 */
public abstract class PinnedStickySlots {

    protected static final int STICKY_COUNT = 2;

    /** Slots over the list that hold a view while it is pinned. */
    private final FrameLayout[] slots = new FrameLayout[STICKY_COUNT];

    /** The container in the row that a pinned view was taken from. */
    private final ViewGroup[] homes = new ViewGroup[STICKY_COUNT];

    /** Adapter positions of the slot rows, NO_POSITION until they are looked up. */
    protected final int[] stickyPositions = {RecyclerView.NO_POSITION, RecyclerView.NO_POSITION};

    private final RecyclerView.OnScrollListener stickyViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateStickyViews(recyclerView);
        }
    };

    public RecyclerView.OnScrollListener getStickyViewScrollListener() {
        return stickyViewScrollListener;
    }

    /** The list's view type of the row that holds slot index's view. */
    protected abstract int rowViewType(int index);

    /** The view slot index pins now, or null. */
    @Nullable
    protected abstract View currentView(int index);

    /** A pinned view whose row is laid out but has no container to take it back. */
    protected void onNoHome(int index, View view) {
    }

    /** The view to lay over the top of the list, holding both slots, with the given layout heights. */
    protected View createSlots(Context context, int[] heights) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < STICKY_COUNT; i++) {
            slots[i] = new FrameLayout(context);
            slots[i].setVisibility(View.GONE);
            root.addView(slots[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heights[i]));
        }
        return root;
    }

    protected void removeFromSlot(int index, View view) {
        slots[index].removeView(view);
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
        // Slot 1's row pushes the pinned slot 0 up as it reaches its bottom.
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
        if (view == null || row == null || view.getParent() != slots[index]) return;
        ViewGroup home = homes[index] != null && isInside(homes[index], row) ? homes[index] : row instanceof ViewGroup ? (ViewGroup) row : null;
        if (home == null) {
            onNoHome(index, view);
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
