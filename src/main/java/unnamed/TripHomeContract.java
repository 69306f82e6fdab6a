package unnamed;

import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;

/**
 * What the screen of TripHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TripHomeContract extends ListPresenter<TripHomeView> {

    void loadDataMore(TripMainItem rqData, int dataPosition);

    void loadDataMoreThang(ThangItemUnit rqData, int dataPosition);
}
