package unnamed;

import android.text.TextUtils;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.leftmenu.remote.ReqLeftMenuJson;
import com.minolio.base.data.datastore.leftmenu.remote.ReqLeftMenuUrls;
import com.minolio.base.data.entity.common.leftmenu.GetLeftMenuJson;
import com.minolio.base.data.entity.common.leftmenu.LeftMenuUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the left-menu JSON of each site in memory. loadLeftMenuUrl fetches the JSON locations
 * (they depend on the login state, so the cached JSON is dropped) and then the JSON of the given
 * mall; loadLeftMenuJson fetches the JSON of one mall from the locations already loaded.
 */
public final class LeftMenuJsonCache {
    private static LeftMenuUrls sLeftMenuUrls;
    private static final Map<String, GetLeftMenuJson> sJsonCache = new HashMap<>();

    private LeftMenuJsonCache() {
    }

    /**
     * The cached JSON of the mall's site, or null when none has been loaded yet.
     */
    public static synchronized GetLeftMenuJson getJsonCache(DisplayMall displayMall) {
        if (displayMall == null) {
            return null;
        }
        return sJsonCache.get(displayMall.getSiteNo());
    }

    public static void loadLeftMenuUrl(final DisplayMall displayMall) {
        RequestParams params = RequestParams.create();
        params.put("fs0", LoginChecker.getFs0());
        new ReqLeftMenuUrls().send(new ApiRequest.MallSiteInfo(displayMall != null ? displayMall.getSiteNo() : null), params,
                new DataRequest.ResultCallback<ReqLeftMenuUrls, GetCommonData<LeftMenuUrls>>() {
                    @Override
                    public void onResultSuccess(boolean fromServer, ReqLeftMenuUrls request, GetCommonData<LeftMenuUrls> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        synchronized (LeftMenuJsonCache.class) {
                            sLeftMenuUrls = result.getData();
                            sJsonCache.clear();
                        }
                        loadLeftMenuJson(displayMall);
                    }
                });
    }

    /**
     * Nothing is requested before the JSON locations are loaded or when they hold no file for the
     * mall's site.
     */
    public static void loadLeftMenuJson(final DisplayMall displayMall) {
        if (displayMall == null) {
            return;
        }
        final String siteNo = displayMall.getSiteNo();
        String jsonUrl;
        synchronized (LeftMenuJsonCache.class) {
            jsonUrl = sLeftMenuUrls != null ? sLeftMenuUrls.getJsonUrl(siteNo) : null;
        }
        if (TextUtils.isEmpty(jsonUrl)) {
            return;
        }
        ReqLeftMenuJson request = new ReqLeftMenuJson();
        request.setJsonUrl(jsonUrl);
        request.send(new ApiRequest.MallSiteInfo(siteNo), new DataRequest.ResultCallback<ReqLeftMenuJson, GetLeftMenuJson>() {
            @Override
            public void onResultSuccess(boolean fromServer, ReqLeftMenuJson request, GetLeftMenuJson result) {
                if (result == null) {
                    return;
                }
                synchronized (LeftMenuJsonCache.class) {
                    sJsonCache.put(siteNo, result);
                }
            }
        });
    }
}
