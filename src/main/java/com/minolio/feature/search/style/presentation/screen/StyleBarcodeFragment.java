/*
 * Scans barcodes through the Play Services vision camera pipeline, or takes a typed code, and
 * looks each one up through BarcodeSearchManager before closing the screen and opening a link.
 * setupCamera builds a SurfaceView, a BarcodeDetector and a CameraSource, and the detector's
 * processor passes the first detected value to processDetectedBarcode. That method sends
 * white-domain network URLs, 18-character codes and all other codes down three different paths.
 * The flags isProcessing, isScanFailed, isKeyboardOn and bClosing gate the detector callbacks so
 * one result is handled at a time; dialog buttons, network-error handling and hiding the input
 * panel clear them again. Leaving the screen stores a Runnable in pendingRunnable, which
 * closeScanner posts on m_handler, and scanStartTime drives a timeout that shows a failure dialog
 * when nothing is detected.
 */
package com.minolio.feature.search.style.presentation.screen;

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
import com.minolio.base.data.datastore.BaseRequest;
import com.minolio.base.data.datastore.ReqNativeLanding;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.style.barcode.SearchBarcodeData2;
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment;
import com.minolio.feature.search.style.presentation.layout.FocusTransparentRectView;

import java.io.IOException;
import java.lang.reflect.Field;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import unnamed.BarcodeSearchManager;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import unnamed.FragmentNavigator;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.Logger;
import unnamed.CustomAlertDialog;
import unnamed.RequestParams;
import unnamed.SearchHomeLauncher;
import unnamed.StyleCloseListener;
import unnamed.ToastManager;
import unnamed.TutorialPrefs;
import unnamed.UrlOpener;
import unnamed.ViewUtils;
import unnamed.WhiteDomainCheckerKt;

public class StyleBarcodeFragment extends StyleLenseBaseFragment implements View.OnClickListener {

    /**
     * Tag given to handleNetError; only this value makes it show the retry toast and reset the
     * scan flags.
     */
    public static final String NET_TAG_BARCODE = "barcode";
    /**
     * Checked against the character count in submitBarcodeInput but against the default-charset
     * byte count in searchBarcode, so multibyte text that passes the first check can still be
     * rejected by the second.
     */
    public static final int BARCODE_MAX_LENGTH = 250;
    /**
     * Routing by length alone: any scanned 18-character string goes through searchBarcodeAndOpen,
     * which closes the scanner before the lookup runs.
     */
    public static final int SUPERSHOP_PROD_BARCODE_LEN = 18;                            // 슈퍼샵 바코드
    /**
     * Milliseconds, compared in receiveDetections with the time since the first empty frame after
     * scanStartTime was last reset to 0.
     */
    public static final int MAX_SCAN_TIME_OUT = 12000;                                  // 기본 바코드 스캔 타임 아웃 시간

    /**
     * The three camera fields are created in setupCamera and released and nulled in onDestroy;
     * startCamera and setTorch do nothing while cameraSource is null.
     */
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public SurfaceView cameraSurface;

    public LinearLayout barcodeLayout;
    public EditText barcodeEdit;
    public LinearLayout cameraContainer;
    public View btnKeyboard;
    public View btnFlash;
    public TextView txtKeyboard;
    public final String tag = getClass().getSimpleName();

    /**
     * Navigation step to run once the scanner closes; each new assignment replaces the previous
     * one, and a null value makes closeScanner post nothing.
     */
    public Runnable pendingRunnable;
    public final String SEARCH_HOME_TAG = "SearchQR";
    /**
     * True while the input-panel fade runs; toggleKeyboardInput and goBack ignore the panel while
     * it is set.
     */
    public boolean isAnimation = false;
    /**
     * Set when a detection is accepted and cleared when its result is handled;
     * hideKeyboardInput(false) also sets it, so detections are dropped while a typed code is
     * searched.
     */
    public boolean isProcessing = false;
    public boolean isKeyboardOn = false;

