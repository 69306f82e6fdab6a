package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two sticky headers over a list (index 0 above index 1 in the list), pinned as PinnedStickySlots
 * pins them. Each header is one view, made by the host, that the list shows as the row of the view
 * type the ViewTypeProvider gives it.
 */
public class DualStickyHeaderHelper extends PinnedStickySlots {

    /** The list's view types of the rows that hold the first and the second header. */
    public interface ViewTypeProvider {
        int getFirstStickyViewType();

        int getSecondStickyViewType();
    }

    private final StickyHeaderHost host;

    private final View[] stickyViews = new View[STICKY_COUNT];

    private final int[] viewTypes = new int[STICKY_COUNT];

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
        return createSlots(context, new int[]{DisplayUtils.dpToPx(context, firstHeightDp), DisplayUtils.dpToPx(context, secondHeightDp)});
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

    @Override
    protected int rowViewType(int index) {
        return viewTypes[index];
    }

    @Nullable
    @Override
    protected View currentView(int index) {
        return stickyViews[index];
    }
}
