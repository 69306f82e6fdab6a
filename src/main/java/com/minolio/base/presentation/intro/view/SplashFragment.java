/*
 * Shows the splash image and tells the hosting activity when both the data load and the image
 * display are done. onCreate reads deep-link extras and starts the presenter, whose results come
 * back through the SplashView methods. onCreateView picks the saved or the default image and
 * schedules the landing step. Both paths feed advanceFromSplash, which ORs step bits into
 * completedSteps and calls onCompletedLandingOnSplash once both bits are set. Dialog buttons lead
 * either to onCompleteData(false), which finishes the app, or into the presenter to restart.
 */
package com.minolio.base.presentation.intro.view;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.popup.fullpopup.UpdatePopupActivity;
import com.minolio.base.presentation.intro.presenter.SplashPresenter;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import unnamed.AlertDialogBuilder2;
import unnamed.AnimationHost;
import unnamed.AnimationMutex;
import unnamed.AppPopupManager;
import unnamed.DisplayUtils;
import unnamed.MallManager;
import unnamed.SplashImageManager;
import unnamed.SplashView;
import kr.co.minolio.R;
import unnamed.ToastManager;

/**
 * 스플래시 화면 Fragment
 */
public abstract class SplashFragment extends BaseFragment implements SplashView, AnimationHost {
	/**
	 * Bit flags combined in completedSteps: 1 is the presenter's data step and 16 is the image
	 * step, so both together give 17.
	 */
	public static final int SPLASH_COMPLETED_NET = 1;
	public static final int SPLASH_COMPLETED_LANDING = 1 << 4;

	public interface SplashListener {
		void onCompletedNetOnSplash();

		void onCompletedLandingOnSplash();

		void onFinishAppOnSplash();
	}

	public SplashPresenter presenter;
	public SplashListener listener;
	/**
	 * Bitmask of finished steps; it starts at 0 and gains bits in advanceFromSplash.
	 */
	public int completedSteps = 0;

	/**
	 * Nests the caller's extras under EXTRA_KEY_BUNDLE, the key that onCreate reads the deep-link
	 * url and click source from.
	 */
	public static Bundle createArguments(@Nullable Bundle extras) {
		Bundle args = createBundle(MallManager.getPackageMall());
		if (extras != null) {
			args.putBundle("EXTRA_KEY_BUNDLE", extras);
		}
		return args;
	}

	@Override
	public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {

	}

	@Override
	@org.jetbrains.annotations.Nullable
	public AnimatorSet onCreateExitAnimation() {
		return null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listener is taken from the hosting context only when that context implements
		// SplashListener; otherwise it stays null.
		if (getContext() instanceof SplashListener) {
			listener = (SplashListener) getContext();
		}

		presenter = new SplashPresenter(this, this);

		String url = "";
		String clickwhere = "";
		Bundle arg = getArguments();
		if (arg != null) {
			Bundle extras = getArguments().getBundle("EXTRA_KEY_BUNDLE");
			if (extras != null) {
				url = extras.getString("dl_url", "");
				clickwhere = extras.getString("dl_mc_ckwhere", "");
				if (!TextUtils.isEmpty(clickwhere)) {
					if (getActivity() != null && getActivity().getIntent() != null) {
						// 한번 쓴 데이터는 삭제 하여 나중에 쓰지 않도록 한다.
						getActivity().getIntent().removeExtra("dl_mc_ckwhere");
					}
				}
			}
		}


		// Runs even without arguments, passing empty strings for both url and click source.
		presenter.startIntroProcess(url, clickwhere);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The theme's windowBackground resource is the default splash image, the same drawable the
		// window already uses as its background.
		TypedArray a = SsgApplication.sActivityContext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
		int attributeResourceId = a.getResourceId(0, 0);
		a.recycle();

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		String filepath = SplashImageManager.loadValidSplashImageSavedFilePath();
		File file = TextUtils.isEmpty(filepath) ? null : new File(filepath);

		float ratio = DisplayUtils.getRatio(getContext());
		int delaySplashMills = 0;


		ImageView iv = new ImageView(SsgApplication.sActivityContext);
		iv.setLayoutParams(lp);
		// 조건: API 23 이상, 비율값 0.8 이하, 저장된 스플래시 파일 존재
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
				ratio <= 0.8f &&
				file != null &&
				file.exists()){
			iv.setImageURI(Uri.fromFile(file));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The saved image stays on screen 500 ms. A ratio of 0.9 or an empty saved path takes
			// the else branch instead, and the landing step completes at once.
			delaySplashMills = 500;
		}else {
			// 기본 제공 이미지. 화면에 꽉차게 리사이즈 된다.
			iv.setImageResource(attributeResourceId);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// 기본 이미지만 뜨기 때문에 바로 스플래시 종료
			delaySplashMills = 0;
		}

		iv.setOnClickListener(null);
		// Negative top padding equal to the status bar height shifts the image up under the status
		// bar.
		iv.setPadding(0, -DisplayUtils.getStatusBarHeight(SsgApplication.getContext()), 0, 0);

