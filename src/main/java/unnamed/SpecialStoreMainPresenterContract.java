package unnamed;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

import java.util.ArrayList;

/**
 * What the special store main page asks its presenter beyond loading the list: the loaded main
 * data, the category tabs and the category best items.
 */
public interface SpecialStoreMainPresenterContract {

    SpecialStoreMain getSpecialStoreMainData();

    /** Where the category best data starts in getBestItemDataList. */
    int getFirstCtgDataIndex();

    int getCurCtgTabPos();

    void setCurCtgTabPos(int pos);

    ArrayList<BestItemData> getBestItemDataList();

    /** The categories that have items, in tab order. */
    ArrayList<CtgTree> getCtgTreeList();

    /** Whether the category best list has a next page. */
    boolean getCtgBestHasNext();
}
