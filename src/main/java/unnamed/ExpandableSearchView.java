package unnamed;

import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;

import java.util.List;

/**
 * The filter screen as the expandable LNB list drives it: the detail data arrived, the brand or
 * style sub screens are to be opened, and style category selections changed.
 */
public interface ExpandableSearchView {

    void onItemDtl(DtlInfo requestHelper, ItemDtl itemDtl);

    void onBrandSubOpen();

    void openStyleHelpFragment(String category, List<ItemTagObject> categoryItems);

    void openStyleCtgHelpFragment(String category, List<StyleFilterCtg> ctgItems);

    void openSubStyleCategoryFragment(DtlInfo requestHelper, ItemDtl itemDetail);

    void refreshStyleCategory(String styleCtgId);

    void refreshStyleCategoryItem(ItemTagObject lowerLayerItem);
}
