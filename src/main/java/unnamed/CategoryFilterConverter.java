package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryForyouFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.FilterList;

/**
 * Turns the filter shapes the server sends for recommendations into the ones the filter panel
 * shows and selects.
 */
public final class CategoryFilterConverter {

	private CategoryFilterConverter() {
	}

	/**
	 * A recommended category shown as a plain category row: its id, level and names, with the
	 * recommendation kept so the pick can still be told apart.
	 */
	public static CategoryFilter convertCategoryFilter(CategoryRecommandFilter recommandFilter) {
		CategoryFilter filter = new CategoryFilter();
		filter.setDispCtgId(recommandFilter.getCtgId());
		filter.setDispCtgLvl(recommandFilter.getCtgLv());
		filter.setDispCtgNm(recommandFilter.getCtgNms());
		filter.setRecommandFilter(recommandFilter);
		return filter;
	}

	/**
	 * Fills a property filter from a "for you" clip, so it selects the same key and value under
	 * the clip's name.
	 */
	public static void convertFilterItem(FilterList filter, CategoryForyouFilter foryouFilter) {
		filter.setKey(foryouFilter.getKey());
		filter.setValue(foryouFilter.getValue());
		filter.setName(foryouFilter.getName());
	}
}