		if(delaySplashMills > 0){
			// 첫 그리기 직전부터 딜레이 후 랜딩 단계 완료 처리
			ViewTreeObserver viewTreeObserver = iv.getViewTreeObserver();
			int finalDelaySplashMills = delaySplashMills;
			viewTreeObserver.addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							// The listener removes itself, so the delay is scheduled only once.
							// Returning false skips this draw pass, and the 500 ms start counting
							// only when the view is first about to draw.
							iv.getViewTreeObserver().removeOnPreDrawListener(this);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									SplashFragment.this.advanceFromSplash(SPLASH_COMPLETED_LANDING);
								}
							}, finalDelaySplashMills);
							return false;
						}
					});

		}else{
			// With the default image, the landing bit is set before the view is even returned.
			advanceFromSplash(SPLASH_COMPLETED_LANDING);
		}

		return iv;
	}

	/* ********************************************************************************************
	 * SplashView 인터페이스 구현
	 * ******************************************************************************************** */
	@Override
	public void onCompleteData(boolean success) {
		// While the emergency popup is active, results are dropped: the data step does not advance
		// and the app does not finish.
		if (AppPopupManager.getEmergencyPopup().getActive()){
			return;
		}

		if(success) {
			advanceFromSplash(SPLASH_COMPLETED_NET);
		} else{
			// 네트워크 에러 등으로 onCompleteData(false) 로직에서..에러팝업 후 네이티브 종료
			listener.onFinishAppOnSplash();
		}
	}

	@Override
	public void showAppUpdatePage(String noticeMap, String updateFlag) {
		Intent intent = new Intent(getContext(), UpdatePopupActivity.class);
		intent.putExtra("UPDATE_API_DESC", noticeMap);
		intent.putExtra("UPDATE_FLAG", updateFlag);
		// Request code 2000 is matched in onActivityResult, where result code 1000 continues the
		// splash.
		startActivityForResult(intent, 2000);
	}

	@Override
	public void showDialogAutoLoginFail(String title, String msg, String type, String url) {
		// 페이지 이동 처리를 위해 intent에 retUrl, retType 세팅
		if (TextUtils.isEmpty(type)) {
			return;
		}

		// PAGE_MOVE replaces all extras of the activity intent with link type 1002 and the url, so
		// later handling of that intent sees this target.
		switch (type) {
			case "PAGE_MOVE":
				Bundle data = new Bundle();
				data.putInt("dl_type", 1002);
				data.putString("dl_url", url);
				Intent intent = SsgApplication.sActivityContext.getIntent();
				if (intent != null) {
					intent.replaceExtras(data);
				}
				break;
		}

		// With an empty message no dialog is shown, though the intent may already have been
		// changed. OK restarts the presenter from info1 without resetting user data.
		if (TextUtils.isEmpty(msg)) {
			return;
		}

		new AlertDialogBuilder2(SsgApplication.sActivityContext)
		.setMessage(msg)
		.setPositiveButton(R.string.ok, this::onRestartClick)
		.show();

	}

	@Override
	public void showDialogFinishApp(String msg) {
		new AlertDialogBuilder2(SsgApplication.sActivityContext)
		.setMessage(msg)
		.setPositiveButton(R.string.ok, this::onFinishClick)
		.show();
	}

	@Override
	public void showDialogNetworkError() {
		// The only button, labelled finish_app, goes through onRetryClick into
		// onCompleteData(false), which closes the app unless the emergency popup is active.
		new AlertDialogBuilder2(SsgApplication.sActivityContext)
		.setTitle(R.string.network_error)
		.setMessage(R.string.network_error_msg_01)
		.setPositiveButton(R.string.finish_app, this::onRetryClick)
		.show();
	}

	@Override
	public void showToast(String msg) {
		ToastManager.getInstance().showToast(SsgApplication.sActivityContext, msg, 3000L);
	}

	/* ********************************************************************************************
	 * private 메소드
	 * ******************************************************************************************** */
	private void onRetryClick(DialogInterface dialog, int which) {
		onCompleteData(false);
	}

	private void onFinishClick(DialogInterface dialog, int which) {
		// 네트워크 에러 등으로 onCompleteData(false) 로직에서..에러팝업 후 네이티브 종료
		onCompleteData(false);
	}

	private void onRestartClick(DialogInterface dialog, int which) {
		presenter.restartFromInfo1(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 업데이트 페이지 확인 후 다시 돌아옴.
		if(requestCode == 2000 && resultCode == 1000){
			// Any other request or result code leaves the data step unmarked.
			onCompleteData(true);
		}
	}

	public final void advanceFromSplash(int step) {
		// The net callback fires on every NET call, even after both steps are done, because it
		// comes before the completion check.
		if (step == SPLASH_COMPLETED_NET) {
			// mark that net stage was completed
			listener.onCompletedNetOnSplash();
		}

		// Once completedSteps is 17, further calls change nothing.
		if (completedSteps == (SPLASH_COMPLETED_NET | SPLASH_COMPLETED_LANDING)) {
			// both steps already completed
			return;
		}

		completedSteps |= step;
		// Landing first gives 16, then NET makes 17 and triggers onCompletedLandingOnSplash; the
		// reverse order works the same way. A single bit alone (1 or 16) calls nothing in this
		// switch.
		switch (completedSteps) {
			case SPLASH_COMPLETED_NET | SPLASH_COMPLETED_LANDING:
				listener.onCompletedLandingOnSplash();
				break;
		}
	}
}
