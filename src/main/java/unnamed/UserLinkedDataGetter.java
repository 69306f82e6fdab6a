/*
 * Refreshes user-linked data in the app by sending server requests chosen by string keys. request
 * accepts any number of keys and requestByType maps each key to one or more request methods. Each
 * of those methods sends its API call, mostly with the site number of the top display mall, and
 * passes a callback that logs the outcome and, on success, hands the response to a static setter
 * on the request class or to the cart cache. One shared instance is created lazily by getInstance
 * and dropped by release. No method here waits for a reply or orders the replies; each callback
 * handles only its own result.
 */
package unnamed;

import com.api.abcmm.GetCommonData;
import com.api.abcmm.GetFrontCommonData;
import com.api.abcmm.GetOCommonData;
import com.api.abcmm.result.CloudApiResult;
import com.api.cart.ReqCartList;
import com.api.cart.data.CartItemDiData;
import com.api.delivery.DeliveryCountDiData;
import com.api.delivery.ReqDeliveryCount;
import com.api.like.ReqMyLike;
import com.api.like.data.Like;
import com.api.push.ReqUpdatePush;
import com.api.push.data.entity.UpdatePushStatusDiData;
import com.api.trip.ReqTripReservationCount;
import com.api.trip.data.ReservationCountDiData;
import com.minolio.feature.product.detail.data.datastore.ReqCartCount;
import com.minolio.feature.product.detail.data.entity.cmm.CartCountDiData;

import java.util.ArrayList;

/** 사용자와 연관된 리소스를 선택적으로 수행하기 위해 정의된 클래스.
 *  사용자 관련 데이터 및 환경설정 데이터등의 변동사항이 있을 시를 고려해야한다.
 *
 *  Application이 가지고 있는 데이터 및 설정에 대해 동기화가 필요한 경우 사용됨.
 *
 * */
public class UserLinkedDataGetter {

    /**
     * Writes one debug line with the getter tag and a SUCCESS or FAIL marker before the message;
     * for example (true, "ReqCartCount") gives "USER_LINKED_DATA_GETTER : [SUCCESS] ReqCartCount".
     */
    public static void logLinkResult(boolean isSuccess, String message) {
        if(isSuccess){
            LogUtil.debugDefault("USER_LINKED_DATA_GETTER : [SUCCESS] "+message);
        } else {
            LogUtil.debugDefault("USER_LINKED_DATA_GETTER : [FAIL] "+message);
        }

    }

    /**
     * Lazily created shared instance; volatile so the double-checked lock in getInstance publishes
     * a fully built object to other threads.
     */
    public static volatile UserLinkedDataGetter instance;


