package unnamed;

import com.minolio.base.data.entity.CornrCmptTgtList;

import java.util.ArrayList;

/**
 * The small mall best list as its presenter sees it: an endless list with sticky category tabs, a
 * loading view and a tips header.
 */
public interface SmallBestViewContract extends StickyTabListener, LoadingView, RecyclerListView {

    /** Fills the header with tipsList; reactingDepth1 is the reacting depth of its banners. */
    void updateHeaderView(ArrayList<CornrCmptTgtList> tipsList, String reactingDepth1);
}
