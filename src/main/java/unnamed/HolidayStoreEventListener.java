package unnamed;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/**
 * Events of the holiday store's category, best-item and tab-item layouts, passed up to the
 * holiday store screen. The String arguments of the click events are reacting depth texts.
 */
public interface HolidayStoreEventListener {
    void onCategoryClick(CtgTree ctgTree, String clickPoint);

    void onCategoryAllClick(ArrayList<CtgTree> ctgTrees);

    /** A tab of a tab-item layout was picked; index is its position in the tab strip. */
    void onTabItemSelect(int index);

    void onBestItemChange(ArrayList<ListItem> listItems);

    void onListNotifyDataChanged();

    /** The product rows of a tab-item layout were rebuilt for its selected tab. */
    void onTabItemChange(int tabIndex, ArrayList<ListItem> listItems, String desc, String tabName);

    void onSmallCategoryTabClick(String clickPoint);

    void onCtgBestMoreClick(BestItemData bestItemData);
}
