package unnamed;

import com.minolio.base.data.entity.BannerList;
import java.util.ArrayList;

/**
 * The TV shopping home list as its presenter sees it: an endless list with sticky category tabs, a loading view and a main banner header.
 */
public interface TVHomeView extends StickyTabListener, LoadingView, NetworkErrorListView {

    /** Fills the main banner header. */
    void updateHeaderView(ArrayList<BannerList> mainBannerList);

    /** Selects the sticky tab of the row at position. */
    void updateStickyHeard(int position);
}
