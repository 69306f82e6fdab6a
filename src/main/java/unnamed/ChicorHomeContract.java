package unnamed;

import com.minolio.base.data.entity.chicor.ChicorHomeItem;

/**
 * What the screen of ChicorHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface ChicorHomeContract extends ListPresenter<ChicorHomeView> {

    void onItemMore(ChicorHomeItem itemUnit, int sectionIndex, int holderPosition);
}
