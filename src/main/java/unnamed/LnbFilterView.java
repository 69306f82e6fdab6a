package unnamed;

import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import java.util.List;

/**
 * Screen contract of the side (LNB) filter panel as its presenter drives it. Groups are
 * addressed by their group id (100 site, 200 category, 300 brand, 400 option, 700 size, ...).
 */
public interface LnbFilterView {

	void updateItems(List<LnbModel.Group> groups);

	void refreshGroupItem(int groupId, LnbModel.Group group);

	void refreshLnb();

	void refreshViewType();

	void refreshSearchResult();

	void applyResearch(String query, boolean checked);

	void onBrandOpen(boolean isFiltered);

	void openSubCategoryFragment(DtlInfo dtlInfo, ItemDtl itemDtl, boolean isExpand, ModuleData moduleData);

	void openSubBrandFragment(DtlInfo dtlInfo, ItemDtl itemDtl);

	void openLoginFragment();

	void showMessageDialog(int type);

	void showLoadingView();

	void hideLoadingView();
}
