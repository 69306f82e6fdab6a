/*
 * Drives the startup splash screen: it shows a background image, starts setup in SplashViewModel
 * and reports progress to the host through SplashListener. Two events feed one bit mask,
 * completeFlags. A successful setup result, or the update screen returning, adds 1 through
 * proceedToNext. The first display of the background adds 16 through applyStep in onCreateView.
 * When both bits are set, the listener is told that landing can proceed. Setup results come
 * through an observer added in onViewCreated and are handled on the view's message queue, where
 * failures are routed by error type to dialogs, a toast, the update screen or a restart.
 */
package com.minolio.splash.view;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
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
import androidx.lifecycle.ViewModelProvider;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.milelia.update.UpdatePopupActivity;
import com.minolio.splash.viewmodel.SplashViewModel;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import unnamed.AlertDialogBuilder;
import unnamed.AnimationHost;
import unnamed.AnimationMutex;
import unnamed.ConfigManager2;
import unnamed.DensityUtils;
import unnamed.MallManager;
import unnamed.ScreenNavigator;
import unnamed.SetupData;
import unnamed.SplashImageManager;
import unnamed.StaticDataHolder;
import unnamed.StringResourceIds;
import unnamed.ToastManager;

/**
 * 스플래시
 */
public abstract class SplashFragment extends BaseFragment implements AnimationHost {
    /**
     * Created in onCreate only when arguments exist, and stays null otherwise; onViewCreated
     * checks for that before it observes.
     */
    public SplashViewModel viewModel;
    // 1: 네트워크 완료, 16: 랜딩 가능, 17: 모두 완료
    public int completeFlags = 0;
    /**
     * Set in onCreate when the hosting context implements SplashListener; every progress and exit
     * callback in this class goes through it.
     */
    public SplashListener listener;

    /**
     * Builds the arguments from the bundle for the current package mall and nests the caller's
     * extras under "EXTRA_KEY_BUNDLE" when given. onCreate removes the splash at once if the
     * fragment has no arguments.
     */
    public static Bundle createArguments(Bundle extras) {
        Bundle bundle = createBundle(MallManager.getPackageMall());
        if (extras != null) {
            bundle.putBundle("EXTRA_KEY_BUNDLE", extras);
        }
        return bundle;
    }

