package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/**
 * What the screen of TripThemePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface ThemePresenterContract extends ListPresenter<ThemeView> {

    void onItemMore(AreaCornrList areaCornrList, int listPosition);
}
