package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * What the legacy side (LNB) filter panel's root asks of its presenter: loading the filter groups
 * for a brand or special store page, and folding in what the category and brand sub screens
 * picked.
 */
public interface FilterPresenterContract {

	void loadFilterDataFromBRAND(String brandId, String dispCtgId);

	void loadFilterDataFromSPECIAL(String spcShopId, String dispCtgId);

	/** Reloads the brand group for the category picked in the category sub screen. */
	void loadBrandFilterData(CategoryFilter categoryFilter, String query);

	void refreshSelectedCategory(CategoryFilter selectedCategory);

	void refreshSelectedBrandFromSub(ItemTagObject selectedFilter);

	/** Rebuilds the group with the given base view type (1 = all groups' selection state). */
	void refreshGroup(int viewType, ItemTagObject item);

	void clearOptionFilter();
}
