/*
 * Callbacks the rows of the LNB filter panel invoke on their presenter. LnbAdapter toggles a
 * tapped chip, then routes it to the select method for its group id; the size actions come from
 * LnbSizeActions.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.ItemTagObject;

/**
 * What the rows of the side (LNB) filter panel ask of their presenter when the user taps them.
 */
public interface LnbFilterActions extends LnbSizeActions {

	void selectResearchMode(boolean isSearch);

	/**
	 * LnbAdapter passes a trimmed, non-empty keyword with isAllResearch false.
	 */
	void applyResearch(String searchKeyword, boolean isAllResearch);

	void selectViewType();

	/**
	 * queryType is the group id of the row whose "more" was tapped, e.g. 200 for category.
	 */
	void openSubFragment(int queryType);

	void showMessageDailog(int ctgLvl);

	void clearAllGroup();

	void clearOptionFilter();

	void clearStyleItem();

	void siteMallSelected(ItemTagObject item);

	void categorySelected(ItemTagObject item);

	void brandSelected(ItemTagObject item);

	void selectOptionFilter(ItemTagObject item);

	void selectJumpoInOptionFilter(ItemTagObject item);

	void selectClsFilter(ItemTagObject item);

	void selectClsCtgFilter(ItemTagObject item);

	void selectBenefitFilter(ItemTagObject item);

	void selectSizeFilter(ItemTagObject item);

	void selectPriceFilter(ItemTagObject item);

	void selectGenderFilter(ItemTagObject item);

	void selectColorFilter(ItemTagObject item);

	void selectPatternFilter(ItemTagObject item);

	void selectMaterialFilter(ItemTagObject item);

	void selectTagNmFilter(ItemTagObject item);

	void selectEcoFilter(ItemTagObject item);

	void selectCommonFilter(ItemTagObject item);

	void refreshStyleCategoryItem(ItemTagObject item);

	/**
	 * LnbAdapter calls this when the tapped style value holds a StyleFilterCtg, otherwise
	 * refreshStyleCategoryItem.
	 */
	void refreshStyleCategoryGroup(ItemTagObject item);
}
