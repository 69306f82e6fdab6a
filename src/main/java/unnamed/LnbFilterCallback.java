package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * What the screen hosting the side (LNB) filter panel asks of its presenter: loading the filter
 * data of each entry screen and redrawing groups after a pick made in a sub screen.
 */
public interface LnbFilterCallback {

	void loadFilterDataFromSEARCH(String dispCtgId, String query, String viewType);

	void loadFilterDataFromBRAND(String brandId, String dispCtgId);

	void loadFilterDataFromBRANDSTORE(String brandstrId, String dispCtgId);

	void loadFilterDataFromSPECIAL(String specialId, String dispCtgId);

	void loadFilterDataFromBUNDLE(int queryType, String dispCtgId, String siteNo, String grpAddrId, String shppcstId, String splVenId);

	void loadBrandFilterData(CategoryFilter selectCategory, String query);

	void refreshGroup(int queryType, ItemTagObject filterItem);

	void refreshSelectedCategory(CategoryFilter categoryFilter);

	void refreshSelectedBrandFromSub(ItemTagObject item);

	void refreshStyleCategoryItemForLayer(ItemTagObject item);

	void refreshStyleCategoryGroupForLayer(String ctgId);
}
