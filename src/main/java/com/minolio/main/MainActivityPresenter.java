/*
 * Drives the main screen's startup, foreground, background, resume/pause and shutdown work, mostly
 * by sending site-scoped API requests and routing their results into shared repositories, popup
 * managers and the view. On create it asks for user-linked data, then either requests option info
 * (info2) or shows the local notice popup, and checks the app version. On foreground it sends
 * tracking "F", checks the version again and requests foreground info (info3), which can trigger a
 * setup-info refresh. The three flags that setExternalInflowMode reads from the launch intent are
 * shared state, and mIsExternalInflow must be set before the info2 response arrives for launch
 * popups to be suppressed. Anonymous API callbacks reach private methods through the static
 * forwardInfo2, retryInfo2 and forwardInfo3 bridges, which take the presenter explicitly.
 */
package com.minolio.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.admin.feature.image.history.HistoryStore;
import com.admin.feature.performance.PerfMonitor;
import com.api.abcmm.GetCommonData;
import com.api.abcmm.GetFrontCommonData;
import com.api.analytics.ReqTrackingAppEnd;
import com.api.command.ReqCommand;
import com.api.launch.commonmenu.ReqCommonMenu;
import com.api.launch.foreground.ReqForegroundInfo;
import com.api.launch.foreground.data.ForegroundInfoDiData;
import com.api.launch.option.ReqOptionInfo;
import com.api.launch.option.data.EmergencyNoticePopupDiData;
import com.api.launch.option.data.MemberPopupItemDiData;
import com.api.launch.option.data.OptionInfoDiData;
import com.api.launch.option.data.PopupDiData;
import com.api.launch.option.data.PopupItemDiData;
import com.api.launch.option.data.SplashImageDiData;
import com.api.launch.option.data.TalkWriteFloatingInfo;
import com.api.launch.setup.ReqSetupInfo;
import com.api.launch.setup.data.CommonMenuDiData;
import com.api.launch.setup.data.SetupInfoDiData;
import com.api.popup.ReqMainPopup;
import com.api.push.ReqUpdatePush;
import com.api.push.data.entity.UpdatePushStatusDiData;
import com.api.version.ReqCheckVersion;
import com.api.version.data.ApiVersion;
import com.environs.SsgApplication;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceState;
import com.milelia.bottom.ui.BottomPopupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import unnamed.AccessibilityUtils;
import unnamed.ActionGate;
import unnamed.AdbrixEvents;
import unnamed.AirbridgeManager;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallbacks;
import unnamed.AppForegroundTracker;
import unnamed.AppLoginFacade;
import unnamed.AppNumberResolver;
import unnamed.AppUtils;
import unnamed.BaseApiRequest;
import unnamed.ChannelUrls;
import unnamed.ConfigManager2;
import unnamed.DateUtil;
import unnamed.DeepLinkHandler;
import unnamed.DeviceInfoUtils;
import unnamed.EventBus;
import unnamed.FingerprintHelper;
import unnamed.FloatingProgressManager;
import unnamed.FragmentStackManager2;
import unnamed.GrocerySiteValidator;
import unnamed.ListUtilsKt;
import unnamed.LikeStore2;
import unnamed.LiveDataKt;
import unnamed.LogUtil;
import unnamed.LoginChecker;
import unnamed.MainMenuRepository;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MallManager;
import unnamed.MemberPopupKt;
import unnamed.NetCallback;
import unnamed.NotOpenPopupKeys;
import unnamed.OnFinishedListener;
import unnamed.PendingActionStore;
import unnamed.RequestParams;
import unnamed.ResourceManager;
import unnamed.BridgeCallback;
import unnamed.SearchHomeLauncher;
import unnamed.ServiceManager;
import unnamed.SplashImageManager;
import unnamed.SsgPrefs;
import unnamed.SsgTalkManager;
import unnamed.TutorialPopupManager;
import unnamed.UrlOpener;
import unnamed.UserLinkedDataGetter;

/**
 * 메인 화면 Presenter
 */
public class MainActivityPresenter extends AbstractPresenter<MainView> implements MainPresenter {

    /**
     * Set only in setExternalInflowMode; when true, setServerDataNoticePopup shows no launch popup
     * at all and only calls bottomPopupNone, and it also skips the hotel/flight popup setup.
     */
    private boolean mIsExternalInflow;
    /**
     * Read from the IS_FROM_NOTIFICATION extra; when true it sends UPDATE_PUSH_STATUS and blocks
     * stack recovery.
     */
    private boolean mIsFromNotification;
    /**
     * Read from IS_RECOVERY; recovery runs only when this is true, the config flag is on and
     * neither of the other two flags is set.
     */
    private boolean mIsRecovery;

