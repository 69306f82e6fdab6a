/*
 * Runs a camera barcode and QR scanner inside a parent style-search fragment, with a layer for
 * typing a code by hand. setupCamera links a CameraSource to a BarcodeDetector. The detector's
 * processor passes the first decoded value to processDetectedBarcode, which opens an allowed web
 * URL, runs a deferred search for an 18-character code, or calls searchBarcode for anything else.
 * The shared flags finishing, scanProcessing, failDialogShown and keyboardInputActive make
 * detections be ignored while a result, dialog, typing layer or exit is in progress. Leaving the
 * screen goes through scheduleFinish: it posts pendingAction, which closes the parent before it
 * loads any page.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqNativeLanding;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.style.barcode.SearchBarcodeData2;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.feature.search_old.presentation.SearchHomeFragment;
import com.minolio.feature.search.style.presentation.layout.FocusTransparentRectView;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import java.io.IOException;
import java.lang.reflect.Field;

import unnamed.AlertDialogBuilder2;
import unnamed.AnalyticsLogger;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import unnamed.BarcodeSearchManager;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import unnamed.DisplayUtils;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.RequestParams;
import unnamed.StyleCloseListener;
import unnamed.ToastManager;
import unnamed.TutorialPrefs;
import unnamed.WebViewManager;
import unnamed.WhiteDomainCheckerKt;

public class StyleBarcodeFragment extends StyleLenseBaseFragment implements View.OnClickListener {
	public final String logTag = getClass().getSimpleName();
	public final String trackingName = "SearchQR";
	public SurfaceView cameraSurface;
	public CameraSource cameraSource;
	public LinearLayout cameraContainer;
	public View flashButton;
	public boolean animating = false;
	public LinearLayout barcodeLayout;
	public View keyboardButton;
	public TextView keyboardText;
	public EditText barcodeInput;
	/**
	 * Set true when a scan starts. It is cleared again by the length-error toast, the
	 * network-error toast, a dialog button, or hideBarcodeLayout(true).
	 */
	public boolean scanProcessing = false;
	// 직접입력 레이어가 열려 있는 동안 스캔 결과를 무시
	public boolean keyboardInputActive = false;
	/**
	 * The navigation step that scheduleFinish posts on handler. Setting it to null before
	 * scheduleFinish means nothing is posted.
	 */
	public Runnable pendingAction;
	/**
	 * True while a scan result dialog is on screen. It blocks new detections and makes a second
	 * showFailScanDialog2 call return early.
	 */
	public boolean failDialogShown = false;
	public boolean flashSupported = false;
	public BarcodeDetector barcodeDetector;
	/**
	 * Set by scheduleFinish and reset nowhere in this class. Once true, detections, close clicks
	 * and back presses are ignored.
	 */
	public boolean finishing = false;
	/**
	 * Zero means no empty-frame window is running. The first empty frame records its time. A later
	 * empty frame more than MAX_SCAN_TIME_OUT after it shows the not-found dialog. Example: first
	 * empty frame at 1000 ms, then one at 13001 ms gives 12001 > 12000, so the dialog appears.
	 */
	public long firstNoDetectTime = 0L;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this fragment.
	 * pendingAction runs there.
	 */
	public Handler handler = new Handler();
	public static final String NET_TAG_BARCODE = "barcode";
	public static final int MAX_SCAN_TIME_OUT = 12000; // 12초
	/**
	 * A decoded value of exactly this many characters is not searched on the spot. It goes to
	 * deferBarcodeSearch, which closes the scanner first.
	 */
	public static final int SUPERSHOP_PROD_BARCODE_LEN = 18;
	/**
	 * The scan path compares the byte length in the platform default charset, so a multi-byte
	 * character counts more than once. The typed path compares the character count.
	 */
	public static final int BARCODE_MAX_LENGTH = 250;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.fragment_style_barcode, container, false);
		if(getActivity() == null) return result;

		// Resizes the window for the soft keyboard so the typing layer stays above it.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Read once here. The flash button shows a toast instead of toggling when this is false.
		flashSupported = SsgApplication.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		result.requestFocus();

		initView(result);

		return result;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		getTrackingParam().setUsingLifeCycle(true);

		super.onActivityCreated(savedInstanceState);
		if(getActivity() == null || isRemoving() || !isAdded()) return;

		// The camera is built only once the fragment is attached to a live activity.
		setupCamera();
	}

	@Override
    public void onVoiceClick() {
		super.onVoiceClick();

		// Blocks keys for 500 ms and drops any queued navigation. scheduleFinish then only marks
		// finishing and hides the typing layer, and the parent switches to style screen 2.
		parentFragment.setKeyBlockTime(500);
		pendingAction = null;
		scheduleFinish(false);
		AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "QR\ubc14\ucf54\ub4dc_\ub808\uc774\uc5b4|\ud035\uba54\ub274|\uc74c\uc131\uac80\uc0c9_\ud074\ub9ad");
		parentFragment.setStyleFragment(2, false);
	}

	@Override
    public void onBarcodeClick() {
		super.onBarcodeClick();
	}

	@Override
    public void onCameraClick() {
		super.onCameraClick();

		// Same as onVoiceClick, but the parent switches to style screen 0.
		parentFragment.setKeyBlockTime(500);
		pendingAction = null;
		scheduleFinish(false);
		AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "QR\ubc14\ucf54\ub4dc_\ub808\uc774\uc5b4|\ud035\uba54\ub274|SSG\ub80c\uc988_\ud074\ub9ad");
		parentFragment.setStyleFragment(0, false);
	}

	@Override
	public void onDestroy() {
		// Releases the camera source before the detector it feeds. Any exception is swallowed so
		// super.onDestroy still runs.
		try{
			Logger.d(logTag, "onDestroy()");
			if(cameraSource != null) {
				cameraSource.release();
				cameraSource = null;
			}

			if(barcodeDetector != null) {
				barcodeDetector.release();
				barcodeDetector = null;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public void onStartAniEnd() {
		Logger.d(logTag, "onStartAniEnd()");
		// On first entry, surfaceCreated skips starting the camera while entryScreen is set. The
		// preview starts here instead, after the entry animation ends.
		startCameraPreview();
	}

	@Override
	public void goBack() {
		// Back first closes an open typing layer and resumes the camera. Otherwise it closes the
		// whole screen, and a repeat press is ignored once finishing is set. super.goBack runs in
		// both cases.
		if(animating == false && barcodeLayout.getVisibility() == View.VISIBLE) {
			hideBarcodeLayout(true);
			startCameraPreview();
		} else {
			if(finishing) return;
			parentFragment.setKeyBlockTime(0);
			scheduleFinish(true);
		}

		super.goBack();
	}

	public final void initView(View view) {
		// camera container
		cameraContainer = view.findViewById(R.id.cameraContainer);

		// 닫기 버튼
		view.findViewById(R.id.btnClose).setOnClickListener(this);

		// set focus view
		FrameLayout layoutDimFocus = view.findViewById(R.id.layoutDimFocus);
		FocusTransparentRectView focusTransparentRectView = new FocusTransparentRectView(getContext());
		// Places a square cutout of 180 dp, centred horizontally. Example at density 3 with width
		// 1080 px: rectSize is 540, left 270, right 810. Height above 1200 px gives offsetY 540
		// and the rect (270,540,810,1080). A shorter screen gives offsetY 180.
		int screenWidth = TutorialPrefs.getViewWidth(getActivity());
		int screenHeight = TutorialPrefs.getViewHeight(getActivity());

		int heightDp = DisplayUtils.dpToPx(SsgApplication.getContext(), 400);
		boolean is_large_screen = screenHeight > heightDp;

		int rectSize = DisplayUtils.dpToPx(SsgApplication.getContext(), 180);
		int left = (screenWidth - rectSize) / 2;
		int right = left + rectSize;
		int offsetY = DisplayUtils.dpToPx(SsgApplication.getContext(), is_large_screen ? 180 : 60);
		Rect transParentRect = new Rect(left,offsetY, right, rectSize+offsetY);

		focusTransparentRectView.setTransParentRect(transParentRect);
		// ARGB colour with alpha 0x4c, a translucent black dim around the cutout.
		focusTransparentRectView.setBgColor(0x4c000000);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutDimFocus.addView(focusTransparentRectView, layoutParams);

		View imgFocus = view.findViewById(R.id.imgFocus);
		RelativeLayout.LayoutParams imgFocusParams = (RelativeLayout.LayoutParams) imgFocus.getLayoutParams();
		// Gives the focus frame image the same top offset as the cutout so the two line up.
		imgFocusParams.topMargin = offsetY;
		imgFocus.setLayoutParams(imgFocusParams);

		// 플래시 버튼
		flashButton = view.findViewById(R.id.btnFlash);
		flashButton.setOnClickListener(this);

		// 직접입력 레이어
		barcodeLayout = view.findViewById(R.id.layoutBarcode);
		// Starts INVISIBLE rather than GONE. hideBarcodeLayout's GONE check therefore does not
		// skip the layer before it is first shown.
		barcodeLayout.setVisibility(View.INVISIBLE);

		// 직접입력 버튼
		keyboardButton = view.findViewById(R.id.btnKeyboard);
		keyboardButton.setOnClickListener(this);

		keyboardText = view.findViewById(R.id.textKeyboard);
		// 직접 입력 취소
		view.findViewById(R.id.btn_barcode_cancel).setOnClickListener(this);
		// 직접 입력 확인
		view.findViewById(R.id.btn_barcode_ok).setOnClickListener(this);

		// 직접 입력
		barcodeInput = view.findViewById(R.id.edit_barcode);
		barcodeInput.setOnEditorActionListener(editorActionListener);
	}

	public final void setupCamera() {
		if(getActivity() == null || isRemoving() || !isAdded()) return;

		// 카메라 프리뷰 해상도 선정
		Camera.Size previewSize;
		// The preview size is found once and cached in TutorialPrefs. The back camera is opened
		// only to read its supported sizes and then released. With no cameras this returns,
		// leaving cameraSource null, so startCameraPreview does nothing.
		if(TutorialPrefs.getPreviewSize() == null){
			if(Camera.getNumberOfCameras() == 0) return;
			Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
			Camera.Parameters params = camera.getParameters();
			if(params == null || params.getPreviewSize() == null) return;
			int previewWidth = TutorialPrefs.getViewWidth(getActivity());
			int previewHeight = TutorialPrefs.getViewHeight(getActivity());
			Camera.Size about = TutorialPrefs.getOptimalPreviewSize(params.getSupportedPreviewSizes(), params.getPreviewSize(), null, previewHeight, previewWidth);
			TutorialPrefs.setPreviewSize(about);
			camera.release();
		}

		previewSize = TutorialPrefs.getPreviewSize();

		// 카메라 프리뷰
		cameraSurface = new SurfaceView(getActivity());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		layoutParams.gravity = Gravity.CENTER;
		cameraContainer.addView(cameraSurface, layoutParams);

		// Built with the default barcode formats. Its processor below receives the frames that
		// cameraSource delivers.
		barcodeDetector = new BarcodeDetector.Builder(getContext()).build();
		// Facing 0 is the back camera in the vision CameraSource. It requests 20 fps, the cached
		// preview size and autofocus.
		cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
				.setFacing(0)
				.setRequestedFps(20.0f)
				.setRequestedPreviewSize(previewSize.width, previewSize.height)
				.setAutoFocusEnabled(true)
				.build();

		cameraSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.d(logTag, "surfaceCreated()");
				// The camera starts only with CAMERA permission and an attached fragment. The
				// first surface creation on entry is skipped and entryScreen is cleared, so later
				// surface creations, such as after returning to the screen, start it here.
				if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && getActivity() != null && !isRemoving() && isAdded()) {
					if(cameraSource != null) {
						if(entryScreen) {
							entryScreen = false;
							Logger.d(logTag, "skip camera start()");
						} else {
							startCameraPreview();
						}
					}
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				Logger.d(logTag, "surfaceChanged() w:" + width + " ,h:" + height);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.d(logTag, "surfaceDestroyed()");
				// The camera stops whenever its surface goes away. startCameraPreview must run
				// again once a new surface exists.
				cameraSource.stop();
			}
		});

		barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
			@Override
			public void release() {
				Logger.d(logTag, "BarcodeDetector Processor Released");
			}

			@Override
			public void receiveDetections(Detector.Detections<Barcode> detections) {
				// Runs on the detector's thread, not the UI thread. Detections are dropped while
				// finishing, while a scan or dialog is in progress, or while the typing layer is
				// open.
				if(getActivity() == null || finishing || scanProcessing || failDialogShown || keyboardInputActive !=false) return;

				final SparseArray<Barcode> barcodes = detections.getDetectedItems();

				if(barcodes.size() != 0) {
					// Only the first detected barcode in the frame is used.
					String barcodeString = barcodes.valueAt(0).displayValue;
					processDetectedBarcode(barcodeString);
				}
				else {
					long now = System.currentTimeMillis();
					if(firstNoDetectTime == 0L) firstNoDetectTime = now;
					else if(now - firstNoDetectTime > MAX_SCAN_TIME_OUT) {
						// Dialogs need the UI thread. The timeout is not reset here, but
						// showFailScanDialog2 resets it and returns early while its dialog is
						// showing.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showFailScanDialog2(getString(R.string.barcode_subject_not_found));
							}
						});
					}
				}
			}
		});
	}

	public void processDetectedBarcode(String rawBarcodeData) {
		if(getActivity() == null || isRemoving() || !isAdded() || finishing || scanProcessing || failDialogShown || keyboardInputActive != false) return;

		// Set before branching so that frames arriving while this result is handled are dropped.
		scanProcessing = true;

		String barcode = rawBarcodeData.replace("%26", "&");
		// Only http or https URLs that pass the domain check are opened directly. Other URLs fall
		// through to the length checks and are searched like codes.
		if(URLUtil.isNetworkUrl(barcode) && WhiteDomainCheckerKt.isWhiteDomain(barcode)) {
			final String url = barcode;
			// Posting to a view moves the navigation onto the UI thread.
			keyboardButton.post(new Runnable() {
				@Override
				public void run() {
					loadUrl(url);
				}
			});
		}
		else if (barcode.length() == SUPERSHOP_PROD_BARCODE_LEN) {  // supershop
			AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "QR\ubc14\ucf54\ub4dc_\ub808\uc774\uc5b4|\uc288\ud37c\uc0f5_\uac80\uc0c9|\ubc14\ucf54\ub4dc_\uc2a4\uce94|<"+barcode+">");

			final String code = barcode;
			keyboardButton.post(new Runnable() {
				@Override
				public void run() {
					deferBarcodeSearch(code);
				}
			});
		}
		else {
			// Called on the detector thread. searchBarcode moves its UI work to the UI thread
			// itself.
			searchBarcode(barcode);
		}
	}

	public final void deferBarcodeSearch(final String barcode) {
		// Unlike searchBarcode, the search runs inside pendingAction, after scheduleFinish has
		// begun closing the scanner. Results are shown on the activity held in sActivityContext
		// because this fragment may already be gone.
		pendingAction = new Runnable() {
			@Override
			public void run() {
				if(getActivity() == null || isRemoving()) return;

				final BarcodeSearchManager.SearchCallback callback = new BarcodeSearchManager.SearchCallback() {
					@Override
					public void onResult(final SearchBarcodeData2 result) {
						// Drops the result if the activity or fragment manager is no longer live.
						if (SsgApplication.sActivityContext == null || getActivity() == null || isRemoving() || !FragmentUtils.isLive(getActivity().getSupportFragmentManager())) return;

						parentFragment.onClose(new StyleCloseListener() {
							@Override
							public void onStyleClose() {
								SsgApplication.sActivityContext.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// A null result means the request failed, and only a toast
										// is shown.
										if (result == null) {
											ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_net_error), 3000L);
										} else if (result.getItemList().size() > 0) {
											String link = ((ItemUnit) result.getItemList().get(0)).getItemLnkd();
											String ckwhere = Uri.parse(link).getQueryParameter("ckwhere");
											// A first-item link whose ckwhere query is "supershop"
											// triggers a native landing request before the link
											// opens.
											if(!TextUtils.isEmpty(ckwhere) && ckwhere.equals("supershop")) {
												RequestParams params = RequestParams.create();
												params.put("ckwhere", "supershop");
												new ReqNativeLanding().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params);
											}

											WebViewManager.get().loadUrl(link);

										} else {
											// No matching item: a dialog shows the server message,
											// or the default text, with literal "\n" sequences
											// turned into line breaks. OK clears the dialog and
											// scan flags.
											firstNoDetectTime = 0L;
											failDialogShown = true;

											String errMsg = getString(R.string.barcode_not_found_item);
											if (!TextUtils.isEmpty(result.getResultMsg()))
												errMsg = result.getResultMsg().replace("\\n", "\n");

											AlertDialogBuilder2 builder = new AlertDialogBuilder2(SsgApplication.sActivityContext);
											builder.setMessage(errMsg)
													.setPositiveButton(R.string.ok, (dialog, which) -> {
														failDialogShown = false;
														scanProcessing = false;
													})
													.show();
										}
									} // run

								});
							}
						});
					}
				};

				// 바코드 검색
				BarcodeSearchManager.getInstance(callback).requestBarcodeSearch(barcode);
			}
		};
		scheduleFinish(false);
	}


	public final void searchBarcode(String barcode) {
		if(getActivity() == null || isRemoving() || !isAdded()) return;

		// 250 바이트가 넘는 바코드는 에러 처리
		if(barcode.getBytes().length > BARCODE_MAX_LENGTH) {
			keyboardButton.post(new Runnable() {
				@Override
				public void run() {
					if(getActivity() == null || isRemoving() || !isAdded()) return;
					ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_length_error), 3000L);
					scanProcessing = false;
					firstNoDetectTime  = 0L;
				}
			});
			return;
		}

		firstNoDetectTime  = 0L;

		// 12자리 바코드는 앞에 0을 붙여 13자리로 요청
		String requestCode = barcode.length() == 12 ? String.format("0%s", barcode) : barcode;

		final BarcodeSearchManager.SearchCallback callback = new BarcodeSearchManager.SearchCallback() {
			@Override
			public void onResult(final SearchBarcodeData2 result) {
				if(getActivity() == null || isRemoving()) return;
				// The search callback may arrive off the UI thread, so its handling is moved onto
				// the activity's UI thread.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(getActivity() == null || isRemoving() || !isAdded()) return;

						if(result == null) {
							// A null result is handled as a network failure: a retry toast, and
							// scanning resumes.
							showBarcodeNetError(NET_TAG_BARCODE);
						} else if(result.getItemList().size() > 0) {
							String link = ((ItemUnit) result.getItemList().get(0)).getItemLnkd();
							String ckwhere = Uri.parse(link).getQueryParameter("ckwhere");
							if(!TextUtils.isEmpty(ckwhere) && ckwhere.equals("supershop")) {
								RequestParams params = RequestParams.create();
								params.put("ckwhere", "supershop");
								new ReqNativeLanding().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), params);
							}
							loadSearchLink(link);
						} else {
							// 상품이 아닌 바코드인 경우 alert popup 생성
							String errMsg = getString(R.string.barcode_not_found_item);
							if(!TextUtils.isEmpty(result.getResultMsg())) errMsg = result.getResultMsg().replace("\\n", "\n");
							// For an ESL-type code the dialog offers only OK, which restarts the
							// camera and clears the flags. Any other type gets showFailScanDialog2
							// with its keyword search and close buttons.
							if("ESL".equals(result.getBarcodeType())) {
								firstNoDetectTime = 0L;
								failDialogShown = true;
								cameraSource.stop(); // popup이 뜨므로 카메라 멈춤
								AlertDialogBuilder2 builder = new AlertDialogBuilder2(getFragmentActivity());
								builder.setMessage(errMsg)
										.setPositiveButton(R.string.ok, (dialog, which) -> {
											if(parentFragment == null || getActivity() == null || isRemoving() || !isAdded()) return;
											startCameraPreview();
											failDialogShown = false;
											scanProcessing = false;
										})
										.show();
							} else {
								showFailScanDialog2(errMsg);
							}

						}
					}
				});
			}
		};

		// 바코드 검색
		BarcodeSearchManager.getInstance(callback).requestBarcodeSearch(requestCode);
	}

	// 키패드로 바코드 입력
	public final void searchBarcodeInput() {
		// Empty input shows a toast and keeps focus. Input longer than the limit in characters
		// shows a toast.
		if(barcodeInput.getEditableText().toString().isEmpty()) {
			ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_input_error), 3000L);
			barcodeInput.requestFocus();
		} else if(barcodeInput.getEditableText().toString().length() > BARCODE_MAX_LENGTH) {
			ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_length_error), 3000L);
		} else {
			searchBarcode(barcodeInput.getEditableText().toString());
			// Passes false so scanProcessing stays true: camera frames stay ignored until the
			// typed search's result clears it.
			hideBarcodeLayout(false);
			startCameraPreview();
		}
	}

	public final void hideBarcodeLayout(boolean startCamera) {
		// With startCamera true, scanning resumes at once. With false, scanProcessing stays set so
		// detections stay blocked while a search or exit runs. The flags are reset even when the
		// layer is already GONE.
		scanProcessing = !startCamera;
		keyboardInputActive = false;
		firstNoDetectTime = 0L;

		if(barcodeLayout.getVisibility() == View.GONE) return;

		keyboardButton.setSelected(false);
		keyboardText.setText(R.string.style_keyboard_input);

		barcodeLayout.setAlpha(0.0f);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(barcodeLayout, alpha);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(200);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The layer becomes GONE and the parent's bottom buttons come back only when the
				// fade ends. A cancelled fade leaves the visibility unchanged.
				animating = false;
				barcodeLayout.setVisibility(View.GONE);
				parentFragment.setBomttomBtnsVisible(true);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {}
		});
		animator.start();

		KeyboardUtils.hide(getActivity());
	}

	public final void showKeyboard() {
		// Does nothing if the layer is already open, so the flags and text are not reset twice.
		if(barcodeLayout.getVisibility() == View.VISIBLE) return;
		firstNoDetectTime = 0L;

		parentFragment.setBomttomBtnsVisible(false);

		keyboardButton.setSelected(true);
		keyboardText.setText(R.string.style_keyboard_entering);

		barcodeLayout.setVisibility(View.VISIBLE);

		barcodeLayout.setAlpha(1.0f);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f);
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(barcodeLayout, alpha);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(50);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				animating = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animating = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {}
		});
		animator.start();

		// Blocks detections while the user types, since the camera is stopped, or about to be
		// stopped, by the caller.
		keyboardInputActive = true;
		KeyboardUtils.show(getActivity());

		barcodeInput.requestFocus();
		// Clears any earlier entry each time the layer opens.
		barcodeInput.setText("");

		barcodeInput.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
			}
		});
	}

	public final void toggleKeyboardInput() {
		// Ignored during either fade so the layer cannot be toggled mid-animation. Opening it
		// stops the camera, and closing it restarts the preview.
		if(animating) return;
		boolean kbInputVisible = barcodeLayout.getVisibility() == View.VISIBLE;

		if(kbInputVisible) {
			hideBarcodeLayout(true);
			startCameraPreview();
		} else {
			AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "QR\ubc14\ucf54\ub4dc_\ub808\uc774\uc5b4|\ud5e4\ub354|\uc9c1\uc811\uc785\ub825");
			cameraSource.stop();
			showKeyboard();
		}
	}

	public final void startCameraPreview() {
		// Needs permission, a built source and a surface. Otherwise it returns without starting.
		if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
		if(cameraSource == null || cameraSurface == null) return;

		try {
			cameraSource.start(cameraSurface.getHolder());

			// The torch is applied again after each start so it matches the flash button's
			// selected state.
			if(flashButton.isSelected()) {
				setTorch(true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final boolean setTorch(boolean on) {
		if(cameraSource == null) return false;

		// The flash is reached through reflection: the first field of CameraSource whose type is
		// android.hardware.Camera is read. Returns true only when a camera instance is found and
		// its flash mode is set to "torch" or "off". Returns false if the source is null, no
		// camera is open yet, or the field cannot be read.
		Field[] fields = null;
		try {
			fields = CameraSource.class.getDeclaredFields();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(fields == null) return false;

		Camera camera = null;
		for(Field field : fields) {
			if(field.getType() == Camera.class) {
				field.setAccessible(true);
				try {
					camera = (Camera) field.get(cameraSource);
					if(camera != null) {
						Camera.Parameters parameters = null;
						parameters = camera.getParameters();
						parameters.setFlashMode(on ? "torch" : "off");
						camera.setParameters(parameters);
						camera.startPreview();

						return true;
					} else return false;
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		return false;
	}

	private void onFailDialogClose(DialogInterface dialog, int which) {
		if(parentFragment == null || getActivity() == null || isRemoving() || !isAdded()) return;
		// If the typing layer is open, the camera stays off and the flags are not cleared.
		if(barcodeLayout.getVisibility() == View.VISIBLE) return;

		startCameraPreview();

		// The flags are cleared 1000 ms after the camera restarts, so detections stay ignored
		// during that second.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(isRemoving() || !isAdded()) return;
				failDialogShown = false;
				scanProcessing = false;
			}
		}, 1000);
	}

	private void onFailDialogSearch(DialogInterface dialog, int which) {
		if(parentFragment == null || getActivity() == null || isRemoving() || !isAdded()) return;

		// Keyword search closes the scanner and opens the search home screen. finishing then
		// blocks further detections.
		failDialogShown = false;
		closeToHome();
	}

	public final void loadUrl(final String url) {
		// The URL is loaded only after the parent has finished closing, through the
		// StyleCloseListener callback.
		pendingAction = new Runnable() {
			@Override
			public void run() {
				if(getActivity() == null) return;
				if(FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
					parentFragment.onClose(new StyleCloseListener() {
						@Override
						public void onStyleClose() {
							WebViewManager.get().loadUrl(url);
						}
					});
				}
			}
		};
		scheduleFinish(false);
	}

	public final void loadSearchLink(final String link) {
		// Same close-then-load sequence as loadUrl, used for a found item's link.
		pendingAction = new Runnable() {
			@Override
			public void run() {
				if(getActivity() == null) return;
				if(FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
					parentFragment.onClose(new StyleCloseListener() {
						@Override
						public void onStyleClose() {
							WebViewManager.get().loadUrl(link);
						}
					});
				}
			}
		};
		scheduleFinish(false);
	}

	public final void closeToHome() {
		pendingAction = new Runnable() {
			@Override
			public void run() {
				if(getActivity() == null) return;
				if(FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
					parentFragment.onClose(new StyleCloseListener() {
						@Override
						public void onStyleClose() {
							// The search home screen is loaded only if it is not already in the
							// fragment stack.
							if (!FragmentUtils.isExistInStack(SearchHomeFragment.class)) {
								SearchHomeLandingManager.INSTANCE.loadFragment(getFragmentActivity(), getDisplayMall(), "", false, null, new SearchHomeLandingManager.OptionalSettings(true, SearchGNBMode.FROM_NON_GNB));
							}
						}
					});
				}
			}
		};
		scheduleFinish(false);
	}

	public final void scheduleFinish(boolean isRealClose) {
		// finishing is set first so that no detection starts new work while the exit is set up.
		finishing = true;

		hideBarcodeLayout(false);
		if(parentFragment != null && !parentFragment.getBottomsBtnsVisible()) parentFragment.setBomttomBtnsVisible(true);

		// Removes the action if it is already queued, so posting it again below does not run it
		// twice.
		handler.removeCallbacks(pendingAction);

		// A real close replaces any queued navigation with a plain parent close.
		if(isRealClose) {
			pendingAction = new Runnable() {
				@Override
				public void run() {
					if (getActivity() == null || isRemoving() || !isAdded()) return;

					if (getActivity().getSupportFragmentManager() != null && FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
						parentFragment.onClose(null);
					}
				}
			};
		}

		if(pendingAction != null) handler.post(pendingAction);
	}

	public final void releaseScreenOn() {
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public final void keepScreenOn() {
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onResume() {
		// Resets the empty-frame window so time spent paused does not count toward the 12 s
		// timeout.
		firstNoDetectTime  = 0L;

		// The screen is kept on while resumed, and the flag is cleared again in onPause.
		keepScreenOn();

		super.onResume();
	}

	@Override
	public void onPause() {
		releaseScreenOn();
		super.onPause();
	}

	public final void showBarcodeNetError(String netTag) {
		// Reacts only to the barcode network tag and only while not finishing. It lets scanning
		// resume.
		if(!netTag.equals(NET_TAG_BARCODE) || finishing || getActivity() == null || isRemoving() || !isAdded()) return;

		ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_net_error_retry), 3000L);
		firstNoDetectTime  = 0L;
		scanProcessing = false;
	}

	public final void showFailScanDialog2(String errMsg) {
		Logger.d(logTag, "showFailScanDialog()");
		if(failDialogShown) return;

		// Stops the camera while the dialog shows. The positive button goes to keyword search, and
		// the negative button resumes scanning.
		cameraSource.stop(); // popup이 뜨므로 카메라 멈춤
		firstNoDetectTime = 0L;
		failDialogShown = true;

		AlertDialogBuilder2 builder = new AlertDialogBuilder2(getFragmentActivity());
		builder.setMessage(errMsg)
			.setPositiveButton(R.string.barcode_toast_search_by_keyword, (dialog, which) -> onFailDialogSearch(dialog, which))
			.setNegativeButton(R.string.close, (dialog, which) -> onFailDialogClose(dialog, which))
			.show();
	}

	@Override
	public void onClick(View v) {
		// All clicks are ignored while the parent disables clicks. The block times stop rapid
		// repeated input.
		if(parentFragment == null) return;
		if(!parentFragment.getClickEnable()) return;

		int id = v.getId();

		if(id == R.id.btnClose) {
			if(finishing) return;
			AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "QR\ubc14\ucf54\ub4dc_\ub808\uc774\uc5b4|\ud5e4\ub354|\ub2eb\uae30");
			parentFragment.setKeyBlockTime(0);
			scheduleFinish(true);
		} else if(id == R.id.btnKeyboard) {
			parentFragment.setKeyBlockTime(300);
			toggleKeyboardInput();
		} else if(id == R.id.btnFlash) {
			if(!flashSupported) {
				ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.dont_use_flash), 3000L);
				return;
			}
			parentFragment.setKeyBlockTime(300);
			boolean isSelected = !v.isSelected();
			v.setSelected(isSelected);
			setTorch(isSelected);
		} else if(id == R.id.btn_barcode_cancel) {
			parentFragment.setKeyBlockTime(300);
			hideBarcodeLayout(true);
			startCameraPreview();
		} else if(id == R.id.btn_barcode_ok) {
			parentFragment.setKeyBlockTime(300);
			searchBarcodeInput();
		}
	}

	public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// With a key event, only ACTION_DOWN runs the search, and other actions are consumed.
			// Example: Enter sends down then up, so the search runs once. An IME action has a null
			// event; it searches and returns false.
			if(event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
			searchBarcodeInput();
			return event != null;
		}
	};
}
