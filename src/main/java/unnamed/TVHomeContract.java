package unnamed;

import com.minolio.base.data.entity.tvshopping.TvBroadcast;

/**
 * What the screen of TVHomePresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TVHomeContract extends ListPresenter<TVHomeView> {

    int getinitScrollpos();

    void initData();

    void refreshTab(boolean refreshByTab);

    void setSelectedBroadcastTab(int index, TvBroadcast tvBroadcast);

    void clearData();
}
