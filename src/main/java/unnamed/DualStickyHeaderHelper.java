package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two sticky headers over a list (index 0 above index 1 in the list). Each header is one view,
 * made by the host, that the list shows as the row of its view type; once that row's top has
 * passed the list's top, the view moves from the row into its slot over the list, and it moves
 * back when the row comes down again. Only one header is pinned at a time: the second one's row
 * pushes the first header up and takes its place.
 */
public class DualStickyHeaderHelper {

    /** The list's view types of the rows that hold the first and the second header. */
    public interface ViewTypeProvider {
        int getFirstStickyViewType();

        int getSecondStickyViewType();
    }

    private static final int STICKY_COUNT = 2;

    private final StickyHeaderHost host;

    private final View[] stickyViews = new View[STICKY_COUNT];

    /** Slots over the list that hold a header while it is pinned. */
    private final FrameLayout[] slots = new FrameLayout[STICKY_COUNT];

    /** The container in the row that a pinned header was taken from. */
    private final ViewGroup[] homes = new ViewGroup[STICKY_COUNT];

    /** Adapter positions of the header rows, NO_POSITION until they are looked up. */
    private final int[] stickyPositions = {RecyclerView.NO_POSITION, RecyclerView.NO_POSITION};

    private final int[] viewTypes = new int[STICKY_COUNT];

    private final RecyclerView.OnScrollListener stickyViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateStickyViews(recyclerView);
        }
    };

    public DualStickyHeaderHelper(StickyHeaderHost host) {
        this.host = host;
    }

    /**
     * The view to lay over the top of the list, holding the slots of both headers, firstHeightDp
     * and secondHeightDp high.
     */
    public View createAboveRootView(Context context, int firstHeightDp, int secondHeightDp, ViewTypeProvider viewTypeProvider) {
        viewTypes[0] = viewTypeProvider.getFirstStickyViewType();
        viewTypes[1] = viewTypeProvider.getSecondStickyViewType();
        int[] heights = {firstHeightDp, secondHeightDp};
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < STICKY_COUNT; i++) {
            slots[i] = new FrameLayout(context);
            slots[i].setVisibility(View.GONE);
            root.addView(slots[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, heights[i])));
        }
        return root;
    }

    public RecyclerView.OnScrollListener getStickyViewScrollListener() {
        return stickyViewScrollListener;
    }

    /** Forgets where the row of header index is, after rows before it were inserted or removed. */
    public void initStickyPosition(int index) {
        stickyPositions[index] = RecyclerView.NO_POSITION;
    }

    /** Has the host refresh header index for its request code index. */
    public void updateStickyHeaderView(int index, Object... params) {
        View view = getCommonUsageStickyView(index);
        if (view != null) {
            host.refreshStickyHeaderView(view, index, params);
        }
    }

    /** The one view of header index, shown in the list or pinned over it. */
    @Nullable
    public View getCommonUsageStickyView(int index) {
        if (stickyViews[index] == null) {
            stickyViews[index] = host.createStickyHeaderView(index);
        }
        return stickyViews[index];
    }

    private void updateStickyViews(RecyclerView recyclerView) {
        if (slots[0] == null) return;
        View[] rows = new View[STICKY_COUNT];
        boolean[] scrolledAway = new boolean[STICKY_COUNT];
        int firstVisible = LayoutManagerHelper.findFirstVisibleItemPosition(recyclerView);
        for (int i = 0; i < STICKY_COUNT; i++) {
            rows[i] = findRow(recyclerView, viewTypes[i]);
            if (rows[i] != null) {
                stickyPositions[i] = recyclerView.getChildAdapterPosition(rows[i]);
                scrolledAway[i] = rows[i].getTop() < 0;
            } else {
                if (stickyPositions[i] == RecyclerView.NO_POSITION) {
                    stickyPositions[i] = findPositionInModel(recyclerView, viewTypes[i]);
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
        // The second header's row pushes the pinned first header up as it reaches its bottom.
        float pushed = pinned == 0 && rows[1] != null ? Math.min(0, rows[1].getTop() - slots[0].getHeight()) : 0;
        slots[0].setTranslationY(pushed);
    }

    private void pin(int index) {
        View view = stickyViews[index];
        if (view == null) return;
        slots[index].setVisibility(View.VISIBLE);
        ViewParent parent = view.getParent();
        if (parent == slots[index]) return;
        // A view that is the row itself can't leave the list.
        if (parent instanceof RecyclerView) return;
        if (parent instanceof ViewGroup) {
            ViewGroup home = (ViewGroup) parent;
            // The row keeps its height while the header is away.
            home.setMinimumHeight(view.getHeight());
            home.removeView(view);
            homes[index] = home;
        }
        slots[index].addView(view);
    }

    private void unpin(int index, @Nullable View row) {
        slots[index].setVisibility(View.GONE);
        View view = stickyViews[index];
        if (view == null || row == null || view.getParent() != slots[index]) return;
        ViewGroup home = homes[index] != null && isInside(homes[index], row) ? homes[index] : row instanceof ViewGroup ? (ViewGroup) row : null;
        if (home == null) return;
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
