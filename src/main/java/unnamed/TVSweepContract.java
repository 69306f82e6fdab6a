/*
 * Declares the presenter calls the TV sweep screen makes beyond list paging: time checks that take
 * the caller's current time with a schedule list, getters for the loaded live content and
 * schedule, and commands to load data, end or resume the live state, pick a broadcast tab and
 * clear data.
 */
package unnamed;

import com.minolio.base.data.entity.tvshopping.TvBroadcast;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveContent;
import com.minolio.base.data.entity.tvshopping.TvSweepLiveTime;
import java.util.ArrayList;
import java.util.Date;

/**
 * What the screen of TVSweepPresenter asks of it: the loading of its list pages (ListPresenter) and the calls below.
 */
public interface TVSweepContract extends ListPresenter<TVSweepView> {

    long getRemainForEndTime(Date now, ArrayList<TvSweepLiveTime> scheduleList, TvSweepLiveContent contentdata);

    long getRemainForNextAirTime(Date now, ArrayList<TvSweepLiveTime> scheduleList);

    TvSweepLiveContent getSweepLiveContent();

    ArrayList<TvSweepLiveTime> getSweepliveOrgaList();

    boolean isNeedMainData(Date now);

    /**
     * Takes the same time, schedule and content arguments as getRemainForEndTime, so a caller can
     * pass one Date to both and get answers that agree.
     */
    boolean isOnAirTime(Date now, ArrayList<TvSweepLiveTime> scheduleList, TvSweepLiveContent contentdata);

    void loadCheckLive(TvSweepLiveContent vo);

    void loadMainData(boolean isRefresh);

    void setLiveEnd();

    void setResume();

    void setSelectedBroadcastTab(int id, TvBroadcast data);

    void clearData();
}
