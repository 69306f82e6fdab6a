/*
 * Hosts the style-search screen, which swaps one of four child fragments (camera, barcode, voice
 * or picture upload) into a single container and keeps the bottom tab buttons in step with it.
 * newInstance stores the mode and search data in fields. onCreate makes sure the arguments carry a
 * display mall, onCreateView binds the views, and onViewCreated sets viewReady and builds the
 * first child through setStyleFragment. Tab clicks are throttled, need a camera and the right
 * runtime permissions, and are then forwarded to currentFragment. A shared handler hides the
 * key-intercept view and the tutorial after delays, and event-bus registration spans onAttach to
 * onDetach.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.base.presentation.BaseFragment;

import java.util.List;

import kotlin.Unit;

import unnamed.AppEventBus;
import unnamed.LogUtil;
import unnamed.EventTag;
import unnamed.CameraChecker;
import kr.co.minolio.R;
import unnamed.BundleDisplayMall;
import unnamed.MallManager;
import unnamed.FragmentNavigator;
import unnamed.ViewIds;
import unnamed.Layouts;
import unnamed.PermissionHelper;
import unnamed.PermissionRegistry;
import unnamed.StyleCloseListener;
import unnamed.TutorialPrefs;

public class StyleLenseMainFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Mode values choose the child class in setStyleFragment; any other value leaves the fragment
     * null, so only the error log runs.
     */
    public final static int MODE_CAMERA = 0;
    public final static int MODE_BARCODE = 1;
    public static final int MODE_VOICE = 2;
    public final static int MODE_UPLOAD = 3;
    public final String logTag = getClass().getSimpleName();
    /**
     * Bound in onCreateView; they stay null if that method returns early because no activity is
     * attached.
     */
    public View rootView, blackBackground, keyInterceptView, bottomBtnsLayout, cameraBtn;
    public TextView barcodeText, cameraText, voiceText;
    public View voiceBtn;
    public View barcodeBtn;
    public View barcodeLayout, cameraLayout, voiceLayout;
    /**
     * Set true in onViewCreated and false in onDestroy; clicks and handler messages are ignored
     * while it is false.
     */
    public boolean viewReady = false;
    /**
     * Time of the last accepted click, used by getClickEnable for its 1000 ms window.
     */
    public long lastClickTime = 0L;
    public final int MSG_KEY_BLOCK_RELEASE = 100;
    public final int MSG_TUTORIAL_HIDE = 200;
    /**
     * Set by setStyleFragment and set to null in onDestroy, so the delayed permission callbacks
     * check it for null.
     */
    public StyleLenseBaseFragment currentFragment;
    /**
     * Read in onCreateView for the black background and in onViewCreated for the first child;
     * setStyleFragment overwrites it.
     */
    public int mode;
    /**
     * Handed to the upload child through setEditData; it may be null when newInstance was given
     * none.
     */
    public StyleSearch styleSearch;
    public View tutorialLayout, closeTutorialBtn;


    @Override
    public boolean isRemoveAsGroup(){
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container here; the framework adds the returned view itself.
        rootView = inflater.inflate(Layouts.fragment_style_lense_main, container, false);

        if (getActivity() == null) {
            return rootView;
        }

        blackBackground = rootView.findViewById(ViewIds.blackBg);

        keyInterceptView = rootView.findViewById(ViewIds.viewKeyIntercept);

        bottomBtnsLayout = rootView.findViewById(ViewIds.layoutBottomBtns);

        cameraBtn = rootView.findViewById(ViewIds.btnCamera);
        cameraBtn.setOnClickListener(this);

        voiceBtn = rootView.findViewById(ViewIds.btnVoice);
        voiceBtn.setOnClickListener(this);

        barcodeBtn = rootView.findViewById(ViewIds.btnBarcode);
        barcodeBtn.setOnClickListener(this);

        barcodeLayout = rootView.findViewById(ViewIds.layoutBarcode);
        cameraLayout = rootView.findViewById(ViewIds.layoutCamera);
        voiceLayout = rootView.findViewById(ViewIds.layoutVoice);

        barcodeText = rootView.findViewById(ViewIds.txtBarcode);
        cameraText = rootView.findViewById(ViewIds.txtCamera);
        voiceText = rootView.findViewById(ViewIds.txtVoice);

        tutorialLayout = rootView.findViewById(ViewIds.layoutTutorial);
        tutorialLayout.setOnClickListener(this);
        closeTutorialBtn = rootView.findViewById(ViewIds.closeTutorial);
        closeTutorialBtn.setOnClickListener(this);

        // Only barcode mode shows the black background at creation, and nothing in this class
        // hides it again.
        if (mode == MODE_BARCODE) {
            blackBackground.setVisibility(View.VISIBLE);
        }

        setVisibleBottomBtns();

        return rootView;
    }

    /**
     * A click is accepted only once the view is ready and still attached, and at least 1000 ms
     * after the last accepted click. Example: accepted at 10,000, then a tap at 10,800 fails
     * because 10,000 > 9,800, while a tap at 11,100 passes and stores 11,100. Rejected taps do not
     * move the timestamp.
     */
    public boolean getClickEnable() {
        if (viewReady == false || getActivity() == null || isRemoving() || !isAdded()) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        if (lastClickTime > currentTime - 1000) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    @Override
    public void onClick(View v) {

        // The throttle also covers the tutorial dismiss clicks, not only the mode buttons.
        if (getClickEnable() == false) {
            return;
        }

        if (v.getId() == ViewIds.btnVoice) {

            // All three mode buttons need a camera on the device, including voice.
            if (CameraChecker.checkHasAnyCamera() == false) {
                return;
            }

            // When voice is already shown, the child gets true and no permission check runs.
            if (currentFragment instanceof StyleGoogleVoiceSearchFragment) {
                // 이미 음성인식화면인 상태라면
                currentFragment.onVoiceClick(true);
            } else {
                String[] permis;

                // On API 33 and up the set adds media-read permissions, on API 30–32 it is only
                // camera and audio, and below 30 it adds external-storage write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 33
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 30
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                } else {
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                // All permissions are already held, so the request is forwarded at once.
                if (PermissionHelper.hasPermissions(permis)) {
                    currentFragment.onVoiceClick(false);
                } else {
                    final String[] finalPermis = permis;
                    // The callback checks the full set again, because grantedPermissions may hold
                    // only part of it. The forward happens only when every permission is held, and
                    // it is posted 200 ms later on the main looper.
                    PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (PermissionHelper.hasPermissions(finalPermis)) {

                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The fragment may have been removed or detached during
                                        // the 200 ms delay.
                                        if (getActivity() == null || isRemoving() || !isAdded()) {
                                            return;
                                        }

                                        // onDestroy may have cleared currentFragment before the
                                        // posted task runs.
                                        if (currentFragment != null)
                                            currentFragment.onVoiceClick(false);
                                    }
                                }, 200);

                            }
                        }
                    }, this, 1012, permis);
                }
            }
        } else if (v.getId() == ViewIds.btnBarcode) {

            // Same flow as voice, but the permission sets have no RECORD_AUDIO.
            if (CameraChecker.checkHasAnyCamera() == false) {
                return;
            }

            // When barcode is already shown, the child gets true instead of going through the
            // permission path.
            if (currentFragment instanceof StyleBarcodeFragment) {
                // 이미 바코드 화면인 상태라면
                currentFragment.onBarcodeClick(true);
            } else {

                String[] permis;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permis = new String[]{Manifest.permission.CAMERA};
                } else {
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                if (PermissionHelper.hasPermissions(permis)) {
                    currentFragment.onBarcodeClick(false);
                } else {
                    final String[] finalPermis = permis;
                    PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (PermissionHelper.hasPermissions(finalPermis)) {

                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (getActivity() == null || isRemoving() || !isAdded()) {
                                            return;
                                        }

                                        if (currentFragment != null)
                                            currentFragment.onBarcodeClick(false);
                                    }
                                }, 200);
                            }
                        }
                    }, this, 1012, permis);
                }
            }

        } else if (v.getId() == ViewIds.btnCamera) {

            if (CameraChecker.checkHasAnyCamera() == false) {
                return;
            }

            // Unlike voice and barcode, the already-shown case passes false, the same value the
            // permission path uses.
            if (currentFragment instanceof StyleCameraFragment) {
                // 이미 카메라 화면인 상태라면
                currentFragment.onCameraClick(false);

            } else {

                String[] permis;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permis = new String[]{Manifest.permission.CAMERA};
                } else {
                    permis = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                if (PermissionHelper.hasPermissions(permis)) {
                    currentFragment.onCameraClick(false);
                } else {
                    final String[] finalPermis = permis;
                    PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (PermissionHelper.hasPermissions(finalPermis)) {
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (getActivity() == null || isRemoving() || !isAdded()) {
                                            return;
                                        }

                                        if (currentFragment != null)
                                            currentFragment.onCameraClick(false);
                                    }
                                }, 200);

                            }
                        }
                    }, this, 1012, permis);
                }
            }
        } else if (v.getId() == ViewIds.layoutTutorial || v.getId() == ViewIds.closeTutorial) {
            // A tap on the overlay or on its close button hides it; the pending MSG_TUTORIAL_HIDE
            // then finds it gone and does nothing.
            tutorialLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The back press is always consumed and becomes a plain back navigation through onClose(null).
     */
    @Override
    public boolean onBackPressed() {
        onClose(null);
        return true;
    }

    public boolean getBottomsBtnsVisible() {
        return bottomBtnsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
     */
    public void setBomttomBtnsVisible(boolean isVisible) {
        if (isVisible) {
            bottomBtnsLayout.setVisibility(View.VISIBLE);
        } else {
            bottomBtnsLayout.setVisibility(View.INVISIBLE);
        }
    }

    public View getVoiceBtn() {
        return voiceBtn;
    }

    /**
     * Mode and search data live only in fields, not in the bundle, so an instance the framework
     * rebuilds through the no-arg constructor starts with mode 0 (camera) and a null styleSearch.
     */
    public static StyleLenseMainFragment newInstance(Bundle bundle, int mode, StyleSearch styleSearch) {
        StyleLenseMainFragment instance = new StyleLenseMainFragment();
        instance.setArguments(bundle);
        if (styleSearch != null) {
            instance.setStyleSearchData(styleSearch);
        }
        instance.setMode(mode);
        return instance;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        getTrackingParam().setUsingLifeCycle(false);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);

        // Paired with unRegister in onDetach; while registered, onChangedDensity receives the
        // DENSITY_CHANGE event.
        AppEventBus.get().register(this);
    }

    /**
     * With a callback, this fragment is removed by its own tag and the callback runs afterwards;
     * without one, a back navigation is done instead.
     */
    public void onClose(StyleCloseListener callback) {
        if (callback != null) {
            FragmentNavigator.remove(SsgApplication.sActivityContext, getTag());
            callback.onStyleClose();
        } else {
            FragmentNavigator.back(SsgApplication.sActivityContext);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate so the base class always sees arguments, using the top
        // display mall by default.
        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            BundleDisplayMall.putDisplayMall(bundle, MallManager.getTopDisplayMall());
            setArguments(bundle);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {


        // The current child is removed from the child manager only while the activity's support
        // manager is live. commitAllowingStateLoss lets it run even after state was saved.
        // Exceptions are only printed, so super.onDestroy is still called.
        try {
            viewReady = false;

            if (getActivity() != null && currentFragment != null && FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {

                FragmentManager supportFragmentManager = getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(currentFragment);
                    transaction.commitAllowingStateLoss();
                    currentFragment = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Every child fragment is removed before the view goes away, whatever the current mode is.
        clearChildFragments();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        super.onDetach();

        AppEventBus.get().unRegister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before setStyleFragment, because clicks and handler messages check it.
        viewReady = true;

        // reset true forces a replacement even though mode already equals this.mode.
        setStyleFragment(mode, true);
    }

    public void setStyleSearchData(StyleSearch data) {
        styleSearch = data;
    }

    /**
     * 하단 바코드, 카메라, 음성 tab 노출
     */
    public void setVisibleBottomBtns() {
        // Clearing the array slots leaves the view fields untouched.
        View[] tabs = new View[]{barcodeLayout, cameraLayout, voiceLayout};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(View.VISIBLE);
            tabs[i] = null;
        }
    }

    @Override
    public void loadData() {
        // runWithLock takes a Unit-returning function; notifyStartAnimationEnd returns null to
        // satisfy that type.
        runWithLock(() -> notifyStartAnimationEnd());
    }

    private Unit notifyStartAnimationEnd() {
        currentFragment.onStartAniEnd();
        return null;
    }


    /**
     * Shows the key-intercept view and cancels any pending release. A delay of 0 or less leaves
     * the view visible until a later call with a positive delay; a delay of 500 hides it about 500
     * ms later if the view is still ready.
     */
    public void setKeyBlockTime(int delay) {

        keyInterceptView.setVisibility(View.VISIBLE);

        handler.removeMessages(MSG_KEY_BLOCK_RELEASE);
        if (delay <= 0) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_KEY_BLOCK_RELEASE, delay);
    }

    public void setStyleFragment(int mode, boolean reset) {
        setStyleFragment(mode, reset, null);
    }

    /**
     * The display mall is written into the given bundle, or into a new one. The mode is stored
     * before the replacement, so it changes even if the replacement fails.
     */
    public void setStyleFragment(int mode, boolean reset, Bundle bundle) {

        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        // With reset false and the same mode nothing happens; onViewCreated passes true so the
        // first child is always built.
        if (reset == false && mode == this.mode) {
            return;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }

        BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());

        this.mode = mode;

        LogUtil.d("setStyleFragment()  mMode: " + this.mode);
        Fragment f = null;
        if (this.mode == MODE_CAMERA) {
            f = replaceBaseFragment(getActivity(), StyleCameraFragment.class.getName(), bundle);

        } else if (this.mode == MODE_BARCODE) {
            f = replaceBaseFragment(getActivity(), StyleBarcodeFragment.class.getName(), bundle);

        } else if (this.mode == MODE_VOICE) {
            f = replaceBaseFragment(getActivity(), StyleGoogleVoiceSearchFragment.class.getName(), bundle);

        } else if (this.mode == MODE_UPLOAD) {
            f = replaceBaseFragment(getActivity(), StylePictureUploadFragment.class.getName(), bundle);
        }

        if (f != null && (f instanceof StyleLenseBaseFragment)) {

            currentFragment = (StyleLenseBaseFragment) f;
            currentFragment.setParentFragment(this);

            // Barcode and camera go back to their entry screen only on a forced reset, not on a
            // normal mode switch.
            if (f instanceof StyleBarcodeFragment) {
                if (reset) {
                    currentFragment.setEntryScreen();
                }

                setBomttomBtnsVisible(true);

            } else if (f instanceof StyleCameraFragment) {
                if (reset) {
                    currentFragment.setEntryScreen();
                }

                setBomttomBtnsVisible(true);

            } else if (f instanceof StyleGoogleVoiceSearchFragment) {
                setBomttomBtnsVisible(true);

            } else if (f instanceof StylePictureUploadFragment) {

                // Upload hides the bottom bar and receives styleSearch, which may be null.
                setBomttomBtnsVisible(false);
                ((StylePictureUploadFragment)currentFragment).setEditData(styleSearch);
            }

            // 전환시 글자 색상
            updateTabStates(f);


        } else {
            LogUtil.e(logTag, "setStyleFragment(), ### fragment is Invalid ###");
        }
    }

    /**
     * Voice gets fixed gray and dark text colors, and the other modes share a color selector. The
     * selected barcode or voice tab is disabled, but the camera tab stays enabled, so tapping it
     * again reaches onClick's already-camera branch. An upload child leaves the selection and
     * enabled states as they were.
     */
    public final void updateTabStates(Fragment f) {

        if (f == null) {
            return;
        }

        if (f instanceof StyleGoogleVoiceSearchFragment) {
            barcodeText.setTextColor(Color.GRAY);
            cameraText.setTextColor(Color.GRAY);
            voiceText.setTextColor(0xff222222);
        } else {
            ColorStateList stateList = ContextCompat.getColorStateList(SsgApplication.getContext(), R.color.style_camera_color_selector);
            barcodeText.setTextColor(stateList);
            cameraText.setTextColor(stateList);
            voiceText.setTextColor(stateList);
            ((ImageView) voiceBtn).setImageResource(R.drawable.style_voice_selector);
        }

        if (f instanceof StyleBarcodeFragment) {
            barcodeLayout.setSelected(true);
            barcodeLayout.setEnabled(false);
            cameraLayout.setSelected(false);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(false);
            voiceLayout.setEnabled(true);
        } else if (f instanceof StyleCameraFragment) {
            barcodeLayout.setSelected(false);
            barcodeLayout.setEnabled(true);
            cameraLayout.setSelected(true);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(false);
            voiceLayout.setEnabled(true);
        } else if (f instanceof StyleGoogleVoiceSearchFragment) {
            barcodeLayout.setSelected(false);
            barcodeLayout.setEnabled(true);
            cameraLayout.setSelected(false);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(true);
            voiceLayout.setEnabled(false);
        }
    }


    /**
     * Shown at most once, as recorded in TutorialPrefs, and hidden by the handler after 5000 ms
     * unless the user dismisses it first.
     */
    public void setCameraTutorial() {

        if (TutorialPrefs.isShownCameraTutorial() == false) {
            tutorialLayout.setVisibility(View.VISIBLE);
            TutorialPrefs.setShownCameraTutorial(true);

            handler.sendEmptyMessageDelayed(MSG_TUTORIAL_HIDE, 5000);
        }
    }

    /**
     * Removes every non-null child in one transaction; any exception is swallowed, so the removal
     * is best effort.
     */
    public final void clearChildFragments() {
        try {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList.isEmpty()) return;

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (final Fragment fragment : fragmentList) {
                if (fragment != null) transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
        }
    }


    /**
     * The class name is also the tag, so an existing child of that class is reused and the new
     * bundle is then ignored. The commit happens only while an activity is attached; otherwise the
     * fragment is returned uncommitted. Any exception yields null, which setStyleFragment logs as
     * invalid.
     */
    public final Fragment replaceFragmentInContainer(FragmentActivity activity, int containerViewId, String className, Bundle bundle) {
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            Fragment fragment = fm.findFragmentByTag(className);

            if (fragment == null) {
                fragment = Fragment.instantiate(activity, className, bundle);
            } else {
                LogUtil.e(logTag, "create(), fragment is exist ###");
            }

            if (fragment == null) {
                try {
                    throw new Exception("Check " + className + " is exist Fragment");
                } catch (Exception e) {
                    LogUtil.e(logTag, "exception ,  create() fragment is null, className:" + className);
                    e.printStackTrace();
                }
            }
            fragmentTransaction.replace(containerViewId, fragment, className);
            if (getActivity() != null) {
                fragmentTransaction.commitAllowingStateLoss();
            }
            return fragment;
        } catch (Exception e) {
            LogUtil.e("Fragment create exception] " + e.getLocalizedMessage());
        }
        return null;
    }

    public Fragment replaceBaseFragment(FragmentActivity activity, String className, Bundle bundle) {
        return replaceFragmentInContainer(activity, ViewIds.frameStyleLenseBase, className, bundle);
    }


    /**
     * Created while the fragment is being constructed and bound to the looper of that thread. Both
     * message kinds are dropped once the view is no longer ready or attached.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            if (viewReady == false || getActivity() == null || isRemoving() || !isAdded()) {
                return;
            }

            if (msg.what == MSG_KEY_BLOCK_RELEASE) {
                keyInterceptView.setVisibility(View.GONE);

            } else if (msg.what == MSG_TUTORIAL_HIDE) {

                if (tutorialLayout != null && tutorialLayout.getVisibility() == View.VISIBLE) {
                    tutorialLayout.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * Forwards the bus event to the current child; it is skipped when no child exists yet or after
     * onDestroy.
     */
    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        if (currentFragment != null) {
            currentFragment.densityChanged();
        }
    }


}
