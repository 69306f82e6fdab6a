package unnamed;

import com.minolio.base.data.entity.traders.TradersHomeItem;

/**
 * What the screen of TradersHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TradersHomeContract extends ListPresenter<TradersHomeView> {

    String getCtgZoneType();

    void initData();

    void loadShppTimeData();

    void onItemMore(TradersHomeItem item, int viewType, int position, int rankingIndex, OptionReacting optionReacting);

    void refreshCategory();

    void setCtgZoneType(String type);
}
