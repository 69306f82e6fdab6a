package unnamed;

import android.view.View;

import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/**
 * The special store main page as its presenter sees it: a list screen that builds its menu bars
 * and category tabs from the loaded store and keeps the category-best tab area in step with the
 * presenter's loading.
 */
public interface SpecialStoreMainView extends RecyclerListView {

    void createCategoryTabView(ArrayList<CtgTree> list);

    void createEmphasisMenuView(Object data);

    void createNormalCtgMenuView(Object data);

    void createScrollCtgMenuView(ArrayList<CtgTree> list);

    View getCtgBestTabAdapterView();

    View getNormalCtgMenuView();

    View getScrollCtgMenuView();

    /** The view that the sticky emphasis menu row shows. */
    View getEmphasisMenuView();

    void initStickyPosition(int idx);

    boolean isFragmentRunning();

    /** msgCarrier is the BestItemHandler message code (tab select, more, auto load, clear). */
    void reqRefreshCtgBestItem(int msgCarrier);

    void setCtgTabKeyBlocking(boolean on);

    void setEmphasisViewMode(boolean emphasis);
}
