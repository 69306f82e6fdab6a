package unnamed;

import com.api.abcmm.GetCommonData;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.setting.ReqCardPush;
import com.minolio.base.data.entity.setting.PushCardInfo;

/**
 * Source of the card push settings: each call posts the parameters ("type" and, to add,
 * "cardCdList") to the card push API for the mall's site.
 */
public class SettingRepository {

    public void requestData(DisplayMall mall, RequestParams params, PresenterResultCallback<GetCommonData<PushCardInfo>> callback) {
        new ReqCardPush().send(new ApiRequest.MallSiteInfo(mall == null ? null : mall.getSiteNo()), params,
                PresenterResultCallback.relay(callback));
    }
}
