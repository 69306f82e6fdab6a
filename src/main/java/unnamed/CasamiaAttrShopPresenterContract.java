package unnamed;

import com.minolio.base.data.entity.casamia.CasamiaAttrShopWithCategory;

/**
 * What the screen of CasamiaAttrShopPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface CasamiaAttrShopPresenterContract extends ListPresenter<CasamiaAttrShopView> {

    void onClickMainCtg(int position);

    void onItemMore(CasamiaAttrShopWithCategory.CasamiaItemUnit itemUnit, int indexInList, int currentPage, int totalCount, OptionReacting option);
}
