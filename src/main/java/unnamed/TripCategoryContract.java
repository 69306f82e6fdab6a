package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * What the screen of TripCategoryPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TripCategoryContract extends ListPresenter<TripCategoryView> {

    void onItemMore(AreaCornrList areaCornrList, int position);
}