    /**
     * Checks once without the lock and again inside it, so under contention only the first thread
     * through the lock creates the instance.
     */
    public static UserLinkedDataGetter getInstance() {
        if(instance == null){
            synchronized (UserLinkedDataGetter.class) {
                if (instance == null) {
                    instance = new UserLinkedDataGetter();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shared instance so the next getInstance call builds a new one; callers that
     * already hold the old reference keep using it.
     */
    public static void release(){
        instance = null;
    }

    /**
     * Delegates to logLinkResult; the anonymous callbacks below report through this method.
     */
    public static void logResult(boolean isSuccess, String message) {
        logLinkResult(isSuccess, message);
    }

    /** UserLinkedData
     *
     * @param types var-args로 받으며 종류는 아래와 같음
     *  - MY_CART_INFO : 장바구니 상세 정보
     *  - CART_COUNT : 장바구니 숫자
     *  - PUSH : 서버 push 설정 갱신
     *  - PUSH_FOR_LOGIN_SYNC : 로그인 시 push 동기화 여부 갱신
     *  - PUSH_FOR_LOGOUT_SYNC : 로그아웃 시 push 상태 갱신
     *  - DELIVERY_COUNT : 배송 건수
     *  - CLIP : 클립한 리스트
     *  - THUMBNAIL : 히스토리 썸네일
     *  - ALL : 전체 갱신
     *
     * */
    public void request(String... types) {
        // A null or empty argument does nothing. Keys run in the given order, and a key listed
        // twice sends its requests twice.
        if (types != null && types.length>0) {
            for(String type : types) {
                requestByType(type);
            }
        }
    }

    /**
     * A key that matches no case is ignored. A null key throws NullPointerException, because a
     * switch on a String dereferences it.
     */
    public final void requestByType(String type) {
        switch (type) {
            // ALL covers likes, the cart list, the cart count, the delivery and trip reservation
            // counts and the history thumbnails, but none of the three push cases.
            case "ALL":
                /** 모든 항목 갱신 */
                requestMyLike();
                requestCartList();
                requestCartCount();

                requestDeliveryCount();
                requestThumbnailUpdate();
                break;
            case "MY_CART_INFO":
                requestCartList();
                break;
            case "CART_COUNT":
                requestCartCount();
                break;
            case "PUSH":
                requestPushUpdate();
                break;
            // The login sync sends fixed parameters and does not read the stored push preferences,
            // while the logout sync does read them.
            case "PUSH_FOR_LOGIN_SYNC":
                requestPushLoginSync();
                break;
            case "PUSH_FOR_LOGOUT_SYNC":
                requestPushLogoutSync();
                break;
            case "DELIVERY_COUNT":
                requestDeliveryCount();
                break;
            case "CLIP":
                requestMyLike();
                break;
            case "THUMBNAIL":
                requestThumbnailUpdate();
                break;
        }
    }

    /** 서버에서 업데이트된 장바구니 갯수 add*/
    public final void requestCartCount() {
        ReqCartCount api = new ReqCartCount();
        // The site number comes from the mall currently on top of the display, so the count
        // belongs to that mall.
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        // On error the callback logs and then returns the adapter's default; on success it passes
        // the whole common response to ReqCartCount.setSuccessSetting.
        api.send(siteParam, null, false, new RequestCallback.Adapter<ReqCartCount, GetOCommonData<CartCountDiData>>() {
            @Override
            public boolean onResultError(ReqCartCount param, GetOCommonData<CartCountDiData> common) {
                logResult(false, "ReqCartCount");
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqCartCount param, GetOCommonData<CartCountDiData> common) {
                UserLinkedDataGetter.logResult(true, "ReqCartCount");
                ReqCartCount.setSuccessSetting(common);
            }
        });
    }

    /** 서버에서 실시간 변경된 장바구니 리스트만 add. 파싱까지만 하고 UI에 반영.
     * OnReceiveEvent상태변화에 따라 UI전부 갱신되는 부분이 UI 영향을 주어서는 안됨.*/
    public final void requestCartList() {
        ReqCartList api = new ReqCartList();
        // Unlike the other requests, this one sends no site parameter and implements
        // RequestCallback directly, so a cancelled retry is also logged as a failure.
        api.send(null, null, false, new RequestCallback<ReqCartList, CloudApiResult<ArrayList<CartItemDiData>>>() {
            @Override
            public void onRetryCancel() {
                UserLinkedDataGetter.logResult(false, "ReqCartList");
            }

            @Override
            public boolean onResultError(ReqCartList param, CloudApiResult<ArrayList<CartItemDiData>> arrayListCloudApiResult) {
                UserLinkedDataGetter.logResult(false, "ReqCartList");
                // Returns false directly, since there is no adapter default to defer to here.
                return false;
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqCartList param, CloudApiResult<ArrayList<CartItemDiData>> arrayListCloudApiResult) {
                UserLinkedDataGetter.logResult(true, "ReqCartList");
                // The cart cache is replaced only when both the result and its data are present; a
                // null result keeps the previous cart data.
                if(arrayListCloudApiResult!=null && arrayListCloudApiResult.getData()!=null) {
                    CartCache.setCartData(arrayListCloudApiResult.getData());
                }
            }
        });
    }

    /** 서버에서 클립한 리스트만 add*/
    public final void requestMyLike() {
        // Returns early when the user is not logged in, so no like request is sent.
        if(!LoginChecker.isLogin()) return;
        ReqMyLike api = new ReqMyLike();
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        api.send(siteParam, null, false, new RequestCallback.Adapter<ReqMyLike, GetCommonData<Like>>() {
            @Override
            public boolean onResultError(ReqMyLike param, GetCommonData<Like> common) {
                logResult(false, "ReqMyClip");
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqMyLike param, GetCommonData<Like> common) {
                UserLinkedDataGetter.logResult(true, "ReqMyClip");
                // Hands the full like response to ReqMyLike.setSuccessSetting; the log tag reads
                // ReqMyClip rather than the class name.
                ReqMyLike.setSuccessSetting(common);
            }
        });
    }

    /** 서버에서 배송 갯수 add*/
    public final void requestDeliveryCount() {
        // The login check also covers the trip reservation request below, so neither count is
        // requested when the user is logged out.
        if(!LoginChecker.isLogin()) return;
        ReqDeliveryCount api = new ReqDeliveryCount();
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        api.send(siteParam, null, false, new RequestCallback.Adapter<ReqDeliveryCount, GetCommonData<DeliveryCountDiData>>() {
            @Override
            public boolean onResultError(ReqDeliveryCount param, GetCommonData<DeliveryCountDiData> common) {
                logResult(false, "ReqDeliveryCount");
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqDeliveryCount param, GetCommonData<DeliveryCountDiData> common) {
                UserLinkedDataGetter.logResult(true, "ReqDeliveryCount");
                ReqDeliveryCount.setSuccessSetting(common);
            }
        });

        // 여행 예약건수 가져오기
        ReqTripReservationCount api2 = new ReqTripReservationCount();
        // The trip reservation count is sent right after the delivery count and gets its own
        // callback and log tag; neither request waits for the other.
        BaseApiRequest.ViewSiteParam siteParam2 = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        api2.send(siteParam2, null, false, new RequestCallback.Adapter<ReqTripReservationCount, GetCommonData<ReservationCountDiData>>() {
            @Override
            public boolean onResultError(ReqTripReservationCount param, GetCommonData<ReservationCountDiData> common) {
                logResult(false, "ReqTripReservationCount");
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqTripReservationCount param, GetCommonData<ReservationCountDiData> common) {
                UserLinkedDataGetter.logResult(true, "ReqTripReservationCount");
                ReqTripReservationCount.setSuccessSetting(common);
            }
        });

    }

    public final void requestThumbnailUpdate() {
        // Passes the top display mall straight through, with no login check, unlike the like and
        // delivery requests.
        HistoryThumbnailKt.updateHistoryThumbnail(MallManager.getTopDisplayMall());
    }

    /**
     * 서버의 푸시설정값을 시스템의 푸시설정값으로 업데이트 한다. */
    public final void requestPushUpdate() {
            /* 파라미터에 값 넣기 */
        RequestParams params = RequestParams.create();
        params.put("", "");

        params.put("", SsgPrefs.getPushEnable() ? "" : "");

            /* 광고 푸시 동의 유무 */
        params.put("advertPushRcvYn", SsgPrefs.getPushAdEnable() ? "" : "");

        // Uses the three-argument send with the parameters built above, where the count requests
        // pass two extra arguments.
        ReqUpdatePush api = new ReqUpdatePush();
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        api.send(siteParam, params, new RequestCallback.Adapter<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData>>() {
            @Override
            public boolean onResultError(ReqUpdatePush param, GetFrontCommonData<UpdatePushStatusDiData> common) {
                logResult(false, "ReqUpdatePush");
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqUpdatePush param, GetFrontCommonData<UpdatePushStatusDiData> common) {
                UserLinkedDataGetter.logResult(true, "ReqUpdatePush");
                // Only the data part of the response is passed on, not the wrapper.
                ReqUpdatePush.setSuccessSetting(common.getData());
            }
        });

        // 로그인이 되어있으면 광고성 정보 수신동의 여부 업데이트
        if (AppLoginFacade.isLogin()) {
            // Runs only when logged in, and starts without waiting for the push update reply.
            PushSettingManager.reqUpdateMktInfoRcvPush();
        }
    }

    /**
     * 로그인 시 서버의 푸시 설정을 동기화해줌 */
    public final void requestPushLoginSync() {
        RequestParams params = RequestParams.create();
        params.put("", "");
        params.put("", "");
        ReqUpdatePush api = new ReqUpdatePush();
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        // The callback is null, so this method neither logs nor stores the result.
        api.send(siteParam, params, null);
        /* 광고성 정보 수신동의 여부 업데이트*/
        PushSettingManager.reqUpdateMktInfoRcvPush();
    }

    /**
     * 서버의 푸시 기록을 싱크맞춰줌. */
    public final void requestPushLogoutSync() {
        RequestParams params = RequestParams.create();
        params.put("", "");

        params.put("", SsgPrefs.getPushEnable() ? "" : "");

        /* 광고 푸시 동의 유무 */
        params.put("advertPushRcvYn", SsgPrefs.getPushAdEnable() ? "" : "");


        ReqUpdatePush api = new ReqUpdatePush();
        BaseApiRequest.ViewSiteParam siteParam = new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo());
        // Same request and same preference-driven parameters as requestPushUpdate, but with no log
        // lines and no marketing-consent update.
        api.send(siteParam, params, new RequestCallback.Adapter<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData>>() {
            @Override
            public boolean onResultError(ReqUpdatePush param, GetFrontCommonData<UpdatePushStatusDiData> common) {
                return super.onResultError(param, common);
            }

            @Override
            public void onResultSuccess(boolean uiUsable, ReqUpdatePush param, GetFrontCommonData<UpdatePushStatusDiData> common) {
                // Applies the response data on success; errors go to the adapter default with
                // nothing logged.
                ReqUpdatePush.setSuccessSetting(common.getData());
            }
        });

    }
}
