package unnamed;

import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * Requests to redraw the side (LNB) filter panel that come from the list screen behind it, e.g.
 * after its own filter bar changed the selection: index is the group (query type) and item the
 * filter that changed, or null for the whole group.
 */
public interface LnbFilterEventListener {

	void onRefreshLNB(int index, ItemTagObject item);

	void onRefreshLNBGroup(int index, ItemTagObject item);

	void onScrollToGroupLNB(int groupPosition);

	void onRemoveLnbFragment();

	void clearOptionFilter();

	void refreshLnbFilter();
}
