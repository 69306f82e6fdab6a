package unnamed;

import com.minolio.feature.legacy.data.entity.ItemTagObject;

import java.util.List;

/**
 * Rows of the side (LNB) filter panel: a Group is one foldable section (its id doubles as its
 * view type, e.g. 700 for size) with a header item and its rows; an Item is one row whose view
 * type is usually the group id plus ten (710 for the size grid).
 */
public class LnbModel {

	/**
	 * Common (property) filter groups start at 1900, the id the presenter refreshes after a
	 * common pick; every query type gets its own block of 100 ids, so the sub-groups of one
	 * common filter count up from the block start without meeting another filter's ids.
	 */
	private static final int COMMON_FILTER_BASE = 1900;
	private static final int COMMON_FILTER_BLOCK = 100;
	/** Offset of the row type inside a block, above the sub-group ids and their headers. */
	private static final int COMMON_FILTER_CHILD_OFFSET = 50;

	public static int getCommonFilterGroupViewType(int queryType) {
		return COMMON_FILTER_BASE + queryType * COMMON_FILTER_BLOCK;
	}

	public static int getCommonFilterChildViewType(int queryType) {
		return getCommonFilterGroupViewType(queryType) + COMMON_FILTER_CHILD_OFFSET;
	}

	public static class Group {
		public final int groupId;
		public final ItemTagObject baseItem;
		public final List<Item> items;
		/** Groups start folded; the presenter opens the one it wants shown. */
		public boolean isClose;

		public Group(int groupId, ItemTagObject baseItem, List<Item> items) {
			this(groupId, baseItem, items, true);
		}

		public Group(int groupId, ItemTagObject baseItem, List<Item> items, boolean isClose) {
			this.groupId = groupId;
			this.baseItem = baseItem;
			this.items = items;
			this.isClose = isClose;
		}

		public List<Item> getChildren() {
			return items;
		}
	}

	public static class Item {
		public final int viewType;
		public final ItemTagObject baseItem;

		public Item(int viewType, ItemTagObject baseItem) {
			this.viewType = viewType;
			this.baseItem = baseItem;
		}
	}
}