    public MainActivityPresenter(MainView view, BridgeCallback context) {
        super(view, context);
    }

    /**
     * The site number goes both into the ViewSiteParam and into a "siteNo" request param. Errors
     * fall back to the default callback handling because no onResultError is overridden.
     */
    @Override
    public void requestMemberPopup() {
        RequestParams p = RequestParams.create();
        p.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());

        new ReqMainPopup().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                ,p, new ApiCallbacks.RequestCallback<ReqMainPopup, GetCommonData<PopupDiData>>() {
            @Override
            public void onResultSuccess(boolean isCache, ReqMainPopup request, GetCommonData<PopupDiData> result) {
                if (result == null )
                    return;

                if (result.getData() == null || result.getData() == null )
                    return;

                ArrayList<MemberPopupItemDiData> list = result.getData().memberPopup;

                // Only the first memberPopup item is considered. For example, with three items
                // where the first has an empty imgUrl, nothing is shown even if the second item
                // has an image.
                if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).imgUrl)){
                    MemberPopupKt.showMemberPopup(getView().getContext(), list.get(0));
                }
            }
        });
    }

    /**
     * 홈 api호출
     */
    private void requestInfo2() {
        // Sends no extra params. A non-empty result goes to processInfo2 through forwardInfo2. A
        // null result or null data returns without calling bottomPopupNone.
        RequestParams p = RequestParams.create();

        new ReqOptionInfo().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                , p, new ApiCallbacks.RequestCallback<ReqOptionInfo, GetFrontCommonData<OptionInfoDiData>>() {
            @Override
            public void onResultSuccess(boolean isCache, ReqOptionInfo request, GetFrontCommonData<OptionInfoDiData> result) {
                LogUtil.d("ReqInfo2 : onResultSuccess");
                if (result == null || result.getData() == null)
                    return;

                forwardInfo2(MainActivityPresenter.this, result);
            }

            @Override
            public boolean onResultError(ReqOptionInfo request, GetFrontCommonData<OptionInfoDiData> result) {
                LogUtil.e("ReqInfo2 :onResultError");

                // Ends the launch popup flow before the default error handling runs, so a failed
                // info2 request still closes the bottom popup sequence.
                TutorialPopupManager.INSTANCE.bottomPopupNone();
                return super.onResultError(request, result);
            }
        });
    }

    /**
     * 홈 데이터 처리
     * @param result
     */
    private void processInfo2(GetFrontCommonData<OptionInfoDiData> result) {
        // Popups are handled first, then splash, talk floating info, grocery validation and the
        // accessibility check. Splash and talk data only overwrite their targets when non-null, so
        // earlier values persist when the server omits them.
        OptionInfoDiData info = result.getData();
        if (info == null) {
            //시작팝업 없으면 닫기
            TutorialPopupManager.INSTANCE.bottomPopupNone();
            return;
        }
        //시작팝업 처리
        PopupDiData popupData = info.popup;
        // With no popup data, the launch popup flow ends with bottomPopupNone.
        if (popupData != null) {
            setServerDataNoticePopup(popupData);
        } else {
            TutorialPopupManager.INSTANCE.bottomPopupNone();
        }
        //스플래시 이미지 처리
        SplashImageDiData splashImage = info.splashImage;
        if (splashImage != null) {
            SplashImageManager.init(splashImage);
        }

        //ssgTalk 2.0
        TalkWriteFloatingInfo talkWrite = info.talkWriteFloatingInfo;
        if (talkWrite != null) {
            MainMenuRepository.talkWriteFloatingInfo = talkWrite;
        }

        // Called even when the grocery info is null, so the validator always receives the latest
        // server value.
        GrocerySiteValidator.INSTANCE.setInvalidSiteData(info.groceryFoodNonOperatingPopupInfo);

        // 접근성 권한 확인 결과에 따라 접근성 안내 화면을 띄워준다
        if (AccessibilityUtils.checkAccessibilityPermissions(getView().getContext())) {
            getView().showAccessibilityTutorial();
        }

        // Set last, so anything observing this flag finds the repository fields filled in by the
        // lines above.
        MainMenuRepository.setInfo2LiveData(true);
    }

    /**
     * 재접속시 호출되는 Api
     */
    private void requestInfo3() {
        // Success data goes to processInfo3 through forwardInfo3. Errors are only logged before
        // the default handling runs, so a failed info3 changes no repository state.
        RequestParams p = RequestParams.create();
        p.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());

        new ReqForegroundInfo().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                , p
                , false
                , new ApiCallbacks.RequestCallback<ReqForegroundInfo, GetFrontCommonData<ForegroundInfoDiData>>() {
            @Override
            public void onResultSuccess(boolean isCache, ReqForegroundInfo request, GetFrontCommonData<ForegroundInfoDiData> result) {
                LogUtil.d("ReqInfo3 : onResultSuccess");
                if (result == null || result.getData() == null)
                    return;

                forwardInfo3(MainActivityPresenter.this, result);

            }

            @Override
            public boolean onResultError(ReqForegroundInfo request, GetFrontCommonData<ForegroundInfoDiData> result) {
                LogUtil.e("ReqInfo3 :onResultError");
                return super.onResultError(request, result);
            }
        });
    }

    /**
     * 공통 메뉴 요청
     */
    @Override
    public void requestSwipeMenu(boolean isFullMenuSetting) {
        // Stores a non-empty result through ReqCommonMenu.setSuccessSetting. A null result or null
        // data is ignored.
        new ReqCommonMenu().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                , new ApiCallbacks.RequestCallback<ReqCommonMenu, GetFrontCommonData<SetupInfoDiData>>() {
            @Override
            public void onResultSuccess(boolean isCache, ReqCommonMenu request, GetFrontCommonData<SetupInfoDiData> result) {
                if (result == null || result.getData() == null)
                    return;
                ReqCommonMenu.setSuccessSetting(result);

            }

            @Override
            public boolean onResultError(ReqCommonMenu request, GetFrontCommonData<SetupInfoDiData> result) {
                LogUtil.e("ReqCommonMenu :onResultError");
                return super.onResultError(request, result);
            }
        });
    }

    /**
     * 인텐트에 담긴 딥링크 정보 처리
     * @param activity
     */
    @Override
    public void actionSsgDeepLink(Activity activity) {

        // Returns early in four cases: no intent, a relaunch from the recent-apps history, no
        // extras, or a dl_type of 0. The deeplink, widgetLink and pushLink handlers then all
        // receive the same type, and each one filters on it.
        if (activity.getIntent() == null) {
            return;
        }

        // An intent relaunched from history still carries its old extras. Without this check the
        // stored deep link would be replayed.
        if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return;
        }

        //Deep Link 처리
        Bundle data = activity.getIntent().getExtras();
        if (data == null) {
            return;
        }

        // Bundle.getInt returns 0 for a missing key, so an intent without dl_type stops here.
        int dlType = data.getInt("dl_type");
        if (dlType == 0) {
            return;
        }

        int dlAction = data.getInt("dl_action");
        String dlUrl = data.getString("dl_url", "");
        String dlParams = data.getString("dl_params", "");
        String dlCkwhere = data.getString("dl_ckwhere", "");

        HashMap<String, Object> params = new HashMap<>();
        // This map, holding outside=true, is passed on as the transfer params to the URLs opened
        // by the handlers below.
        params.put("outside", true);

        //DeepLink 처리후 바로 만료
        DeepLinkHandler.deeplink(dlType, dlUrl, dlParams, dlCkwhere, params);

        //Widget -> DeepLink 처리
        widgetLink(dlType, dlAction, dlUrl, dlParams, params);

        //Push -> DeepLink 처리
        String pushUrl = data.getString("BUNDLE_KEY_LINK_URL");
        String channelCode = data.getString("BUNDLE_KEY_CHANNEL_TYPE");
        pushLink(dlType, dlParams, params, pushUrl, channelCode);

        // After these keys are removed and the intent is set again, a later call with the same
        // intent stops at the dl_type == 0 check instead of handling the link twice.
        activity.getIntent().removeExtra("dl_type");
        activity.getIntent().removeExtra("dl_action");
        activity.getIntent().removeExtra("dl_url");
        activity.getIntent().removeExtra("dl_params");

        activity.setIntent(activity.getIntent());

        // Queued actions are dropped once the deep link has been dispatched.
        PendingActionStore.getInstance().clear();
    }

    /**
     * 위젯 링크 처리 로직
     * @param type
     * @param action
     * @param url
     * @param param
     * @param transferParam
     */
    private void widgetLink(int type, int action, String url, String param, HashMap<String, Object> transferParam) {
        // Only type 1006 is handled here. Any action not listed in the switch does nothing.
        if (type != 1006) {
            return;
        }

        //위젯에서만 사용되는 로직
        switch (action) {
            //로그인
            case 2000: {
                // 로그인 페이지 이동
                ActionGate.startAction(() -> {
                    // Uses the static SsgApplication.sActivityContext rather than an activity
                    // passed in, so that field must hold the current activity when the gate runs.
                    FragmentStackManager2.showLoginScreen(SsgApplication.sActivityContext);
                    return null;
                });

                break;
            }

            // 메인
            case 2001: {
                // 해당 페이지 패키지 이동
                ActionGate.startAction(() -> {
                    SearchHomeLauncher.Companion.addSearchHomeFragment(MallManager.getPackageMall());
                    return null;
                });
                break;
            }

            // These four action codes share one path: the URL and params are refreshed
            // asynchronously by refreshExternalCkwhere, and the final URL is then opened with the
            // outside=true transfer params.
            case 2005:
            case 2009:
            case 2010:
            case 2011:
            {
                DeepLinkHandler.refreshExternalCkwhere(url, param, new OnFinishedListener() {
                    @Override
                    public void onFinished(String finalUrl) {
                        ActionGate.startAction(() -> {
                            UrlOpener.INSTANCE.openUrl(finalUrl, transferParam);
                            return null;
                        });
                    }
                });
                break;
            }
        }
    }

    /**
     * push 링크 처리
     * @param type
     * @param params
     * @param transferParams
     * @param url
     * @param channel
     */
    private void pushLink(int type, String params, HashMap<String, Object> transferParams, String url, String channel) {
        // The url here comes from BUNDLE_KEY_LINK_URL, not from dl_url. Types other than 1004 and
        // 1005 do nothing.
        switch (type) {
            case 1004: {
                // Resets the stored push count to 0 and announces UPDATE_PUSH_STATUS before the
                // link is opened.
                SsgPrefs.setPushGnbCount(0);
                EventBus.get().send("UPDATE_PUSH_STATUS");

                DeepLinkHandler.refreshExternalCkwhere(url, params, new OnFinishedListener() {
                    @Override
                    public void onFinished(String finalUrl) {
                        ActionGate.startAction(() -> {
                            UrlOpener.INSTANCE.openUrl(finalUrl, transferParams);
                            return null;
                        });
                    }
                });
                return;
            }

            case 1005: {
                // The channel URL opens only when a channel code is present and openTalk reports
                // success. The transfer params are not passed in this case.
                if (!TextUtils.isEmpty(channel)) {
                    SsgTalkManager.openTalk(success -> {
                        if (success) {
                            ActionGate.startAction(() -> {
                                UrlOpener.INSTANCE.openUrl(ChannelUrls.getChannelUrl(channel));
                                return null;
                            });
                        }
                    });
                }
                return;
            }
        }
    }

    /**
     * 앱 상태 트래킹 전송
     * @param type E:앱 종료, B:앱 백그라운드, F:foreground(재접속)
     */
    private void requestTrackingAppEnd(String type) {
        // The request is sent with null params and a null callback, so the result is not observed.
        // It is called with "F" on foreground, "B" on background and "E" on finish.
        ReqTrackingAppEnd req = new ReqTrackingAppEnd();
        req.setType(type);

        req.send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo()) , null
                , false
                , null);
    }

    /**
     *  저장된 스택의 첫 url을 열고 스택 정보를 초기화
     */
    private void startRecovery() {
        // url 스택 정리
        ArrayList<String> urls = SsgPrefs.getStackInfo();
        // Only the first saved URL is opened, and the rest are discarded by resetStackInfo. For
        // example, a stack [A, B, C] opens A and leaves the stack empty. The URL is captured in a
        // final local, so the reset below can run before the posted runnable without affecting it.
        if (!urls.isEmpty()) {
            final String url = urls.get(0);

            // Posting to the main looper makes openUrl run on the UI thread whatever thread called
            // this.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UrlOpener.INSTANCE.openUrl(url);
                }
            });
        }

        // pref 목록 초기화
        SsgPrefs.resetStackInfo();
    }

    /**
     * 최초 실행시 정보 팝업 처리
     * - 긴급/서비스 팝업이 있으면 우선 보여주고, 없으면 메인 팝업을 확인한다
     * @param data
     */
    private void setServerDataNoticePopup(PopupDiData data) {

        // Priority order: external inflow suppresses everything, then emergency and service
        // popups, then a single main popup, and otherwise bottomPopupNone. Each path ends either
        // in showServerDataNoticePopup or in bottomPopupNone.
        if (mIsExternalInflow) {
            TutorialPopupManager.INSTANCE.bottomPopupNone();
            return;
        }

        if (data == null) {
            TutorialPopupManager.INSTANCE.bottomPopupNone();
            return;
        }

        // 여행/호텔 팝업 설정
        setTripServicePopup(data.hotelMainPopup, data.flightMainPopup);

        ArrayList<PopupItemDiData> popupList = new ArrayList<>();
        ArrayList<PopupItemDiData> serverDataNoticePopup = new ArrayList<>();

        // 긴급 팝업 설정
        ArrayList<EmergencyNoticePopupDiData> emerList = data.emergencyNoticePopup;
        if (emerList != null && !emerList.isEmpty()) {
            // Indexes data.emergencyNoticePopup directly, which is the same list as emerList.
            for (int i = 0; i < data.emergencyNoticePopup.size(); i++) {
                EmergencyNoticePopupDiData emData = data.emergencyNoticePopup.get(i);
                //긴급팝업이 쿠폰과 연동되어 있는경우 처리
                if (emData.isCouponType()) {
                    //쿠폰을 받을수 있는 경우 쿠폰팝업
                    emData.type = PopupItemDiData.POPUP_TYPE.EMER_COUPON;
                } else {
                    emData.type = PopupItemDiData.POPUP_TYPE.EMER;
                }
                popupList.add(emData);
            }
        }
        // 서비스 팝업 설정
        ArrayList<PopupItemDiData> service = data.servicePopup;
        if (service != null) {
            for (PopupItemDiData item : service) {
                item.type = PopupItemDiData.POPUP_TYPE.SERVICE;
                popupList.add(item);
            }
        }

        // Filters out popups whose keys are marked as not to be shown for LAUNCH. The result may
        // be null, which the next check handles.
        popupList = NotOpenPopupKeys.checkShowPopupKey(popupList, BottomPopupFragment.PopupType.LAUNCH);
        //긴급팝업이 있거나 서비스 팝업이 있는경우 여기서 끊는다
        if (popupList != null && !popupList.isEmpty()) {
            // When any emergency or service popup survives the filter, the main popup is never
            // considered.
            getView().showServerDataNoticePopup(popupList);

            return;
        }
        // 메인 팝업 설정
        ArrayList<PopupItemDiData> main = data.mainPopup;
        if (main != null && !main.isEmpty()) {
            for (PopupItemDiData item : main) {
                // The date condition does not depend on the item. If it is false, no main item
                // qualifies. If it is true, the first item with a non-empty image file name is
                // shown alone. For example, with items [no image, image, image], only the second
                // is shown.
                if (!TextUtils.isEmpty(item.getImgFileNm()) && DateUtil.isJustForToday(SsgPrefs.getMktPopup())) {
                    item.type = PopupItemDiData.POPUP_TYPE.MAIN;
                    serverDataNoticePopup.add(item);
                    getView().showServerDataNoticePopup(serverDataNoticePopup);
                    return;
                }
            }
        }
        TutorialPopupManager.INSTANCE.bottomPopupNone();
    }

    /**
     * 호텔/항공 팝업의 타입을 지정하고 저장한다
     * @param hotelPopups
     * @param flightPopups
     */
    private void setTripServicePopup(ArrayList<PopupItemDiData> hotelPopups, ArrayList<PopupItemDiData> flightPopups) {
        // Items are retyped in place and stored only when their list is non-empty. A null or empty
        // list leaves the previous repository value untouched.
        if (hotelPopups != null && !hotelPopups.isEmpty()) {
            for (PopupItemDiData item : hotelPopups) {
                item.type = PopupItemDiData.POPUP_TYPE.HOTEL;
            }
            MainMenuRepository.hotelMainPopup = hotelPopups;
        }

        if (flightPopups != null && !flightPopups.isEmpty()) {
            for (PopupItemDiData item : flightPopups) {
                item.type = PopupItemDiData.POPUP_TYPE.FLIGHT;
            }
            MainMenuRepository.flightMainPopup = flightPopups;
        }
    }

    @Override
    public void sendAppDeviceInfo(final Activity activity) {

        // Every value is stored as a string. "scale" is the font scale, for example "1.0", and
        // "activity" is the activity's toString, meaning its class name and hash.
        Bundle bundle = new Bundle();
        bundle.putString("siteno", getDisplayMall().getSiteNo());
        bundle.putString("adid", SsgPrefs.getAdvertisingId());
        bundle.putString("pcid", LoginChecker.getPcid());
        bundle.putString("fsid", LoginChecker.getFsid());
        bundle.putString("appno", AppNumberResolver.INSTANCE.getAppNo());
        bundle.putString("model_name", Build.MODEL);
        bundle.putString("os", Build.VERSION.RELEASE);
        bundle.putString("appversion", DeviceInfoUtils.getVersionName());
        bundle.putString("scale", String.valueOf(SsgApplication.getContext().getResources().getConfiguration().fontScale));
        bundle.putString("activity", activity.toString());

        AnalyticsTracker.logEvent("DeviceInfoFisrtCheck", bundle);
    }

    /**
     * 푸시 알림 설정 요청 여부에 따라
     * 1. 알림설정 요청 api실행 -> 이후 home info2 api실행
     * 2. info2 api실행
     * @param pushDlgExist
     * @param isSupportPush
     */
    @Override
    public void reqInfo2AfterFirstPermAndPushNotice(boolean pushDlgExist, boolean isSupportPush) {
        // requestUpdatePush calls retryInfo2 on success, on a result error and on a network error,
        // so info2 is requested on either branch.
        if (pushDlgExist) {
            //해당 api는 info2도 실행되게 되어 있음
            requestUpdatePush(isSupportPush);
        } else {
            requestInfo2();
        }
    }

    /**
     * 위젯 업데이트 브로드캐스트를 같은 앱의 receiver에만 보낸다
     */
    @Override
    public void broadcastAppWidgetUpdate() {
        // The same Intent object is reused: setClassName overwrites the component on each loop
        // pass, so each send is explicit and reaches only that matched receiver.
        final Intent bcIntent = new Intent();

        bcIntent.setAction("kr.co.ssgbase.intent.APPWIDGET_UPDATE");

        //해당 action을 받는 receiver 목록
        List<ResolveInfo> matches = SsgApplication.getContext().getPackageManager().queryBroadcastReceivers(bcIntent, 0);

        // queryBroadcastReceivers with flag 0 lists every receiver for the action. The package
        // check below restricts sending to this app's package.
        for (ResolveInfo info : matches) {
            //Intent 설정 및 전송
            bcIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);

            //같은 app에 속한 broadcast receiver에만 전송
            if (SsgApplication.getContext().getPackageName().equals(info.activityInfo.packageName)) {
                SsgApplication.getContext().sendBroadcast(bcIntent);
            }

        }
    }

    @Override
    public void processCreateMain() {
        // A logged-in user also gets a widget update event, five user-linked data keys, talk
        // initialization and a login analytics event. MY_CART_INFO is requested for every user.
        if (LoginChecker.isLogin()) {
            EventBus.get().send("UPDATE_WIDGET");
            //로그인한 경우
            String[] getKeys = new String[]{
                    "CLIP",
                    "CART_COUNT",
                    "DELIVERY_COUNT",
                    "DELIVERY_MSG",
                    "THUMBNAIL"
            };
            UserLinkedDataGetter.getInstance().request(getKeys);
            SsgTalkManager.requestInit();
            AdbrixEvents.loginEvent();
        }

        //장바구니는 로그인 여부와 상관 없이 필요하므로 여기서 별도로 호출함
        UserLinkedDataGetter.getInstance().request("MY_CART_INFO");

        // 푸시 설정 안내 여부에 따라 info2 호출 또는 로컬 안내 팝업 표시
        if (SsgPrefs.getPushAlarmFirstCheck()) {
            // When the first push-alarm check is already set, info2 is requested directly.
            // Otherwise the view shows the local notice popup and info2 is not requested here.
            requestInfo2();
        } else {
            getView().showLocalDataNoticePopup();
        }

        // 앱버전 체크(강제업데이트)
        requestCheckVersion();

        //기본 성능 체크
        PerfMonitor.start(SsgApplication.getContext());

        AirbridgeManager.handleDeferredDeeplink();
    }

    @Override
    public void processForegroundMain() {
        // Sends the tracking call, the version check and info3 without waiting for each other.
        // Their callbacks may arrive in any order.
        requestTrackingAppEnd("F");

        // 앱버전 체크(강제업데이트)
        requestCheckVersion();

        //재접속시 호출되는 api
        requestInfo3();

        // Refreshes only delivery count, cart count and cart info on return to the foreground, a
        // smaller set than the one requested at create time.
        UserLinkedDataGetter.getInstance().request("DELIVERY_COUNT"
                , "CART_COUNT"
                ,"MY_CART_INFO"
        );
    }

    /**
     * 앱 종료시 리소스 정리
     */
    @Override
    public void processFinish() {
        // Fragment 스택 초기화
        FragmentStackManager2.release();

        // 메뉴 데이타 정리
        releaseData();

        // 3rd , 추적 관리
        stop3rdPartyTracking();

        release3rdPartyData();

        // 앱 종료 트래킹
        requestTrackingAppEnd("E");

        ServiceManager.getInstance().doDestroy();

        SsgApplication.release();

        ResourceManager.getInstance().release();

        // 최근 본 리스트 해제
        HistoryStore.getInstance().release();

        //기본 성능 체크(중단)
        PerfMonitor.stop(SsgApplication.getContext());

        AppLoginFacade.release();

        // Marks the app as no longer running for code that reads this static flag.
        AppForegroundTracker.sIsAppRunning = false;

        FloatingProgressManager.INSTANCE.clearData();

        SsgPrefs.reset();
        // 라이브 커머스 초기화
        LiveCommerceState.Companion.getInstance().reset();
        // 앱 종료
        AppUtils.finishApp((Activity) getView().getContext());
    }

    @Override
    public void processOnResume() {
        // Paired with processOnPause: resume registers events and starts tracking, pause
        // unregisters events and stops tracking.
        getView().registEvent();
        start3rdPartyTracking();
    }

    /**
     *  메인 화면 PAUSE시 처리
     */
    @Override
    public void processOnPause() {
        getView().unregistEvent();
        stop3rdPartyTracking();
    }

    /**
     * 앱 버전 체크
     */
    private void requestCheckVersion() {
        // The update link is saved on every successful response, before versions are compared. A
        // popup with the server description appears only when the server version is newer than the
        // installed version name and forceRenewYn equals "F". Any other value shows nothing here.
        new ReqCheckVersion().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                , null
                , false
                , new ApiCallbacks.RequestCallback<ReqCheckVersion, GetFrontCommonData<ApiVersion>>() {
            @Override
            public void onResultSuccess(boolean isCache, ReqCheckVersion request, GetFrontCommonData<ApiVersion> result) {
                LogUtil.d("ReqCheckVersion :onResultSuccess");
                if (result == null || result.getData() == null) {
                    return;
                }

                final ApiVersion version = result.getData();
                String verCode = version.aplVer;
                String verDesc = version.aplVerDesc;

                //버전업데이트 link 저장
                SsgPrefs.setUpdateLinkUrl(version.aplVerLinkUrl1);

                boolean needUpdate = AppUtils.isNewVersion(DeviceInfoUtils.getVersionName(), verCode);

                if (needUpdate) {
                    if (version.forceRenewYn.equals("F")) {
                        // 업데이트 팝업 표시
                        getView().showUpdateVersionPopup(verDesc);
                    }
                }
            }

            @Override
            public boolean onResultError(ReqCheckVersion request, GetFrontCommonData<ApiVersion> result) {
                LogUtil.e("ReqCheckVersion :onResultError");
                return super.onResultError(request, result);
            }
        });
    }

    /**
     * 푸시 수신 설정 변경 요청 후 info2 요청
     * @param isSupportPush
     */
    private void requestUpdatePush(boolean isSupportPush) {

        // pushRcvYn is "N" when isSupportPush is false and "Y" otherwise, while pushRcvChngUser is
        // always "Y".
        RequestParams p = RequestParams.create();
        p.put("pushRcvChngUser", "Y");
        p.put("pushRcvYn", (isSupportPush == false) ? "N" : "Y");

        new ReqUpdatePush().send(
                new BaseApiRequest.ViewSiteParam(getDisplayMall().getSiteNo())
                , p,
                new ApiCallbacks.RequestCallback<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData>>() {

                    @Override
                    public void onResultSuccess(boolean isCache, ReqUpdatePush request, GetFrontCommonData<UpdatePushStatusDiData> result) {
                        ReqUpdatePush.setSuccessSetting(result.getData());

                        //에러 처리에서도 호출하지만 중복 호출허용
                        retryInfo2(MainActivityPresenter.this);
                    }

                    // If both onResultError and onNetError fire for one failure, info2 is
                    // requested more than once, which the comments in these callbacks accept.
                    @Override
                    public boolean onResultError(ReqUpdatePush request, GetFrontCommonData<UpdatePushStatusDiData> result) {
                        //에러 처리에서도 호출하지만 중복 호출허용
                        retryInfo2(MainActivityPresenter.this);

                        return super.onResultError(request, result);
                    }
                },
                new NetCallback.NetCallbackAdapter() {
                    @Override
                    public void onNetError(int errorCode, Response response) {
                        //에러 처리에서도 호출하지만 중복 호출허용
                        retryInfo2(MainActivityPresenter.this);
                    }
                });
    }

    /**
     * 재접속시 새로 패치된 홈 데이터 처리
     * @param result
     */
    public static void forwardInfo3(MainActivityPresenter presenter, GetFrontCommonData<ForegroundInfoDiData> result) {
        presenter.processInfo3(result);
    }

    /**
     * Static bridges like this one let the anonymous callbacks above call private presenter
     * methods on the instance they are given.
     */
    public static void retryInfo2(MainActivityPresenter presenter) {
        presenter.requestInfo2();
    }

    public static void forwardInfo2(MainActivityPresenter presenter, GetFrontCommonData<OptionInfoDiData> result) {
        presenter.processInfo2(result);
    }

    /**
     * When info1 reports a server update, only refreshInfo1 runs and the floating data below is
     * not applied on this pass. When info1 is null, nothing changes.
     */
    private void processInfo3(GetFrontCommonData<ForegroundInfoDiData> result) {
        ForegroundInfoDiData data = result.getData();

        if (data == null) {
            return;
        }

        // 서버 업데이트가 있으면 info1 재호출
        if (data.info1 != null && MainMenuRepository.checkServerUpdate(data.info1)) {
            refreshInfo1();
            return;
        }
        //info1에 들어가 있는 정보들만 사용
        if (data.info1 != null) {
            MainMenuRepository.setLiveCommerceFloatInfo(data.info1.liveCommerceFloatInfo);
            MainMenuRepository.setBigEventInfo(data.info1.bigEventFloatingInfo);
            LiveDataKt.setOrPostValue(MainMenuRepository.getSeasonCornrLiveData(), data.info1.seasonCornrDataInfo);
            LiveDataKt.setOrPostValue(MainMenuRepository.getGroupComCornrLiveData(), data.info1.groupComCornrDataInfo);
            LiveDataKt.setOrPostValue(MainMenuRepository.getServiceFloatingLiveData(), data.info1.serviceFloatingInfo);
            // safeGet at index 0 publishes only the first tooltip entry.
            LiveDataKt.setOrPostValue(MainMenuRepository.getTooltipInfoLiveData(), ListUtilsKt.safeGet(data.info1.tooltipInfo, 0));
        }
    }

    /**
     * Info3의 update가 있을시 Info1재호출 하도록
     */
    private void refreshInfo1() {
        // Only the menu part of setup info is used. A null result, null data or null menu leaves
        // the current common menu in place.
        new ReqSetupInfo().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo())
                , new ApiCallbacks.RequestCallback<ReqSetupInfo, GetFrontCommonData<SetupInfoDiData>>() {

                    @Override
                    public void onResultSuccess(boolean isCache, ReqSetupInfo request, GetFrontCommonData<SetupInfoDiData> result) {
                        LogUtil.d("ReqInfo1 :onResultSuccess");

                        if (result == null || result.getData() == null) {
                            return;
                        }

                        CommonMenuDiData menu = result.getData().menu;

                        if (menu == null) {
                            return;
                        }

                        // Leftmenu 메뉴 데이터 설정
                        MainMenuRepository.setCommonMenu(menu);
                    }

                    @Override
                    public boolean onResultError(ReqSetupInfo request, GetFrontCommonData<SetupInfoDiData> result) {
                        LogUtil.e("ReqInfo1 :onResultError");
                        return super.onResultError(request, result);
                    }
                });
    }

    /**
     * 사용자 정보 비동기 갱신
     */
    @Override
    public void requestUserInfo() {
        // The callback returns null and ignores its value and response, so this call only triggers
        // the refresh.
        AppLoginFacade.asyncSetUserInfo(false, (value, response) -> null);
    }

    /**
     * 타 앱에서 링크를 통해 실행된 경우
     *
     * @param intent
     */
    @Override
    public void setExternalInflowMode(Intent intent) {
        // Each flag is false when the intent is null or the extra is missing.
        mIsExternalInflow = intent != null && intent.getBooleanExtra("IS_EXTERNAL_INFLOW", false);
        mIsFromNotification = intent != null && intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);
        mIsRecovery = intent != null && intent.getBooleanExtra("IS_RECOVERY", false);

        if (mIsFromNotification) {
            EventBus.get().send("UPDATE_PUSH_STATUS");
        }

        // For example, IS_RECOVERY=true with IS_FROM_NOTIFICATION=true skips recovery even when
        // stack recovery is enabled.
        if (ConfigManager2.getUseStackRecovery() && !mIsExternalInflow && !mIsFromNotification && mIsRecovery) {
            startRecovery();
        }

        // 처리 이후 Intent extras를 초기화해 이전 데이터로 다시 처리되지 않도록 한다
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_EXTERNAL_INFLOW");
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_FROM_NOTIFICATION");
        SsgApplication.sActivityContext.getIntent().removeExtra("IS_RECOVERY");
        SsgApplication.sActivityContext.setIntent(SsgApplication.sActivityContext.getIntent());
    }


    /**
     * fingerprint 최초 실행시 createkey 처리
     */
    @Override
    public void initFingerPrintCreateKey() {
        new ReqCommand<Void>() {
            @Override
            public Void doInBackground() {
                // createKey runs inside doInBackground. Any exception is printed and swallowed, so
                // a key failure never reaches the caller.
                try {
                    FingerprintHelper.getInstance().createKey(SsgApplication.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.send();
    }

    /**
     * 백그라운드 진입 트래킹
     */
    @Override
    public void processBackgroundMain() {
        requestTrackingAppEnd("B");
    }

    private void release3rdPartyData() {
    }

    private void releaseData() {
        // Clears the like store as part of releasing menu data at finish.
        LikeStore2.removeAll(false);
    }


    /**
     * 3rd party 추적 시작
     */
    @Override
    public void start3rdPartyTracking() {
        // Called from processOnResume on every resume, not only once at startup.
        AdbrixEvents.setSchedulingPreiod();
    }

    /**
     * 3rd party 추적 종료
     */
    @Override
    public void stop3rdPartyTracking() {

    }
}
