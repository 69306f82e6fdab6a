package unnamed;

import com.minolio.base.data.entity.category.CommBrandProductList;

/**
 * The brand product list as its presenter and the filter helper see it: a list screen that is
 * reloaded after a filter change or reset (ListFilterHost), shows whether a filter is applied on
 * the LNB filter button, and puts the loaded brand's title, clip and share buttons on its title
 * bar.
 */
public interface FilterRefreshCallback extends LoadingView, RecyclerListView, ListFilterHost {

    /** isFiltered: a filter other than the defaults is applied. */
    void updateLnbFilterView(boolean isFiltered);

    void setTitleBar(CommBrandProductList mod);
}
