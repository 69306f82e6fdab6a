package unnamed;

import com.minolio.base.data.entity.casamia.CasamiaHomeItem;

/**
 * What the screen of CasamiaHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface CasamiaHomeContract extends ListPresenter<CasamiaHomeView> {

    void onItemMore(CasamiaHomeItem item, int templateType, int categoryPosition);
}