    /**
     * Set while a failure dialog is up; besides blocking detections it makes showFailScanDialog2
     * return at once, so repeated timeout posts do not stack dialogs.
     */
    public boolean isScanFailed = false;
    /**
     * Set by closeScanner and not cleared anywhere in this class, so once closing starts,
     * detections and further close or back presses are ignored.
     */
    public boolean bClosing = false;
    /**
     * Zero means the timeout window has not started; the next empty detection frame stamps the
     * current time.
     */
    public long scanStartTime = 0L;                    // 스캔 시작 타임
    /**
     * Bound to the looper of the thread that constructs the fragment; closeScanner posts
     * pendingRunnable on it.
     */
    public final Handler m_handler = new Handler();

    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Key events other than ACTION_DOWN are consumed without submitting, so a hardware
            // Enter submits once on press and not again on release.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
            submitBarcodeInput();

            // Returns true for key events and false for IME actions that have no event, which
            // leaves the default IME handling in place.
            return event != null;
        }
    };

    /**
     * Empty text shows a toast and refocuses the field; text over 250 characters shows a length
     * toast; otherwise it searches, hides the panel with isProcessing set, and restarts the
     * preview. If searchBarcode then rejects the byte length, its posted toast runnable runs after
     * hideKeyboardInput and clears isProcessing again.
     */
    public final void submitBarcodeInput() {
        if(barcodeEdit.getEditableText().toString().isEmpty() == true){
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_input_error), 3000L);
            barcodeEdit.requestFocus();
        }else if(barcodeEdit.getEditableText().toString().length() > BARCODE_MAX_LENGTH ) {
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_length_error), 3000L);
        } else {
            String barcodeStr = barcodeEdit.getEditableText().toString();
            searchBarcode(barcodeStr);
            hideKeyboardInput(false);
            startCamera();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_style_barcode, container, false);

        // Without an activity the bare layout is returned and initView is skipped, so every view
        // field stays null.
        if (getActivity() == null) {
            return rootView;
        }
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens for the typed-input
        // panel.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        // Read by onClick before the torch is toggled; devices without a flash only get a toast.
        flashSupported = SsgApplication.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        rootView.requestFocus();
        initView(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set before the base implementation runs, so the base class already sees the flag during
        // its own onActivityCreated.
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }
        // Relies on cameraContainer, which initView filled in during onCreateView.
        setupCamera();
    }

    @Override
    public void onResume() {
        // Restarts the timeout window so time spent paused does not count toward the scan timeout.
        scanStartTime = 0;
        keepScreenOn();
        super.onResume();
    }

    @Override
    public void onPause() {
        releaseKeepScreenOn();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Exceptions from releasing are printed and swallowed so super.onDestroy always runs.
        try {
            Logger.d(tag, "onDestroy()");

            if (cameraSource != null) {
                cameraSource.release();
                cameraSource = null;
            }

            if (barcodeDetector != null) {
                barcodeDetector.release();
                barcodeDetector = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    public final void releaseKeepScreenOn() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void keepScreenOn() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The preview size is cached in TutorialPrefs; only when nothing is cached does it open the
     * back camera briefly to choose a size from its supported list and store it.
     */
    public final void setupCamera() {
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        Camera.Size optimalPreviewSize = TutorialPrefs.getPreviewSize();

        if (optimalPreviewSize == null) {
            // With no cameras it returns before creating the surface, detector or source, leaving
            // cameraSource null so startCamera and setTorch do nothing.
            if (Camera.getNumberOfCameras() == 0) {
                return;
            }
            int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera camera = Camera.open(facing);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null || parameters.getPreviewSize() == null) {
                return;
            }
            int viewWidth = TutorialPrefs.getViewWidth(getActivity());
            int viewHeight = TutorialPrefs.getViewHeight(getActivity());
            optimalPreviewSize = TutorialPrefs.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), parameters.getPreviewSize(), null, viewHeight, viewWidth);

            TutorialPrefs.setPreviewSize(optimalPreviewSize);

            // The probe camera is released so that CameraSource can open the device later.
            camera.release();
        }

        // Re-read from the cache so both branches continue with the same stored size.
        optimalPreviewSize = TutorialPrefs.getPreviewSize();
        int width = optimalPreviewSize.width;
        int height = optimalPreviewSize.height;
        cameraSurface = new SurfaceView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        cameraContainer.addView(cameraSurface, layoutParams);

        // Built with no format restriction, so the detector reports every barcode format it
        // supports.
        barcodeDetector = new BarcodeDetector.Builder(getContext()).build();
        // Requests the back camera at 20 fps with autofocus and the cached size as the preview
        // size.
        cameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(20.0f)
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true)
                .build();
        // surfaceCreated starts the preview only with camera permission, a live fragment and an
        // existing source. When the inherited entryScreen flag is set, the first creation clears
        // it and skips the start, leaving it to another call such as onStartAniEnd.
        cameraSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int inf, int w, int h) {
                Logger.d(tag, "surfaceChanged() w:" + w + " ,h:" + h);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Logger.d(tag, "surfaceCreated()");

                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (getActivity() == null || isRemoving() || !isAdded()) {
                    return;
                }

                if (cameraSource == null) {
                    return;
                }

                if (entryScreen) {
                    entryScreen = false;
                    Logger.d(tag, "skip camera start()");
                } else {
                    startCamera();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Logger.d(tag, "surfaceDestroyed()");

                // Stops the preview whenever the surface goes away; surfaceCreated starts it again
                // when the surface returns.
                cameraSource.stop();
            }
        });

        // The vision library calls this processor from its own worker thread, which is why UI work
        // below is moved through runOnUiThread or View.post.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                Logger.d(tag, "BarcodeDetector Processor Released");
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {

                // Frames are dropped while closing, while a result is pending, while a failure
                // dialog is up, or while the input panel is open.
                if (getActivity() == null
                        || bClosing
                        || isProcessing
                        || isScanFailed
                        || isKeyboardOn)
                    return;

                // 바코드 추출 결과 바코드가 없던 있던 이하 코드는 진입하게 됨. (바코드 없을 경우 0)
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // When several codes are in one frame, only the displayValue of the first entry is
                // used.
                if (barcodes.size() != 0) {
                    String strBarcode = barcodes.valueAt(0).displayValue;

                    processDetectedBarcode(strBarcode);
                } else {
                    // Example: the first empty frame at t=1000 stamps scanStartTime; a later empty
                    // frame at t=13001 gives a delta of 12001, which is over 12000, so the dialog
                    // is posted. Later posts return early in showFailScanDialog2 once isScanFailed
                    // is set.
                    long now = System.currentTimeMillis();
                    if(scanStartTime == 0) {
                        scanStartTime = now;
                        return;
                    }

                    long delta = now - scanStartTime;
                    if(delta > MAX_SCAN_TIME_OUT) {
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

    public void processDetectedBarcode(final String barcode) {
        if (getActivity() == null || isRemoving()
                || !isAdded()
                || bClosing             // 바코드 화면이 닫히는 중이거나 지연중인 경우
                || isProcessing         // 바코드 결과가 처리되는 중이 경우
                || isScanFailed         // 바코드 스캔에 실패한 경우
                || isKeyboardOn)        // 바코드 입력 화면이 열린 경우
        {
            return;
        }

        // Set before routing so frames arriving during the lookup are dropped by the guard above.
        isProcessing = true;

        // Only "%26" is turned back into "&"; for example "a=1%26b=2" becomes "a=1&b=2", and other
        // percent escapes are left as they are.
        String tmpBarcode = barcode.replace("%26","&");

        // 바코드 URL 처리
        if(URLUtil.isNetworkUrl(tmpBarcode) && WhiteDomainCheckerKt.isWhiteDomain(tmpBarcode)) {
            btnKeyboard.post(new Runnable() {
                @Override
                public void run() {
                    openUrlOnClose(tmpBarcode);
                }
            });
        } else if (tmpBarcode.length() == SUPERSHOP_PROD_BARCODE_LEN) {
            // Posted to the main thread because searchBarcodeAndOpen changes views through
            // closeScanner.
            btnKeyboard.post(new Runnable() {
                @Override
                public void run() {
                    searchBarcodeAndOpen(tmpBarcode);
                }
            });
        } else {
            // Called straight from the detector thread; searchBarcode moves its own UI work onto
            // the main thread.
            searchBarcode(tmpBarcode);
        }
    }

    /**
     * Closes the scanner first and runs the lookup from the posted pendingRunnable. When the
     * result arrives, the parent is asked to close, and inside that close callback, on the UI
     * thread, it opens the first item's link or shows a not-found dialog whose OK clears
     * isScanFailed and isProcessing.
     */
    public final void searchBarcodeAndOpen(String barcode) {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || isRemoving()) {
                    return;
                }

                BarcodeSearchManager.getInstance(new BarcodeSearchManager.SearchCallback() {
                    @Override
                    public void onResult(SearchBarcodeData2 result) {
                        if (SsgApplication.sActivityContext == null
                                || getActivity() == null || isRemoving()
                                || !FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {

                            return;
                        }

                        parentFragment.onClose(new StyleCloseListener() {
                            @Override
                            public void onStyleClose() {
                                SsgApplication.sActivityContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if( result == null ){
                                            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_net_error), 3000L);
                                        } else {
                                            if (result.getItemList().size() > 0) {
                                                // Takes the link of the first item only, cast to
                                                // ItemUnit.
                                                String lnkd = ((ItemUnit) result.getItemList().get(0)).getItemLnkd();
                                                Uri uri = Uri.parse(lnkd);
                                                // When the link's ckwhere query value equals the
                                                // literal checked here, a native landing request
                                                // carrying the same parameter is sent for the
                                                // display mall's site before the link opens.
                                                String ckWhere = uri.getQueryParameter("ckwhere");
                                                if (!TextUtils.isEmpty(ckWhere) && ckWhere.equals("supershop")) {
                                                    // landing api 호출
                                                    RequestParams para = RequestParams.create();
                                                    para.put("ckwhere", "supershop");
                                                    new ReqNativeLanding().send(new BaseRequest.SiteParams(getDisplayMall().getSiteNo()), para);
                                                }

                                                UrlOpener.INSTANCE.openUrl(lnkd);
                                            } else {
                                                // No items: reset the timeout window and mark the
                                                // scan failed until the dialog is confirmed.
                                                scanStartTime = 0;
                                                isScanFailed = true;

                                                String msg =  getString(R.string.barcode_not_found_item);
                                                if( !TextUtils.isEmpty(result.getResultMsg()) ){
                                                    // Turns the literal two-character sequence
                                                    // backslash-n in the server message into real line
                                                    // breaks.
                                                    msg = result.getResultMsg().replace("\\n", "\n");          // msg 줄바꿈 적용
                                                }

                                                new CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                                                        .setMessage(msg)
                                                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                                                            isScanFailed = false;
                                                            isProcessing = false;
                                                        })
                                                        .show();
                                            }
                                        }

                                    }
                                });
                            }
                        });
                    }
                }).requestBarcodeSearch(barcode);
            }
        };
        // Posts the runnable set just above; closeScanner(false) keeps it instead of replacing it.
        closeScanner(false);
    }

    public final void openUrlOnClose(final String url) {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // Opens the URL only inside the parent's close callback, and only when
                // FragmentNavigator.isLive reports true.
                if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
                    parentFragment.onClose(new StyleCloseListener() {
                        @Override
                        public void onStyleClose() {
                            UrlOpener.INSTANCE.openUrl(url);
                        }
                    });
                }
            }
        };
        closeScanner(false);
    }

    public final void openSearchHomeOnClose() {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // Reached from the keyword-search button of the failure dialog; the search home is
                // added only when the navigator stack has no SearchHomeFragment, so a second copy
                // is never pushed.
                if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
                    parentFragment.onClose(new StyleCloseListener() {
                        @Override
                        public void onStyleClose() {
                            // 검색 홈이 스택에 없으면 추가
                            if (!FragmentNavigator.isExistInStack(SearchHomeFragment.class)) {
                                SearchHomeLauncher.Companion.addSearchHomeFragment(getDisplayMall());
                            }
                        }
                    });
                }
            }
        };
        closeScanner(false);
    }

    /**
     * Sets bClosing, hides the input panel with isProcessing set, and brings the parent's bottom
     * buttons back. The parameter shadows the field: with true, any stored navigation is replaced
     * by a plain parent close via onClose(null).
     */
    public final void closeScanner(boolean isAnimation) {

        bClosing = true;
        hideKeyboardInput(false);
        if( parentFragment != null && !parentFragment.getBottomsBtnsVisible() )
            parentFragment.setBomttomBtnsVisible(true);

        // Removes an earlier post of the same runnable so it cannot run twice.
        m_handler.removeCallbacks(pendingRunnable);
        if (isAnimation) {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null
                            || isRemoving() || !isAdded()
                            || getActivity().getSupportFragmentManager() == null) {
                        return;
                    }

                    if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
                        parentFragment.onClose(null);
                    }
                }
            };
        }
        // onCameraClick and onVoiceClick null pendingRunnable before calling here, so nothing is
        // posted and the close is left to the parent's fragment switch.
        if (pendingRunnable != null) {
            m_handler.post(pendingRunnable);
        }
    }

    /**
     * Validates, normalizes and requests a lookup. The result opens the first item's link, shows a
     * retry toast on a null result, or shows a failure dialog chosen by the barcode type.
     */
    public final void searchBarcode(String barcode) {
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        // byte length로 검증
        if(barcode.getBytes().length > BARCODE_MAX_LENGTH){
            btnKeyboard.post(new Runnable() {
                public void run() {
                    if (getActivity() == null || isRemoving() || !isAdded()) {
                        return;
                    }
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_length_error), 3000L);

                    // processing flag 처리
                    isProcessing = false;
                    scanStartTime = 0;
                }
            });

            return;
        }

        scanStartTime = 0;
        // 12자리 바코드 번호인경우 0 추가
        if (barcode.length() == 12) {
            barcode = String.format("0%s", barcode);
        }

        BarcodeSearchManager.getInstance(new BarcodeSearchManager.SearchCallback() {
            @Override
            public void onResult(SearchBarcodeData2 result) {
                if (getActivity() == null
                        || isRemoving()) {
                    return;
                }

                // The result goes through runOnUiThread, and the fragment state is checked again
                // there because it may have changed before the runnable runs.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (getActivity() == null || isRemoving() || !isAdded()) {
                            return;
                        }

                        if( result == null ){
                            // A null result is treated as a network error, which clears
                            // isProcessing so scanning can resume.
                            handleNetError(NET_TAG_BARCODE);
                        } else {
                            if (result.getItemList().size() > 0) {
                                String lnkd = ((ItemUnit) result.getItemList().get(0)).getItemLnkd();
                                Uri uri = Uri.parse(lnkd);
                                String ckWhere = uri.getQueryParameter("ckwhere");
                                if (!TextUtils.isEmpty(ckWhere) && ckWhere.equals("supershop")) {
                                    // landing api 호출
                                    RequestParams para = RequestParams.create();
                                    para.put("ckwhere", "supershop");
                                    new ReqNativeLanding().send(new BaseRequest.SiteParams(getDisplayMall().getSiteNo()), para);
                                }

                                // Closes the scanner and opens the link from the parent's close
                                // callback.
                                openLink(lnkd);

                            } else {
                                String strNotFound = getString(R.string.barcode_not_found_item);
                                if( !TextUtils.isEmpty(result.getResultMsg()) ){
                                    strNotFound = result.getResultMsg().replace("\\n", "\n");          // msg 줄바꿈 적용
                                }

                                // barcode type 확인
                                if( "ESL".equals(result.getBarcodeType()) ){          // ESL 제품

                                    scanStartTime = 0;
                                    isScanFailed = true;
                                    cameraSource.stop();
                                    new CustomAlertDialog.Builder(getFragmentActivity())
                                            .setMessage(strNotFound)
                                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                                if (parentFragment != null
                                                        && getActivity() != null
                                                        && !isRemoving()
                                                        && isAdded()) {
                                                    startCamera();
                                                    isScanFailed = false;
                                                    isProcessing = false;
                                                }
                                            })
                                            .show();
                                } else {
                                    showFailScanDialog2(strNotFound);
                                }
                            }
                        }
                    }
                });
            }
        }).requestBarcodeSearch(barcode);
    }

    public final void openLink(String link){
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
                    parentFragment.onClose(new StyleCloseListener() {
                        @Override
                        public void onStyleClose() {
                            UrlOpener.INSTANCE.openUrl(link);
                        }
                    });
                }
            }
        };
        closeScanner(false);
    }

    /**
     * Reaches the Camera held inside CameraSource by reflection, taking the first declared field
     * of type Camera, and sets torch or off flash mode on it. Returns true only when that field
     * holds a camera; before the source has started the field is null and the result is false.
     */
    public final boolean setTorch(boolean on) {
        if (cameraSource == null) {
            return false;
        }

        Field[] declaredFields = null;
        try {
            declaredFields = CameraSource.class.getDeclaredFields();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (declaredFields == null) {
            return false;
        }

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {

                        Camera.Parameters params = camera.getParameters();

                        if (on) {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }

                        camera.setParameters(params);
                        // Preview is restarted after the parameters change.
                        camera.startPreview();
                        return true;
                    }
                    return false;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return false;
    }

    public final void handleNetError(String tag) {
        if (tag.equals(NET_TAG_BARCODE)) {
            // Only when not closing: shows the retry toast and clears isProcessing and the timer,
            // so the next frame is scanned fresh.
            if (!bClosing
                    && getActivity() != null
                    && !isRemoving()
                    && isAdded()) {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.barcode_net_error_retry), 3000L);

                scanStartTime = 0;
                isProcessing = false;
            }
        }
    }

    /**
     * Returns at once while a failure is already shown; otherwise it stops the preview and sets
     * isScanFailed, so the detector gate drops frames until a button clears it.
     */
    public final void showFailScanDialog2(final String msg) {
        Logger.d(tag, "showFailScanDialog()");

        if (isScanFailed)
            return;

        cameraSource.stop();
        scanStartTime = 0;
        isScanFailed = true;

        StyleBarcodeFragment fragment = this;
        new CustomAlertDialog.Builder(getFragmentActivity())
                .setMessage(msg)
                .setPositiveButton(R.string.barcode_toast_search_by_keyword, (dialog, which) -> {
                    fragment.onRetryScanClick( dialog, which);
                })
                .setNegativeButton(R.string.close, (dialog, which) -> {
                    fragment.onKeyboardCloseClick(dialog, which);
                }).show();
    }

    private void onRetryScanClick(DialogInterface dialog, int which) {
        if (parentFragment == null
                || getActivity() == null
                || isRemoving()
                || !isAdded()) {
            return;
        }

        // Only isScanFailed is cleared here; isProcessing stays set while the screen closes toward
        // the search home.
        isScanFailed = false;
        openSearchHomeOnClose();
    }

    private void onKeyboardCloseClick(DialogInterface dialog, int which) {
        if (parentFragment == null
                || getActivity() == null
                || isRemoving()
                || !isAdded()) {
            return;
        }

        // Nothing is restarted while the typed-input panel is showing.
        if( barcodeLayout.getVisibility() == View.VISIBLE ) return;

        // 카메라 재시작
        startCamera();
        // The flags are cleared one second after the restart, so frames in that first second are
        // still dropped by the detector gate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRemoving() || !isAdded()) {
                    return;
                }

                isScanFailed = false;
                isProcessing = false;
            }
        }, 1000);

    }

    /**
     * Returns without starting when camera permission is missing or setup has not built the source
     * and surface; an IOException from start is printed and the preview stays off.
     */
    public final void startCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (cameraSource == null || cameraSurface == null) {
            return;
        }

        try {
            cameraSource.start(cameraSurface.getHolder());
            // restore flash state
            if(btnFlash.isSelected() == true ){
                setTorch(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns if the panel is already visible; otherwise it resets the timer, hides the parent's
     * bottom buttons and fades the panel in. isKeyboardOn makes the detector drop frames, and the
     * field is cleared for new input.
     */
    public final void showKeyboardInput() {
        if (barcodeLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        scanStartTime = 0;
        parentFragment.setBomttomBtnsVisible(false);
        btnKeyboard.setSelected(true);
        txtKeyboard.setText(R.string.style_keyboard_entering);
        barcodeLayout.setVisibility(View.VISIBLE);
        barcodeLayout.setAlpha(1.0f);
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 1.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(barcodeLayout, pvh);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(50);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
        isKeyboardOn = true;
        KeyboardUtils.show(getActivity());
        barcodeEdit.requestFocus();
        barcodeEdit.setText("");
        barcodeEdit.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
            }
        });
    }

    public final void hideKeyboardInput(boolean startCamera) {
        // With true, isProcessing is cleared and scanning resumes; with false it stays set because
        // a search or close follows. These flags are applied before the visibility check, so they
        // change even when the panel is already GONE.
        isProcessing = !startCamera;
        isKeyboardOn = false;
        scanStartTime = 0;
        // initView leaves the panel INVISIBLE, not GONE, so even the first hide runs the fade.
        if (barcodeLayout.getVisibility() == View.GONE)
            return;

        btnKeyboard.setSelected(false);
        txtKeyboard.setText(R.string.style_keyboard_input);
        barcodeLayout.setAlpha(0.0f);
        PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 0.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(barcodeLayout, pvh);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(200);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                // Only when the fade ends is the panel set GONE and the parent's bottom buttons
                // shown.
                barcodeLayout.setVisibility(View.GONE);
                parentFragment.setBomttomBtnsVisible(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
        KeyboardUtils.hide(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored without a parent or while the parent reports clicks disabled; each
        // branch then passes a block time to the parent.
        if (parentFragment == null) {
            return;
        }

        if (!parentFragment.getClickEnable()) {
            return;
        }

        int vid = v.getId();
        if (vid == R.id.btnClose) {
            if (bClosing)
                return;

            sendTextLog("00213_000000782", "닫기");

            parentFragment.setKeyBlockTime(0);

            // With true, closeScanner replaces any stored navigation with a plain parent close.
            closeScanner(true);
        } else if (vid == R.id.btnKeyboard) {
            parentFragment.setKeyBlockTime(300);
            toggleKeyboardInput();
        } else if (vid == R.id.btnFlash) {
            sendTextLog("00213_000000782", "플래시");
            if (!flashSupported) {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.dont_use_flash), 3000L);
                return;
            } else {
                parentFragment.setKeyBlockTime(300);
                // The selected state is toggled before the torch call because startCamera reads it
                // later to restore the torch.
                boolean selected = !v.isSelected();
                v.setSelected(selected);
                setTorch(selected);
            }
        } else if (vid == R.id.btn_barcode_cancel) {
            parentFragment.setKeyBlockTime(300);
            // Hiding with true clears isProcessing before the preview restarts.
            hideKeyboardInput(true);
            startCamera();

            sendTextLog("00213_000000782", "바코드취소");
        } else if (vid == R.id.btn_barcode_ok) {
            parentFragment.setKeyBlockTime(300);

            submitBarcodeInput();

            sendTextLog("00213_000000782", "바코드선택");
        }
    }

    public boolean flashSupported = false;

    /**
     * The focus window is a 180dp square centered horizontally; its top is 60dp on views at most
     * 400dp tall and 180dp otherwise. Example: if 180dp is 540px on a 1080px-wide view, then
     * left=270, right=810, and bottom=top+540.
     */
    public final void initView(View view) {
        cameraContainer = view.findViewById(R.id.cameraContainer);

        View btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        FrameLayout layoutDimFocus = view.findViewById(R.id.layoutDimFocus);
        FocusTransparentRectView transparentRectView = new FocusTransparentRectView(getContext());
        final int viewWidth = TutorialPrefs.getViewWidth(getActivity());
        int viewHeight = TutorialPrefs.getViewHeight(getActivity());
        final boolean miniFlag = viewHeight <= ViewUtils.dpToPx(SsgApplication.getContext(), 400);
        int width = ViewUtils.dpToPx(SsgApplication.getContext(), 180);
        int left = (viewWidth - width) / 2;
        int right = left + width;
        int top = ViewUtils.dpToPx(SsgApplication.getContext(), miniFlag ? 60 : 180);
        int bottom = top + width;
        transparentRectView.setTransParentRect(new Rect(left, top, right, bottom));
        transparentRectView.setBgColor(0x4C000000);
        layoutDimFocus.addView(transparentRectView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View imgFocus = view.findViewById(R.id.imgFocus);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgFocus.getLayoutParams();
        // The focus image's top margin matches the top edge of the transparent window.
        params.topMargin = top;
        imgFocus.setLayoutParams(params);

        btnFlash = view.findViewById(R.id.btnFlash);
        btnFlash.setOnClickListener(this);

        barcodeLayout = view.findViewById(R.id.layoutBarcode);
        // Starts INVISIBLE, which showKeyboardInput treats as hidden and hideKeyboardInput does
        // not treat as GONE.
        barcodeLayout.setVisibility(View.INVISIBLE);

        btnKeyboard = view.findViewById(R.id.btnKeyboard);
        btnKeyboard.setOnClickListener(this);
        txtKeyboard = view.findViewById(R.id.textKeyboard);
        view.findViewById(R.id.btn_barcode_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_barcode_ok).setOnClickListener(this);

        barcodeEdit = view.findViewById(R.id.edit_barcode);
        barcodeEdit.setOnEditorActionListener(editorActionListener);
    }

    /**
     * Ignored during a fade. Showing the panel stops the preview first; hiding it restarts the
     * preview with isProcessing cleared.
     */
    public final void toggleKeyboardInput() {
        if (isAnimation) {
            return;
        }

        boolean isKeyboardVisible = barcodeLayout.getVisibility() == View.VISIBLE;
        if (isKeyboardVisible) {
            hideKeyboardInput(true);
            startCamera();
        } else {
            sendTextLog("00213_000000782", "직접입력");
            cameraSource.stop();
            showKeyboardInput();
        }
    }

    @Override
    public void goBack() {
        // Back first closes an open input panel; otherwise it closes the scanner with a plain
        // parent close. When already closing it returns without calling super.goBack.
        if (!isAnimation && barcodeLayout.getVisibility() == View.VISIBLE) {
            hideKeyboardInput(true);
            startCamera();
        } else {
            if (bClosing) {
                return;
            }

            parentFragment.setKeyBlockTime(0);
            closeScanner(true);
        }

        super.goBack();
    }

    @Override
    public void onStartAniEnd() {
        Logger.d(tag, "onStartAniEnd()");
        startCamera();
    }

    @Override
    public void onCameraClick(boolean isHome) {
        // Drops any stored navigation so closeScanner posts nothing, then passes index 0 to
        // setStyleFragment.
        super.onCameraClick(isHome);

        sendTextLog("00213_000000782", "ACME렌즈");

        parentFragment.setKeyBlockTime(500);
        pendingRunnable = null;
        closeScanner(false);
        parentFragment.setStyleFragment(0, false);
    }

    @Override
    public void onBarcodeClick(boolean isHome) {
        super.onBarcodeClick(isHome);

        // Logged only when the click did not come from home.
        if (!isHome)
            sendTextLog("00213_000000782", "QR바코드");
    }

    @Override
    public void onVoiceClick(boolean isHome) {
        // Same sequence as onCameraClick, but passes index 2 to setStyleFragment.
        super.onVoiceClick(isHome);
        sendTextLog("00213_000000782", "음성검색");
        parentFragment.setKeyBlockTime(500);
        pendingRunnable = null;
        closeScanner(false);
        parentFragment.setStyleFragment(2, false);
    }
}