    /**
     * Maps the error type to one response: types 1, 2 and 5 show the network error dialog, and 3
     * shows the server's message unless the emergency popup is up. Types 1001 to 1003 show the
     * retry dialog, 1005 shows the message with an exit button and 1006 opens the update screen.
     * Type 1004 and any unlisted type carry on as a success. Nothing happens once the fragment has
     * no context.
     */
    public final void handleError(SetupData.ErrorInfo errorInfo) {
        if (getContext() == null) {
            return;
        }
        switch (errorInfo.getErrorType()) {
            case 1:
            case 2:
            case 5:
                showNetworkErrorDialog();
                break;
            case 3:
                if (!ConfigManager2.getEmergencyPopup().isActive()) {
                    showErrorDialog(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), errorInfo.getAction(), errorInfo.getActionUrl());
                }
                break;
            case 1001:
            case 1002:
            case 1003:
                showNetworkRetryDialog();
                break;
            case 1004:
                showToast(getContext().getString(StringResourceIds.fail_auto_login));
                // A failed auto-login does not stop startup: the user sees a toast and the splash
                // continues as if setup succeeded.
                proceedToNext(true);
                break;
            case 1005:
                String errorMessage = errorInfo.getErrorMessage();
                showMessageDialog(errorMessage);
                break;
            case 1006:
                String apiDesc = "";
                String updateFlag = "";
                // The tag is read as a String[] with the API description at index 0 and the update
                // flag at index 1; any other tag opens the update screen with two empty strings.
                if (errorInfo.getTag() != null && errorInfo.getTag() instanceof String[]) {
                    apiDesc = ((String[]) errorInfo.getTag())[0];
                    updateFlag = ((String[]) errorInfo.getTag())[1];
                }
                openUpdatePopup(apiDesc, updateFlag);
                break;
            default:
                proceedToNext(true);
                break;
        }
    }

    /**
     * Success records the network step; failure goes to handleError.
     */
    public final void handleSetupResult(SetupData result) {
        if (result.isSuccess()) {
            proceedToNext(true);
        } else {
            handleError(result.getErrorInfo());
        }
    }

    /**
     * Defers handling to the view's message queue; results that arrive after the fragment is
     * detached or its view is gone are dropped.
     */
    public final void postSetupResult(final SetupData result) {
        if (!isAdded() || getView() == null) {
            return;
        }
        getView().post(() -> handleSetupResult(result));
    }

    /**
     * Bound to the view lifecycle, so a re-created view subscribes again from onViewCreated.
     */
    public final void observeSetup() {
        viewModel.getSetupData().observe(getViewLifecycleOwner(), this::postSetupResult);
    }

    /**
     * With true, records the network step; with false, asks the host to finish the app. While the
     * emergency popup is active, both are skipped and the splash stays as it is.
     */
    public final void proceedToNext(boolean success) {
        if (ConfigManager2.getEmergencyPopup().isActive()) {
            return;
        }
        if (success) {
            applyStep(1);
        } else {
            listener.onFinishAppOnSplash();
        }
    }

    /**
     * Once the mask reaches 17 (1 | 16), it is frozen, and further steps cannot change it.
     */
    public final void mergeFlag(int step) {
        if (completeFlags == 17) {
            return;
        }
        completeFlags |= step;
    }

    /**
     * Example: applyStep(16) from onCreateView gives 16 with no callback. A later applyStep(1)
     * fires onCompletedNetOnSplash, makes the mask 17 and fires onCompletedLandingOnSplash. The
     * reverse order gives the same two callbacks.
     */
    public final void applyStep(int step) {
        // While the static data is invalid, the bit is recorded with no callback; if step 1 lands
        // here, onCompletedNetOnSplash is not sent for it.
        if (!StaticDataHolder.isDataValid()) {
            mergeFlag(step);
            return;
        }
        if (step == 1) {
            listener.onCompletedNetOnSplash();
        }
        mergeFlag(step);
        // Any later applyStep also fires onCompletedLandingOnSplash again, because the mask stays
        // at 17.
        if (completeFlags == 17) {
            listener.onCompletedLandingOnSplash();
        }
    }

    /**
     * Request code 2000 is the one onActivityResult checks; the two strings travel as the popup's
     * extras.
     */
    public final void openUpdatePopup(String updateApiDesc, String updateFlag) {
        Intent intent = new Intent(getContext(), UpdatePopupActivity.class);
        intent.putExtra("UPDATE_API_DESC", updateApiDesc);
        intent.putExtra("UPDATE_FLAG", updateFlag);
        startActivityForResult(intent, 2000);
    }

    /**
     * Does nothing if the activity is gone or finishing.
     */
    public final void showErrorDialog(String code, String msg, String action, String url) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        // For PAGE_MOVE, the activity's own intent extras are replaced with a deep-link type and
        // the target URL, so any later read of that intent sees the URL in place of its original
        // extras.
        if ("PAGE_MOVE".equals(action)) {
            // 페이지 이동 처리..
            Bundle pageInfo = new Bundle();
            pageInfo.putInt("dl_type", 1002);
            pageInfo.putString("dl_url", url);
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                intent.replaceExtras(pageInfo);
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            // With a message, the restart waits for the user's OK.
            new AlertDialogBuilder(getActivity())
                    .setMessage(msg)
                    .setPositiveButton(StringResourceIds.ok, (dialog, which) -> onRestartConfirmed(dialog, which))
                    .show();
        } else if (!"PAGE_MOVE".equals(action)) {
            // Without a message, a non-page-move error restarts at once; a page-move error with no
            // message only keeps the rewritten intent.
            viewModel.restartFromInfo1();
        }
    }

    public final void onRestartConfirmed(DialogInterface dialog, int which) {
        viewModel.restartFromInfo1();
    }

    /**
     * Built on the application's shared activity context, not this fragment's activity.
     */
    public final void showMessageDialog(String msg) {
        new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setMessage(msg)
                .setPositiveButton(StringResourceIds.ok, (dialog, which) -> onRetryExitConfirmed(dialog, which))
                .show();
    }

    /**
     * The message, retry and network dialogs each end in proceedToNext(false), which reaches
     * onFinishAppOnSplash unless the emergency popup is active.
     */
    public final void onRetryExitConfirmed(DialogInterface dialog, int which) {
        proceedToNext(false);
    }

    public final void showNetworkRetryDialog() {
        new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setTitle(StringResourceIds.notification)
                .setMessage(StringResourceIds.network_error_msg_02)
                .setPositiveButton(StringResourceIds.finish_app, (dialog, which) -> onFinishAppConfirmed(dialog, which))
                .show();
    }

    public final void onFinishAppConfirmed(DialogInterface dialog, int which) {
        proceedToNext(false);
    }

    public final void showNetworkErrorDialog() {
        new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setTitle(StringResourceIds.network_error)
                .setMessage(StringResourceIds.network_error_msg_01)
                .setPositiveButton(StringResourceIds.finish_app, (dialog, which) -> onNetworkExitConfirmed(dialog, which))
                .show();
    }

    public final void onNetworkExitConfirmed(DialogInterface dialog, int which) {
        proceedToNext(false);
    }

    /**
     * Raw completion mask: 0, 1, 16 or 17.
     */
    public int getStatus() {
        return this.completeFlags;
    }

    public final void showToast(String msg) {
        ToastManager.show(msg);
    }

    public boolean isCompleteAll() {
        return this.completeFlags == 17;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the update screen's result is handled here: result code 1000 continues startup, and
        // any other code does nothing.
        if (requestCode == 2000) {
            if (resultCode == 1000) {
                proceedToNext(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the splash is removed from its parent view, and no view model or
        // listener is set up.
        if (getArguments() == null) {
            ScreenNavigator.removeSplashParentView(getFragmentActivity());
            return;
        }

        if (getContext() instanceof SplashListener) {
            listener = (SplashListener) getContext();
        }

        // Setup starts when the fragment is created, before the view exists; results are handled
        // only once onViewCreated subscribes.
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.startSetup();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animation) {}

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reads the activity theme's window background for the fallback image; the typed array is
        // recycled straight after.
        TypedArray a = SsgApplication.sActivityContext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resId = a.getResourceId(0, 0);
        a.recycle();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // background image...
        final String savedFile = SplashImageManager.loadValidSplashImageSavedFilePath();
        File fileBg = null;
        if (!TextUtils.isEmpty(savedFile)) {
            fileBg = new File(savedFile);
        }

        int delayTime = 0;
        float ratio = DensityUtils.getRatio(getContext());

        final ImageView imageView = new ImageView(SsgApplication.sActivityContext);
        imageView.setLayoutParams(params);
        // The saved image is used only when the density ratio is at most 0.8 and the file exists;
        // otherwise the theme background is stretched to fill. Example: a ratio of 0.75 with an
        // existing file gives the saved image, center-cropped, with a 500 ms hold.
        if (ratio <= 0.8f && fileBg != null && fileBg.exists()) {
            imageView.setImageURI(Uri.fromFile(fileBg));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            delayTime = 500;
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setOnClickListener(null);
        // Negative top padding shifts the drawn image up by the status bar height.
        imageView.setPadding(0, -DensityUtils.getStatusBarHeight(SsgApplication.getContext()), 0, 0);

        if (delayTime > 0) {
            final int fDelay = delayTime;
            // The landing bit for the saved image waits until 500 ms after the image is first
            // about to draw. The listener removes itself so this happens once, and returning false
            // skips that first draw pass.
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyStep(16);
                        }
                    }, fDelay);
                    return false;
                }
            });
        } else {
            // With the theme background, the landing bit is set right away, during view creation.
            applyStep(16);
        }

        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is null only when onCreate returned early because the arguments were missing.
        if (viewModel != null) {
            observeSetup();
        }
    }

    /**
     * Implemented by the host activity; onCreate picks it up from the context.
     */
    public interface SplashListener {
        // 네트워크 설정이 완료되면 불린다.
        void onCompletedNetOnSplash();

        // 랜딩뷰가 노출할 수 있는 시점에 불린다.
        void onCompletedLandingOnSplash();

        // 종료를 원하면 불린다.
        void onFinishAppOnSplash();
    }

}
