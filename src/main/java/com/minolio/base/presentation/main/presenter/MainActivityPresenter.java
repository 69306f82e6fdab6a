/*
 * Runs the main screen's lifecycle work and turns launch-time server data and deep-link intent
 * extras into view actions. Each network step sends an ApiRequest subclass with an anonymous
 * ResultCallback. On success the callback either stores the data in AppDataStore, SsgPrefs or a
 * manager singleton, or asks MainView to show a popup or refresh the swipe menu. The only shared
 * instance state is the two inflow flags written by setExternalInflowMode. The notice-popup flow
 * reads one of them when a response arrives, so that method must run before requestInfo2 or
 * requestMainPopup responses come back. processOnResume and processOnPause are a start/stop pair
 * for sync, view events and tracking.
 */
package com.minolio.base.presentation.main.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.adobe.marketing.mobile.MobileCore;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqCheckVersion;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.ReqInfo1;
import com.minolio.base.data.datastore.ReqInfo2;
import com.minolio.base.data.datastore.ReqInfo3;
import com.minolio.base.data.datastore.ReqMainPopup;
import com.minolio.base.data.datastore.ReqNativeLanding;
import com.minolio.base.data.datastore.ReqOriginUrl;
import com.minolio.base.data.datastore.ReqTrackingAppEnd;
import com.minolio.base.data.datastore.ReqUpdatePush;
import com.minolio.base.data.datastore.ReqUserInfo;
import com.minolio.base.data.datastore.login.ReqLoginTargetPopup;
import com.minolio.base.data.entity.ApiVersion;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.EmergencyNoticePopup;
import com.minolio.base.data.entity.EmorningPopup;
import com.api.push.data.entity.GetUpdatePushStatus;
import com.minolio.base.data.entity.Info3AppStart;
import com.minolio.base.data.entity.LaunchInfo1;
import com.minolio.base.data.entity.LaunchInfo2;
import com.minolio.base.data.entity.LaunchInfo3;
import com.minolio.base.data.entity.LoginTargetPopup;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.data.entity.MemberPopupItem;
import com.minolio.base.data.entity.OriginUrl;
import com.minolio.base.data.entity.UserInfo;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.result.Result;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.AccountResult;
import com.minolio.base.infrastructure.performance.PerformanceMonitor;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import unnamed.AdvertisingIdRequest;
import unnamed.AccessibilityChecker;
import unnamed.AppConfig;
import unnamed.AppDataStore;
import unnamed.SsgPrefs;
import unnamed.AppForegroundTracker;
import unnamed.AppUtils;
import unnamed.AnalyticsLogger;
import unnamed.AnalyticsManager;
import unnamed.BackgroundTask;
import unnamed.BadgeManager;
import unnamed.BuildFlags;
import unnamed.BundleDisplayMall;
import unnamed.CacheStoreHolder;
import unnamed.ChannelBannerManager;
import unnamed.CkWhereManager;
import unnamed.CommTaskCallback;
import unnamed.CommTaskResult;
import unnamed.CountRequester;
import unnamed.DataCacheHolder;
import unnamed.DataRequest;
import unnamed.DateUtil;
import unnamed.DeepLinkCache;
import unnamed.DeviceUtils;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.EventReactor;
import unnamed.FcmTokenStore;
import unnamed.FingerprintAuth;
import unnamed.FragmentUtils;
import unnamed.LandingParams;
import unnamed.LnbThemeManager;
import unnamed.LoadingModeManager;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MallManager;
import unnamed.MemberPopupHelper;
import unnamed.NetRequest;
import unnamed.OmniPopupChecker;
import unnamed.PopupKeyFilter;
import unnamed.RequestParams;
import unnamed.ReleaseManager;
import unnamed.ResetManager;
import unnamed.ServiceLifecycleManager;
import unnamed.SplashImageManager;
import unnamed.SyncManager;
import unnamed.TalkChannelParams;
import unnamed.TalkManager;
import unnamed.TalkUnreadChecker;
import unnamed.TrackingScheduler;
import unnamed.UrlParamUtil;
import unnamed.WebViewManager;
import unnamed.BridgeCallback;

/**
 * Delegates all screen work to the MainView returned by getView(), so every callback that touches
 * the view assumes the view is still attached when the response arrives.
 */
public class MainActivityPresenter extends AbstractPresenter<MainView> implements MainPresenter {

	/**
	 * True when the launching intent carried IS_EXTERNAL_INFLOW. While it is set,
	 * setServerDataNoticePopup still stores the channel, morning and trip popup data but shows no
	 * emergency, service, push, VVIP or main popups.
	 */
	private boolean mIsExternalInflow = false;

	/**
	 * Written only in setExternalInflowMode, where it chooses between the lazy and the slow
	 * loading mode.
	 */
	private boolean mIsFromNotification = false;

	public MainActivityPresenter(MainView view, BridgeCallback bridgeCallback) {
		super(view, bridgeCallback);
	}

	/**
	 * Sets the min-OS ask-again preference to true whichever button was pressed, because the which
	 * argument is ignored.
	 */
	private static void onMinOsDialogClick(DialogInterface dialog, int which) {
		SsgPrefs.setMinOsAskAgain(true);
	}

