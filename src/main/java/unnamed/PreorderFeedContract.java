package unnamed;

import com.minolio.base.data.entity.common.preorder.Feed;

/**
 * What the screen of PreorderFeedPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface PreorderFeedContract extends ListPresenter<PreorderFeedView> {

    void onItemMore(Feed feed, int viewTag, int position);
}
