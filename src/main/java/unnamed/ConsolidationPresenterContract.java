package unnamed;

import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;

import java.util.ArrayList;

/**
 * What the bundled-shipping list's delegate asks of its presenter besides the list calls: the
 * filter state it loads with, the category around the one shown (siblings, the one above) and
 * the product layout in use.
 */
public interface ConsolidationPresenterContract {
    void resumeFragment(Boolean isResume);

    void setFilterHelper(SearchFilterHelper filterHelper);

    void updateConsolidationView();

    ArrayList<SiblingCtg> getSiblingCtgList();

    PriorCtgInfo getPreDispCtgInfo();

    int getSiblingPos();

    int getViewType();
}