	/**
	 * The caller has already checked that getData() is non-null. Each section is applied only when
	 * the server sent it, so a missing banner leaves the earlier stored value in its manager
	 * unchanged.
	 */
	private void processInfo2(GetCommonData<LaunchInfo2> launchItem) {
		LaunchInfo2 launchInfo2 = launchItem.getData();

		if (launchInfo2.getTermsBanner() != null) {
			setOmniPopup(launchInfo2.getTermsBanner());
		}

		if (launchInfo2.getMainPopup() != null) {
			setServerDataNoticePopup(launchInfo2.getMainPopup());
		}
		if (launchInfo2.getMainBanner() != null) {
			ChannelBannerManager.getInstance().setChannelBanner(MallManager.getPackageMall().getSiteNo(), launchInfo2.getMainBanner().getChnlBanner());
		}

		if (launchInfo2.getSplashImage() != null) {
			SplashImageManager.init(launchInfo2.getSplashImage());
		}

		// This check does not depend on the launch data, so the tutorial is offered on every
		// successful Info2 response for which the accessibility check returns true.
		if (AccessibilityChecker.checkAccessibilityPermissions(getView().getContext())) {
			getView().showAccessibilityTutorial();
		}

		if (launchInfo2.getLnbThemeBanner() != null) {
			LnbThemeManager.getInstance().setLnbThemeBanner(launchInfo2.getLnbThemeBanner());
		}
	}

	/**
	 * If the server reports that Info1 changed, Info1 is fetched again and this response's float
	 * info and logo are not stored. Otherwise they are stored from this response. A missing Info1
	 * block stores nothing.
	 */
	private void processInfo3(GetCommonData<LaunchInfo3> launchItem) {
		LaunchInfo3 launchInfo3 = launchItem.getData();

		// When checkServerUpdate returns true for the server timestamp, the refresh replaces the
		// menu and this method returns before touching the float info or the logo.
		if (launchInfo3.getInfo1() != null && AppDataStore.checkServerUpdate(launchInfo3.getInfo1().getInfoLastUpdateDateTime())) {
			refreshInfo1();
			return;
		}

		if (launchInfo3.getInfo1() == null) {
			return;
		}

		AppDataStore.setLiveCommerceFloatInfo(launchInfo3.getInfo1().getLiveCommerceFloatInfo());
		AppDataStore.setSsgSpecialLogo(launchInfo3.getInfo1().getSsgSpecialLogo());
	}

	/**
	 * Only the menu part of Info1 is used here. A null result, null data or null menu leaves the
	 * stored CommonMenu and the swipe menu as they were.
	 */
	private void refreshInfo1() {
		ApiRequest apiRequest = new ReqInfo1();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqInfo1, GetCommonData<LaunchInfo1>>() {

			@Override
			public boolean onResultError(ReqInfo1 request, GetCommonData<LaunchInfo1> result) {
				Logger.e("ReqInfo1 :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqInfo1 request, GetCommonData<LaunchInfo1> result) {
				Logger.d("ReqInfo1 :onResultSuccess");

				if (result == null || result.getData() == null) {
					return;
				}

				CommonMenu commonMenu = result.getData().getMenu();
				if (commonMenu == null) {
					return;
				}
				AppDataStore.setCommonMenu(commonMenu);
				// Passes false because this refresh is not the app-start menu load;
				// requestSwipeMenu is the path that can pass true.
				getView().updateSwipeMenu(false);
			}
		});
	}

	/**
	 * Empties both cache holders so the next session starts without cached responses;
	 * processFinish calls it during teardown.
	 */
	private void releaseData() {
		CacheStoreHolder.removeAll(false);
		DataCacheHolder.removeAll(false);
	}

