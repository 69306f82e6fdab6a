package unnamed;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.melvetix.data.DisplayMall;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.presentation.filter.screen.FilterView;

/**
 * The foldable list of the legacy side (LNB) filter panel (brand and special store pages). It
 * shows the groups as LnbAdapter does; taps go to the legacy presenter's row callbacks, and a
 * search within the results goes straight to the panel.
 */
public class FilterGroupUtil extends LnbAdapter {

	private FilterGroupCallback model;
	private FilterView filterView;

	/**
	 * The mall, source, query and label describe the page the panel filters; the rows carry
	 * everything they show, so only the request's DtlInfo is kept.
	 */
	public FilterGroupUtil(RecyclerViewExpandableItemManager expandableItemManager, DisplayMall displayMall,
						   DtlInfo dtlInfo, String from, String query, String label) {
		super(expandableItemManager, null, dtlInfo);
	}

	public void setSearchExpandableModel(FilterGroupCallback model) {
		this.model = model;
	}

	public void setSearchExpandableView(FilterView filterView) {
		this.filterView = filterView;
	}

	@Override
	protected void onFilterItemClicked(int groupId, ItemTagObject item) {
		if (model == null) {
			return;
		}
		switch (groupId) {
			case 100:
				model.siteMallSelected(item);
				break;
			case 200:
				model.categorySelected(item);
				break;
			case 300:
				model.brandSelected(item);
				break;
			case 400:
				model.selectOptionFilter(item);
				break;
			case 600:
				model.selectBenefitFilter(item);
				break;
			case 800:
				model.selectPriceFilter(item);
				break;
			case 1200:
				model.selectColorFilter(item);
				break;
			case 1300:
				model.selectPatternFilter(item);
				break;
			case 1400:
				model.selectMaterialFilter(item);
				break;
			case 1600:
				model.selectTagNmFilter(item);
				break;
			case 1800:
				model.selectEcoFilter(item);
				break;
			default:
				if (groupId >= 1900) {
					model.selectCommonFilter(item);
				} else if (groupId >= 500 && groupId < 600) {
					model.selectClsFilter(item);
				}
				break;
		}
	}

	@Override
	protected void onMoreClicked(int groupId) {
		if (model != null) {
			model.openSubFragment(groupId);
		}
	}

	@Override
	protected void applyResearch(String keyword) {
		if (filterView != null) {
			filterView.applyResearch(keyword, false);
		}
	}
}
