package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * What the side (LNB) filter panel's category and brand sub screens tell the panel's root: a
 * request is running, and the category or brand picked there.
 */
public interface SearchLnbListener {

	void showLoadingView();

	void onCategorySelected(CategoryFilter categoryItem);

	/** Reloads the brand group for the category picked in the category sub screen. */
	void changeBrandDataFromSubCategory(CategoryFilter categoryItem);

	void onBrandSelected(ItemTagObject brandItem);
}
