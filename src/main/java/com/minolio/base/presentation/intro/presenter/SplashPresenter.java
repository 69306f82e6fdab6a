/*
 * Connects the splash view to an AppStarter. startIntroProcess creates the starter with this
 * presenter as its listener. The starter's finish and error callbacks are then turned into view
 * calls. Each callback first checks that a view is still attached and does nothing otherwise.
 * Error types are routed by number to a network-error dialog, an auto-login dialog, a toast
 * followed by continuing, an app-finish dialog or the update page; unlisted types continue as if
 * successful.
 */
package com.minolio.base.presentation.intro.presenter;

import com.minolio.base.presentation.AbstractPresenter;

import unnamed.AppStarter;
import unnamed.BridgeCallback;
import unnamed.SplashContract;
import unnamed.SplashView;
import kr.co.minolio.R;

/**
 * 스플래시 화면 Presenter
 */
public class SplashPresenter extends AbstractPresenter<SplashView> implements SplashContract, AppStarter.AppStarterListener {

	/**
	 * Created in startIntroProcess and null until then, which restartFromInfo1 treats as nothing
	 * to restart.
	 */
	private AppStarter mAppStarter;

	public SplashPresenter(SplashView view, BridgeCallback callback) {
		super(view, callback);
	}

	/* ********************************************************************************************
	 * AppStarterListener 인터페이스 구현
	 * ******************************************************************************************** */
	@Override
	public void onAppStarterStart() {
		if (getView() == null) {
			return;
		}
	}

	@Override
	public void onAppStarterFinish() {
		if (getView() == null) {
			return;
		}

		getView().onCompleteData(true);
	}

	@Override
	public void onAppStarterError(int errorType, String title, String retMsg, String retType, String retUrl, Object data) {
		if (getView() == null) {
			return;
		}

		// Each handled case returns, so only unlisted types such as 0 or 6 reach the default
		// onCompleteData(true) at the end.
		switch (errorType) {
			// 1. 네트워크 에러 처리
			case 1:
			case 2:
			case 4:
			case 5:
			case 1001:
			case 1002:
			case 1003:
				getView().showDialogNetworkError();
				return;

			// 2. 로그인 실패 처리
			case 3:
				getView().showDialogAutoLoginFail(title, retMsg, retType, retUrl);
				return;

			case 1004://자동로그인 실패 메시지를 노출하고 계속 진행한다.
				getView().showToast(getView().getContext().getString(R.string.fail_auto_login));
				getView().onCompleteData(true);
				return;

			// 3. 로그인 비활성화 처리: 앱을 종료하는 팝업을 노출한다.
			case 1005:
				getView().showDialogFinishApp(retMsg);
				return;
			case 1006:
				//업데이트 페이지 호출(updateFlag 파라미터로 구분)
				String updateFlag = "";
				// For type 1006, data must be a String[] with at least two entries: index 0
				// replaces retMsg as the notice text and index 1 is the update flag. Any other
				// data sends an empty notice and an empty flag.
				if(data != null && data instanceof String[]){
					String[] array = (String[])data;
					retMsg = array[0];
					updateFlag = array[1];
				} else {
					retMsg = "";
				}
				getView().showAppUpdatePage(retMsg,updateFlag);
				return;
		}

		// 0. 모든 예외 상황에서 수행 가능한 default 처리
		getView().onCompleteData(true);
	}

	@Override
	public void onAppStarterCancel() {

	}

	/* ********************************************************************************************
	 * SplashContract 인터페이스 구현
	 * ******************************************************************************************** */
	@Override
	public void startIntroProcess(String url, String clickWhere) {
		mAppStarter = new AppStarter(this);
		mAppStarter.start(url, clickWhere);
	}

	@Override
	public void restartFromInfo1(boolean shouldResetUserData) {
		if (mAppStarter == null) {
			return;
		}

		mAppStarter.restartFromInfo1(shouldResetUserData);
	}
}
