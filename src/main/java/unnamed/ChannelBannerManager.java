package unnamed;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqInfo2;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.LaunchInfo2;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the channel banner of each site (the launch info's main banner) for the footer. Each
 * change is announced with the "UPDATE_CHANNEL_BANNER" event carrying the site number.
 */
public class ChannelBannerManager {
    private static final ChannelBannerManager INSTANCE = new ChannelBannerManager();

    private final Map<String, BannerList> channelBanners = new HashMap<>();

    private ChannelBannerManager() {
    }

    public static ChannelBannerManager getInstance() {
        return INSTANCE;
    }

    public synchronized BannerList getChannelBanner(String siteNo) {
        return channelBanners.get(siteNo);
    }

    /**
     * A null banner drops the site's banner, so its footer hides it.
     */
    public void setChannelBanner(String siteNo, BannerList banner) {
        synchronized (this) {
            if (banner == null) {
                channelBanners.remove(siteNo);
            } else {
                channelBanners.put(siteNo, banner);
            }
        }
        EventBus.get().send("UPDATE_CHANNEL_BANNER", siteNo);
    }

    /**
     * Asks the launch info of the site (ReqInfo2) and keeps its main banner.
     */
    public void requestChannelBanner(final String siteNo) {
        RequestParams params = RequestParams.create();
        params.put("siteNo", siteNo);
        new ReqInfo2().send(new ApiRequest.MallSiteInfo(siteNo), params, new DataRequest.ResultCallback<ReqInfo2, GetCommonData<LaunchInfo2>>() {
            @Override
            public void onResultSuccess(boolean fromServer, ReqInfo2 request, GetCommonData<LaunchInfo2> result) {
                LaunchInfo2 launchInfo2 = result != null ? result.getData() : null;
                setChannelBanner(siteNo, launchInfo2 != null && launchInfo2.getMainBanner() != null ? launchInfo2.getMainBanner().getChnlBanner() : null);
            }
        });
    }

    /** Drops every site's banner. */
    public synchronized void release() {
        channelBanners.clear();
    }
}
