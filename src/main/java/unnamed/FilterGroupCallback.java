package unnamed;

import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * What the rows of the legacy side (LNB) filter panel tell their presenter when the user taps
 * them. Each select method takes the tapped row's tag.
 */
public interface FilterGroupCallback {

	void siteMallSelected(ItemTagObject item);

	void categorySelected(ItemTagObject item);

	void brandSelected(ItemTagObject item);

	void selectOptionFilter(ItemTagObject item);

	void selectJumpoInOptionFilter(ItemTagObject item);

	void selectClsFilter(ItemTagObject item);

	void selectBenefitFilter(ItemTagObject item);

	void selectPriceFilter(ItemTagObject item);

	void selectColorFilter(ItemTagObject item);

	void selectPatternFilter(ItemTagObject item);

	void selectMaterialFilter(ItemTagObject item);

	void selectTagNmFilter(ItemTagObject item);

	void selectEcoFilter(ItemTagObject item);

	void selectCommonFilter(ItemTagObject item);

	void selectResearchMode(boolean isResearchMode);

	void applyResearch(String query, boolean uptoResearch);

	/** Opens the category or brand sub screen, chosen by the group's base view type. */
	void openSubFragment(int viewType);
}
