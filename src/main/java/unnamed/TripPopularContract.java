package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * What the screen of TripPopularPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TripPopularContract extends ListPresenter<TripPopularView> {

    void loadDataByCategory(AreaCornrList data, String sexType, String ageType);
}