	/**
	 * Always stores the server's newest version and update link, even when no popup follows. The
	 * popup appears only when AppUtils.isNewVersion finds the server version newer than the
	 * installed one and force_renew_yn is exactly "F". With any other flag value, only the
	 * preferences are written.
	 */
	private void requestCheckVersion() {
		ApiRequest apiRequest = new ReqCheckVersion();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), null, false, new DataRequest.ResultCallback<ReqCheckVersion, GetCommonData<ApiVersion>>() {

			@Override
			public boolean onResultError(ReqCheckVersion request, GetCommonData<ApiVersion> result) {
				Logger.e("ReqCheckVersion :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqCheckVersion request, GetCommonData<ApiVersion> result) {
				Logger.d("ReqCheckVersion :onResultSuccess");

				if (result == null || result.getData() == null) {
					return;
				}

				ApiVersion data = result.getData();
				SsgPrefs.setNewVersion(data.getApl_ver());
				SsgPrefs.setUpdateLinkUrl(data.getApl_ver_link_url1());

				boolean hasNewVer = AppUtils.isNewVersion(DeviceUtils.getVersionName(), data.getApl_ver());
				String descNewVer = data.getApl_ver_desc();

				if (hasNewVer && data.getForce_renew_yn().equals("F")) {
					getView().showUpdateVersionPopup(descNewVer);
				}
			}
		});
	}

	/**
	 * The category and site values are fixed request parameters and the corner ids are sent empty.
	 * The response feeds processInfo2, which in turn drives the notice popups.
	 */
	private void requestInfo2() {
		RequestParams params = RequestParams.create();
		params.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());
		params.put("appBarDispCtgId", "6000010537");
		params.put("appBarSiteNo", "6001");
		params.put("appBarCornrId", "");
		params.put("mallChngDispCtgId", "6000010531");
		params.put("mallChngSiteNo", "6005");
		params.put("mallChngCornrId", "");
		ApiRequest apiRequest = new ReqInfo2();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqInfo2, GetCommonData<LaunchInfo2>>() {

			@Override
			public boolean onResultError(ReqInfo2 request, GetCommonData<LaunchInfo2> result) {
				Logger.e("ReqInfo2 :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqInfo2 request, GetCommonData<LaunchInfo2> result) {
				Logger.d("ReqInfo2 : onResultSuccess");

				if (result == null || result.getData() == null) {
					return;
				}

				processInfo2(result);
			}
		});
	}

	/**
	 * The subscription auth value is saved before processInfo3 runs. That way it is stored even
	 * when processInfo3 returns early to refresh Info1.
	 */
	private void requestInfo3() {
		RequestParams params = RequestParams.create();
		params.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());
		ApiRequest apiRequest = new ReqInfo3();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, false, new DataRequest.ResultCallback<ReqInfo3, GetCommonData<LaunchInfo3>>() {

			@Override
			public boolean onResultError(ReqInfo3 request, GetCommonData<LaunchInfo3> result) {
				Logger.e("ReqInfo3 :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqInfo3 request, GetCommonData<LaunchInfo3> result) {
				Logger.d("ReqInfo3 : onResultSuccess");

				if (result == null || result.getData() == null) {
					return;
				}

				Info3AppStart appStart = result.getData().getAppStart();
				if (appStart != null) {
					SsgPrefs.setHtua(appStart.getSubsAuth());
				}

				processInfo3(result);
			}
		});
	}

	/**
	 * Requests only the popup block and runs it through the same notice-popup logic as the launch
	 * Info2 data. Deep-link handlers call it after a landing has been loaded.
	 */
	private void requestMainPopup() {
		RequestParams params = RequestParams.create();
		params.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());

		ApiRequest apiRequest = new ReqMainPopup();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {

			@Override
			public void onResultSuccess(boolean fromServer, ReqMainPopup request, GetCommonData<MainPopup> result) {

				if (result == null || result.getData() == null) {
					return;
				}

				setServerDataNoticePopup(result.getData());
			}
		});
	}

	/**
	 * Passes an empty ckWhere, so the landing request takes its ckwhere from the URL or from the
	 * value already stored in CkWhereManager.
	 */
	private void requestNativeLanding(String url, DataRequest callback) {
		requestNativeLanding(url, callback, "");
	}

	/**
	 * Resolves a short link on the server, and the caller's callback receives the OriginUrl
	 * holding the full URL.
	 */
	private void requestOriginUrl(String url, DataRequest callback) {
		RequestParams params = RequestParams.create();
		params.put("url", url);
		ApiRequest apiRequest = new ReqOriginUrl();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, callback);
	}

	/**
	 * Sends a tracking event with no callback and no result handling. Callers pass "B" when
	 * backgrounded, "F" when foregrounded and "E" when finishing.
	 */
	private void requestTrackingAppEnd(String type) {
		ApiRequest apiRequest = new ReqTrackingAppEnd();
		((ReqTrackingAppEnd) apiRequest).setType(type);
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), null, false, null);
	}

	/**
	 * requestInfo2 is called from the error, success and network-error paths alike, so launch info
	 * still loads when the push update fails. Only the success path applies the returned push
	 * status through setSuccessSetting.
	 */
	private void requestUpdatePush(boolean isPushOn) {
		RequestParams params = RequestParams.create();
		params.put("push_rcv_chng_user", "Y");
		params.put("push_rcv_yn", isPushOn ? "Y" : "N");

		ApiRequest apiRequest = new ReqUpdatePush();
		apiRequest.send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqUpdatePush, GetUpdatePushStatus>() {
			@Override
			public boolean onResultError(ReqUpdatePush request, GetUpdatePushStatus result) {
				requestInfo2();

				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqUpdatePush request, GetUpdatePushStatus result) {
				ReqUpdatePush.setSuccessSetting(result);
				requestInfo2();
			}
		}, new NetRequest.NetErrorListener() {
			@Override
			public void onNetError(int statusCode, Response response) {
				requestInfo2();
			}
		});
	}

	/**
	 * A null or empty list returns early, so an empty server list never clears an earlier stored
	 * morning notice list.
	 */
	private void setEMorningNoticePopup(ArrayList<EmorningPopup> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		AppDataStore.setEmorningDeliveryPopup(list);
	}

	/**
	 * Same rule as the notice list: only a non-empty list replaces the stored service popup list.
	 */
	private void setEMorningServicePopup(ArrayList<MainPopupItem> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		AppDataStore.setEMorningServicePopup(list);
	}

	/**
	 * Each entry is tagged TARGET before it is handed to the view as a MainPopupItem. The caller
	 * already skips empty lists, and the guard here repeats that for other callers.
	 */
	private void setLoginTargetPopup(ArrayList<EmergencyNoticePopup> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		ArrayList<MainPopupItem> items = new ArrayList<MainPopupItem>();
		Iterator<EmergencyNoticePopup> iterator = list.iterator();
		while (iterator.hasNext()) {
			EmergencyNoticePopup popup = iterator.next();
			popup.setType(MainPopupItem.POPUP_TYPE.TARGET);
			items.add(popup);
		}

		getView().showLoginTargetPopup(items);
	}

	/**
	 * Shown only when the auto-login preference and the login check are both true. It is skipped
	 * when OmniPopupChecker.isOmniPopup returns true for the banner's image file name.
	 */
	private void setOmniPopup(@NotNull BannerList bannerList) {
		if (!(SsgPrefs.getAutoLogin() & LoginChecker.isLogin())) {
			return;
		}
		if (OmniPopupChecker.isOmniPopup(bannerList.getImgFileNm())) {
			return;
		}
		getView().showOmniPopup(bannerList);
	}

	/**
	 * The item is stored before the view shows it, so AppDataStore already holds it when the popup
	 * opens.
	 */
	private void setServerDataChannelPopup(ChannelPopupItem item) {
		if (item == null) {
			return;
		}
		AppDataStore.setChannelPopupItem(item);

		getView().showChannelPopup(item);
	}

	/**
	 * Stores the side popup data first, whatever the inflow mode is. It then builds an emergency
	 * list from these parts: notices whose type code is not "30" (tagged EMER), every service
	 * popup, and the push and VVIP popups when they have an image. If PopupKeyFilter leaves any of
	 * them, only those are shown. Otherwise main popups are shown, made of type-"30" notices plus
	 * server main popups with an image. Both groups of main popups are added only when
	 * DateUtil.isJustForToday accepts the marketing-popup preference. Example: with one type "10"
	 * notice kept by the filter and one type "30" notice, only the type "10" popup is shown.
	 */
	private void setServerDataNoticePopup(MainPopup popup) {
		if (popup == null) {
			return;
		}

		setServerDataChannelPopup(popup.getChnlPopup());
		setEMorningNoticePopup(popup.getMorningNoticePopup());
		setEMorningServicePopup(popup.getMorningServicePopup());
		setTripServicePopup(popup.getTripServicePopup());

		// For site number 7009 the morning service popup is requested from the view right after
		// the data is stored, before the external-inflow check, so it happens even for external
		// inflow.
		if ("7009".equals(MallManager.getTopDisplayMall().getSiteNo())) {
			getView().showEMorningServicePopup();
		}

		if (mIsExternalInflow) {
			return;
		}

		ArrayList<MainPopupItem> emergencyList = new ArrayList<MainPopupItem>();
		ArrayList<MainPopupItem> mainItems = new ArrayList<MainPopupItem>();
		// getEmergencyNoticePopup() and getServicePopup() are read without null checks, so the
		// response is expected to carry both lists, possibly empty.
		if (popup.getEmergencyNoticePopup().size() > 0) {
			for (int i = 0; i < popup.getEmergencyNoticePopup().size(); i++) {
				EmergencyNoticePopup item = popup.getEmergencyNoticePopup().get(i);
				if (TextUtils.equals(item.getPopupTypeCd(), "30")) {
					// Type-"30" notices join mainItems rather than the emergency list, so they
					// appear only when no emergency popup survives the filter.
					if (DateUtil.isJustForToday(SsgPrefs.getMktPopup())) {
						item.setType(MainPopupItem.POPUP_TYPE.MAIN);
						mainItems.add(item);
					}
				}
				else {
					item.setType(MainPopupItem.POPUP_TYPE.EMER);
					emergencyList.add(item);
				}
			}
		}
		for (MainPopupItem item : popup.getServicePopup()) {
			item.setType(MainPopupItem.POPUP_TYPE.SERVICE);
			emergencyList.add(item);
		}

		if (popup.getPushPopup() != null && !TextUtils.isEmpty(popup.getPushPopup().getImgFileNm())) {
			popup.getPushPopup().setType(MainPopupItem.POPUP_TYPE.PUSH);
			emergencyList.add(popup.getPushPopup());
		}

		if (popup.getVvipPopup() != null && !TextUtils.isEmpty(popup.getVvipPopup().getImgFileNm())) {
			popup.getVvipPopup().setType(MainPopupItem.POPUP_TYPE.VVIP);
			emergencyList.add(popup.getVvipPopup());
		}

		// The filter's result decides which branch runs. A null or empty result falls through to
		// the main popups.
		ArrayList<MainPopupItem> emergencyPopupItems = PopupKeyFilter.checkPopupKey(emergencyList);
		if (emergencyPopupItems != null && emergencyPopupItems.size() > 0) {
			getView().showServerDataNoticePopup(emergencyPopupItems);
		}
		else {
			// mainItems may already hold type-"30" notices from the loop above, and these server
			// main popups are appended after them.
			ArrayList<MainPopupItem> newItems = popup.getMainPopup();

			if (newItems != null && newItems.size() > 0) {
				for (MainPopupItem item : newItems) {
					if (!TextUtils.isEmpty(item.getImgFileNm()) && DateUtil.isJustForToday(SsgPrefs.getMktPopup())) {
						item.setType(MainPopupItem.POPUP_TYPE.MAIN);
						mainItems.add(item);
					}
				}
			}

			if (mainItems.size() > 0) {
				getView().showServerDataNoticePopup(mainItems);
			}
		}
	}

	/**
	 * Only a non-empty list replaces the stored trip service popup list.
	 */
	private void setTripServicePopup(ArrayList<MainPopupItem> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		AppDataStore.setTripServicePopup(list);
	}

	@Override
	public void actionSsgDeepLink(Activity activity) {
		if (activity.getIntent() == null) {
			return;
		}

		boolean isFromHistory = (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
		if (isFromHistory) {
			return;
		}
		Bundle data = activity.getIntent().getExtras();

		if (data == null) {
			return;
		}
		// Bundle.getInt returns 0 for a missing key, so an intent without dl_type stops here and
		// its extras are left untouched.
		int dlType = data.getInt("dl_type");
		if (dlType == 0) {
			return;
		}

		// The cache is cleared only once a deep link is actually going to be handled.
		DeepLinkCache.getInstance().clear();

		int dlAction = data.getInt("dl_action");
		final String dlUrl = data.getString("dl_url");
		final String ckWhere = data.getString("dl_ckwhere");

		switch (dlType) {

			// Plain loads: the URL goes straight to the web view, with no landing request and no
			// popup request.
			case 1000:
			case 1001:
				WebViewManager.get().loadUrl(dlUrl);
				break;

			case 1002: // 그냥 URL
				if (TextUtils.isEmpty(dlUrl)) {
					break;
				}
				// For a short link the full URL is resolved first. The landing request then uses
				// the 2-argument overload, so dl_ckwhere is not passed on this branch.
				if (dlUrl.contains("shortlink.example")) {
					requestOriginUrl(dlUrl, new DataRequest.ResultCallback<ReqOriginUrl, GetCommonData<OriginUrl>>() {
						@Override
						public void onResultSuccess(boolean fromServer, ReqOriginUrl request, GetCommonData<OriginUrl> result) {

							if (result == null || result.getData() == null) {
								return;
							}

							String redirectUrl = result.getData().getUrl();
							if (TextUtils.isEmpty(redirectUrl)) {
								return;
							}

							requestNativeLanding(redirectUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
								@Override
								public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
									// The display site number is taken from the URL and appended
									// as the mccode query parameter before loading. The main
									// popups are requested only after the landing request
									// succeeds.
									String siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(redirectUrl);
									String addedMcUrl = UrlParamUtil.addQureyParams(redirectUrl, "mccode", siteNo);

									WebViewManager.get().loadUrl(addedMcUrl);
									requestMainPopup();
								}
							});
						}
					});
				}
				else {
					// For a direct URL, dl_ckwhere is passed along. It takes effect only when the
					// URL has no ckwhere query parameter of its own.
					requestNativeLanding(dlUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
						@Override
						public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
							String siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(dlUrl);
							String addedMcUrl = UrlParamUtil.addQureyParams(dlUrl, "mccode", siteNo);

							WebViewManager.get().loadUrl(addedMcUrl);
							requestMainPopup();
						}
					}, ckWhere);
				}
				break;

			// Opens the native landing screen rather than the web view. The title comes from the
			// URL's title query parameter when the URI is hierarchical and stays empty otherwise.
			case 1003:
				requestNativeLanding(dlUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
					@Override
					public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
						Uri uri = Uri.parse(dlUrl);
						String title = "";

						if (uri != null && uri.isHierarchical()) {
							title = uri.getQueryParameter("title");
						}

						Bundle args = new Bundle();
						BundleDisplayMall.putDisplayMall(args, MallManager.getTopDisplayMall());
						args.putString("url", dlUrl);
						args.putString("title", title);
						args.putBoolean("zoomAble", true);

						FragmentUtils.showNativeLandingScreen(new LandingParams.LandingOptions(dlUrl, 17, args));
						requestMainPopup();
					}
				});
				break;

			// Tells listeners to refresh the push status and logs a push-launch analytics event
			// with push_type. It then loads link_url through the same short-link and landing flow
			// as 1002, and never requests the main popups.
			case 1004: // 푸쉬전용(URL 로딩, 구동시, 푸쉬 수신여부 설정 전달)
				EventBus.get().send("UPDATE_PUSH_STATUS");

				String pushId = data.getString("push_type");
				AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "", "", "", "", "", "", String.format("Push|Push_구동|%s", pushId));

				// Web 로딩
				String linkUrl = data.getString("link_url");
				if (!TextUtils.isEmpty(linkUrl)) {
					if (linkUrl.contains("shortlink.example")) {
						requestOriginUrl(linkUrl, new DataRequest.ResultCallback<ReqOriginUrl, GetCommonData<OriginUrl>>() {
							@Override
							public void onResultSuccess(boolean fromServer, ReqOriginUrl request, GetCommonData<OriginUrl> result) {

								if (result == null || result.getData() == null) {
									return;
								}

								String redirectUrl = result.getData().getUrl();
								if (TextUtils.isEmpty(redirectUrl)) {
									return;
								}

								requestNativeLanding(redirectUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
									@Override
									public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
										// This variant also passes the package mall's site number
										// to getDispSiteNoFromUrl.
										String siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(redirectUrl, MallManager.getPackageMall().getSiteNo());
										String addedMcUrl = UrlParamUtil.addQureyParams(redirectUrl, "mccode", siteNo);

										WebViewManager.get().loadUrl(addedMcUrl);
									}
								});
							}
						});
					}
					else {
						requestNativeLanding(linkUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
							@Override
							public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
								String siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(linkUrl, MallManager.getPackageMall().getSiteNo());
								String addedMcUrl = UrlParamUtil.addQureyParams(linkUrl, "mccode", siteNo);

								WebViewManager.get().loadUrl(addedMcUrl);
							}
						});
					}
				}
				break;

			// The talk channel opens only when both channel_type and channel_url are non-empty;
			// otherwise the case does nothing.
			case 1005:
				String channelType = data.getString("channel_type");
				String channelContent = data.getString("channel_url");

				if (!TextUtils.isEmpty(channelType) && !TextUtils.isEmpty(channelContent)) {
					TalkChannelParams talkParams = new TalkChannelParams(SsgApplication.sActivityContext, channelType, channelContent);
					TalkManager.openTalk(talkParams);
				}
				break;

			// Dispatches on dl_action. requestMainPopup runs after the inner switch for every
			// action, including an action value that matches no case.
			case 1006:
				switch (dlAction) {
					case 2000: // 로그인폼이동
						FragmentUtils.showLoginScreen(SsgApplication.sActivityContext);
						break;

					case 2001: // 통합검색
						SearchHomeLandingManager.INSTANCE.loadFragment(SsgApplication.sActivityContext, MallManager.getPackageMall(),
								"",false, null, new SearchHomeLandingManager.OptionalSettings(false, SearchGNBMode.FROM_NON_GNB));
						break;

					case 2003: // 쇼핑몰 메인 단독.
						String site = data.getString("dl_site_no");
						// An empty dl_site_no falls back to the package mall; otherwise a
						// DisplayMall is built from the given site number.
						DisplayMall displayMall = TextUtils.isEmpty(site) ? MallManager.getPackageMall() : new DisplayMall(site);
						FragmentUtils.showMallMain(SsgApplication.sActivityContext, displayMall, dlUrl);
						break;

					// Each of these actions loads dlUrl in the web view with mccode added, once
					// the landing request succeeds.
					case 2004:
					case 2005:
					case 2006:
					case 2007:
					case 2008:
					case 2009:
					case 2010:
					case 2011:
						requestNativeLanding(dlUrl, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
							@Override
							public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {
								String siteNo = AppConfig.getInstance().getDispSiteNoFromUrl(dlUrl);
								String addedMcUrl = UrlParamUtil.addQureyParams(dlUrl, "mccode", siteNo);

								WebViewManager.get().loadUrl(addedMcUrl);
							}
						});
						break;

					// When the package mall is 6004 and dl_site_no is 6009, that mall's main
					// screen is opened. Separately, a non-empty dl_mc_ckwhere is sent on its own
					// in a landing request. Only after that request succeeds is it stored as the
					// external ckwhere, and the mall swipe menu is told to reload.
					case 2012:
						TalkManager.openTalk();
						break;

					case 2013:

						String mcCkWhere = data.getString("dl_mc_ckwhere");
						if (TextUtils.equals(MallManager.getPackageMall().getSiteNo(), "6004")) {
							String dispSiteNo = data.getString("dl_site_no");
							if (TextUtils.equals(dispSiteNo, "6009")) {
								FragmentUtils.showMallMain(SsgApplication.sActivityContext, new DisplayMall("6009"));
							}
						}
						if (!TextUtils.isEmpty(mcCkWhere)) {
							RequestParams params = RequestParams.create();
							params.put("ckwhere", mcCkWhere);

							new ReqNativeLanding().send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqNativeLanding, Result>() {
								@Override
								public void onResultSuccess(boolean fromServer, ReqNativeLanding request, Result result) {

									CkWhereManager.getInstance().setExternalCkWhere(mcCkWhere);
									EventBus.get().send("RELOAD_MALL_SWIPE_MENU_DATA", 0);
								}
							});
						}
						break;
				}

				requestMainPopup();
				break;
		}

		// Only these five extras are removed. Setting the intent again keeps the stripped copy as
		// the activity's current intent.
		activity.getIntent().removeExtra("dl_type");
		activity.getIntent().removeExtra("dl_action");
		activity.getIntent().removeExtra("dl_url");
		activity.getIntent().removeExtra("dl_mc_ckwhere");
		activity.getIntent().removeExtra("dl_site_no");
		activity.setIntent(activity.getIntent());
	}

	@Override
	public void broadcastAppWidgetUpdate() {
		Intent intent = new Intent("kr.co.ssgbase.intent.APPWIDGET_UPDATE");
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			SsgApplication.getContext().sendBroadcast(intent);
		} else {
			PackageManager manager = SsgApplication.getContext().getPackageManager();
			List<ResolveInfo> receivers = manager.queryBroadcastReceivers(intent, 0);

			for (ResolveInfo receiver : receivers) {
				intent.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);

				if (SsgApplication.getContext().getPackageName().equals(receiver.activityInfo.packageName)) {
					SsgApplication.getContext().sendBroadcast(intent);
				}
			}
		}
	}

	@Override
	public void initBadgeCount() {
		try {
			SsgPrefs.setPushIconCount(0);
			BadgeManager.removeBadgeCountBroadcast(SsgApplication.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initFilterNotiCount() {
		try {
			SsgPrefs.setFilterNotiCount("reset", 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initFingerPrintCreateKey() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			new BackgroundTask<Void>() {
				@Override
				public Void doInBackground() {
					try {
						FingerprintAuth.getInstance().createKey(SsgApplication.getContext());
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}
			}.send();
		}
	}

	@Override
	public void processBackgroundMain() {
		requestTrackingAppEnd("B");
	}

	@Override
	public void processCreateMain() {
		// 최초로딩
		boolean needLogin = LoginChecker.isLogin();
		if (needLogin) {
			EventBus.get().send("UPDATE_WIDGET");
			CountRequester.getInstance().request("CLIP", "CART_COUNT",
					"DELIVERY_COUNT", "DELIVERY_MSG", "PURCH_ITEM", "THUMBNAIL", "MY_FUNDING_ITEMS");

			TalkManager.requestAccountTokenAndProfile(new DataRequest.ResultCallback() {
				@Override
				public void onResultSuccess(boolean fromServer, ApiRequest request, Object response) {

					if (response == null) {
						return;
					}

					if (response instanceof AccountResult) {
						AccountDefaultInfoData data = ((AccountResult) response).getData();
						if (data == null) {
							return;
						}

						TalkManager.getInstance().setMyProfile(data);
						// A push-setting update is sent only when checkPushUpdate is true, the
						// profile reports pushed, and a stored old FCM token exists.
						if (TalkManager.getInstance().checkPushUpdate(SsgApplication.sActivityContext)) {
							boolean isFcmToken = !TextUtils.isEmpty(FcmTokenStore.getInstance().getOldFcmToken());

							if (data.getPushed() && isFcmToken) {
								TalkManager.requestPushSettingUpdate(data.getPushed());
							}
						}
						TalkUnreadChecker.getInstance().checkUnReadMessage();
					}
				}

			});

			TrackingScheduler.loginEvent();
		}

		if (SsgPrefs.getPushAlarmFirstCheck()) {
			requestInfo2();
		}
		else {
			getView().showLocalDataNoticePopup();
		}

		requestCheckVersion();

		PerformanceMonitor.start(SsgApplication.getContext());
	}

	@Override
	public void processFinish() {
		FragmentUtils.release();
		releaseData();
		stop3rdPartyTracking();
		requestTrackingAppEnd("E");

		SyncManager.stopSync();
		ServiceLifecycleManager.getInstance().doDestroy();
		SsgApplication.release();
		ReleaseManager.getInstance().release();
		PerformanceMonitor.stop(SsgApplication.getContext());

		AppForegroundTracker.sIsAppRunning = false;
		AppForegroundTracker.sIsFirstAdobeWebCall = false;
		ResetManager.Companion.getInstance().reset();
		SsgPrefs.reset();

		if (BuildFlags.UI_TEST) {
			return;
		}
		AppUtils.finishApp((Activity) getView().getContext());
	}

	@Override
	public void processForegroundMain() {
		requestTrackingAppEnd("F");
		requestCheckVersion();
		requestInfo3();

		CountRequester.getInstance().request("DELIVERY_COUNT", "CART_COUNT");// 미확인 배송 정보
	}

	@Override
	public void processOnPause() {
		SyncManager.stopSync();
		getView().unregistEvent();
		stop3rdPartyTracking();
	}

	@Override
	public void processOnResume() {
		SyncManager.startSync();
		getView().registEvent();
		start3rdPartyTracking();
	}

	@Override
	public void processTalkWhenLoginFinish() {
		SsgApplication.resetTalkData();

		TalkManager.requestAccountTokenAndProfile(new DataRequest.ResultCallback() {
			@Override
			public boolean onResultError(ApiRequest request, Object result) {
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ApiRequest request, Object response) {
				if (response == null) {
					return;
				}

				if (response instanceof AccountResult) {
					AccountDefaultInfoData data = ((AccountResult) response).getData();
					if (data == null) {
						return;
					}

					TalkManager.getInstance().setMyProfile(data);
					if (TalkManager.getInstance().checkPushUpdate(SsgApplication.sActivityContext)) {
						boolean isFcmToken = !TextUtils.isEmpty(FcmTokenStore.getInstance().getOldFcmToken());

						if (data.getPushed() && isFcmToken) {
							TalkManager.requestPushSettingUpdate(data.getPushed());
						}
					}
					if (!getView().checkTalkCommand()) {
						TalkUnreadChecker.getInstance().checkUnReadMessage();
					}
				}
			}

			@Override
			public void onRetryCancel() {
				super.onRetryCancel();
			}
		});
	}

	/**
	 * Captures the top mall once, so the request's site number and the 7009 check refer to the
	 * same mall even if the top mall changes before the response arrives. The morning popup
	 * preferences are reset before the new lists are stored. The popup is then raised through the
	 * event bus rather than the view.
	 */
	public void refreshEmorningServicePopup() {
		final DisplayMall displayMall = MallManager.getTopDisplayMall();
		RequestParams params = RequestParams.create();
		params.put("siteNo", displayMall.getSiteNo());

		ApiRequest apiRequest = new ReqMainPopup();
		apiRequest.send(new ApiRequest.MallSiteInfo(displayMall.getSiteNo()), params, new DataRequest.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
			@Override
			public void onResultSuccess(boolean fromServer, ReqMainPopup request, GetCommonData<MainPopup> result) {
				if (result == null || result.getData() == null) {
					return;
				}

				SsgPrefs.resetEMorningPopup();

				MainPopup popup = result.getData();
				setEMorningNoticePopup(popup.getMorningNoticePopup());
				setEMorningServicePopup(popup.getMorningServicePopup());

				if ("7009".equals(displayMall.getSiteNo())) {
					EventBus.get().send("SHOW_EMORNING_SERVICE_POPUP");
				}
			}
		});
	}

	@Override
	public void reqAdvertisingId() {
		if (TextUtils.isEmpty(SsgPrefs.getAdvertisingId())) {
			new AdvertisingIdRequest().send(new CommTaskCallback.CommTaskListener<String>() {
				@Override
				public void onCommTaskSuccess(CommTaskResult commTaskResult, String result) {
					SsgPrefs.setAdvertisingId(result);
				}
			});
		}
	}

	@Override
	public void reqInfo2AfterFirstPermAndPushNotice(boolean isPushOn, boolean isNeedPushUpdate) {
		if (isPushOn) {
			requestUpdatePush(isNeedPushUpdate);
		}
		else {
			requestInfo2();
		}
	}

	@Override
	public void requestLoginTarget() {
		ApiRequest apiRequest = new ReqLoginTargetPopup();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqLoginTargetPopup, GetCommonData<LoginTargetPopup>>() {

			@Override
			public boolean onResultError(ReqLoginTargetPopup request, GetCommonData<LoginTargetPopup> result) {
				Logger.e("ReqLoginTargetPopup :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqLoginTargetPopup request, GetCommonData<LoginTargetPopup> result) {
				if (result == null || result.getData() == null) {
					return;
				}

				ArrayList<EmergencyNoticePopup> list = result.getData().getTargetPopupList();
				if (list != null && list.size() > 0) {
					setLoginTargetPopup(list);
				}
				else {
					requestMemberPopup();
				}
			}
		});
	}

	@Override
	public void requestMemberPopup() {
		RequestParams params = RequestParams.create();
		params.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());

		ApiRequest apiRequest = new ReqMainPopup();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, new DataRequest.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {

			@Override
			public void onResultSuccess(boolean fromServer, ReqMainPopup request, GetCommonData<MainPopup> result) {

				if (result == null || result.getData() == null) {
					return;
				}

				ArrayList<MemberPopupItem> list = result.getData().getMemberPopup();
				if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getImgUrl())) {
					MemberPopupHelper.showMemberPopup(getView().getContext(), list.get(0));
				}
			}
		});
	}

	@Override
	public void requestSwipeMenu(final boolean isAppStart) {
		ApiRequest apiRequest = new ReqCommonMenu();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {

			@Override
			public boolean onResultError(ReqCommonMenu request, GetCommonData<CommonMenu> result) {
				Logger.e("ReqCommonMenu :onResultError");
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqCommonMenu request, GetCommonData<CommonMenu> result) {
				if (result == null || result.getData() == null) {
					return;
				}

				ReqCommonMenu.setSuccessSetting(result);

				getView().updateSwipeMenu(isAppStart);
			}
		});
	}

	@Override
	public void requestUserInfoAndEmSvcPopup(final boolean isApp) {
		ApiRequest apiRequest = new ReqUserInfo();
		apiRequest.send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqUserInfo, GetCommonData<UserInfo>>() {
			@Override
			public boolean onResultError(ReqUserInfo request, GetCommonData<UserInfo> result) {
				return super.onResultError(request, result);
			}

			@Override
			public void onResultSuccess(boolean fromServer, ReqUserInfo request, GetCommonData<UserInfo> result) {
				if (result == null || result.getData() == null) {
					return;
				}

				ReqUserInfo.setSuccessSetting(result);

				if (isApp) {
					refreshEmorningServicePopup();
				}
			}

			@Override
			public void onRetryCancel() {
			}
		});
	}

	@Override
	public void sendAppDeviceInfo() {

		RequestParams params = RequestParams.create();

		if (!TextUtils.isEmpty(getDisplayMall().getSiteNo())) {
			params.put("domainSiteNo", getDisplayMall().getSiteNo());
		}

		EventReactor.getInstance().reactingEvent("DeviceInfoFisrtCheck", params);
	}

	@Override
	public void setExternalInflowMode(Intent intent) {
		mIsExternalInflow = (intent != null && intent.getBooleanExtra("IS_EXTERNAL_INFLOW", false));
		mIsFromNotification = (intent != null && intent.getBooleanExtra("IS_FROM_NOTIFICATION", false));

		if (mIsFromNotification) {
			LoadingModeManager.getInstance().applyLazyMode();
			EventBus.get().send("UPDATE_PUSH_STATUS");
		}
		else {
			LoadingModeManager.getInstance().applySlowLoadingMode();
		}
	}

	@Override
	public void start3rdPartyTracking() {
		if (AnalyticsManager.getInstance().isAdobeActive()) {
			// adobe
			MobileCore.setApplication(SsgApplication.sActivityContext.getApplication());
			MobileCore.lifecycleStart(null);
		}

		TrackingScheduler.setSchedulingPreiod();
	}

	@Override
	public void stop3rdPartyTracking() {
		if (AnalyticsManager.getInstance().isAdobeActive()) {
			// 어도비
			MobileCore.lifecyclePause();
		}
	}


	/**
	 * The ckwhere sent is chosen in this order: the decoded URL's ckwhere parameter, then the
	 * ckWhere argument, then the value already in CkWhereManager. A new value is stored back.
	 * Example: with ckwhere=A in the URL and B as the argument, A is sent and stored; with
	 * neither, the stored value is sent unchanged. pushid and pushdtlid come from the URL. If
	 * decoding fails, decodedUrl stays empty and both push ids are sent empty.
	 */
	private void requestNativeLanding(String url, DataRequest callback, String ckWhere) {

		String pushId = "";
		String pushDtlId = "";

		String decodedUrl = "";
		String externalCkWhere = CkWhereManager.getInstance().getExternalCkWhere();
		try {
			decodedUrl = URLDecoder.decode(url, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(decodedUrl)) {

			Uri uri = Uri.parse(decodedUrl);
			String currentCkWhere = uri.getQueryParameter("ckwhere");
			if (!TextUtils.isEmpty(currentCkWhere)) {
				externalCkWhere = uri.getQueryParameter("ckwhere");
				CkWhereManager.getInstance().setExternalCkWhere(externalCkWhere);
			}
			else if (!TextUtils.isEmpty(ckWhere)) {
				externalCkWhere = ckWhere;
				CkWhereManager.getInstance().setExternalCkWhere(externalCkWhere);
			}

			pushId = uri.getQueryParameter("pushid");
			pushDtlId = uri.getQueryParameter("pushdtlid");
		}

		RequestParams params = RequestParams.create();
		params.put("ckwhere", externalCkWhere);
		params.put("pushid", pushId);
		params.put("pushdtlid", pushDtlId);

		new ReqNativeLanding().send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, callback);

		// The same params object, with depth1 and domainSiteNo added after sending, is passed to
		// the analytics event, so the event carries the landing keys as well.
		params.put("depth1", "푸시|랜딩");
		params.put("domainSiteNo", MallManager.getPackageMall().getSiteNo());
		AnalyticsManager.getInstance().reactingEvent(params);
	}

	@Override
	public void checkMenuList() {

	}
}
