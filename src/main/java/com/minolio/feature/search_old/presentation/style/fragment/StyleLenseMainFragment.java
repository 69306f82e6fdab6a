/*
 * Hosts the style-lens screen: a child area that shows one of four child fragments (camera,
 * barcode, voice or upload) picked by mode, plus bottom mode buttons, a tutorial overlay and a
 * key-intercept view. onViewCreated marks the fragment ready and loads the child for the starting
 * mode. Button clicks pass a one-second throttle, ask for runtime permissions when needed, and
 * then call the matching hook on currentFragment. setStyleFragment swaps children through the
 * child fragment manager, links each back to this fragment, and updates the bottom buttons. A
 * Handler hides the tutorial and the key-intercept view after delays, and the event-bus
 * registration held from onAttach to onDetach relays density changes to the child.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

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

import unnamed.AppEventBus;
import unnamed.BundleDisplayMall;
import kr.co.minolio.R;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import kotlin.Unit;
import unnamed.LogUtil;
import unnamed.MallManager;
import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;
import unnamed.StyleCloseListener;
import unnamed.TutorialPrefs;
import unnamed.ViewIds;

public class StyleLenseMainFragment extends BaseFragment implements View.OnClickListener {
    public final String className = getClass().getSimpleName();

    /**
     * Mode codes that setStyleFragment maps to the camera, barcode, voice and upload child
     * fragments.
     */
    public static final int MODE_CAMERA = 0;
    public static final int MODE_BARCODE = 1;
    public static final int MODE_VOICE = 2;
    public static final int MODE_UPLOAD = 3;

    public View rootView;
    public StyleLenseBaseFragment currentFragment;
    /**
     * True from onViewCreated until onDestroy; while it is false, clicks are refused and handler
     * messages are dropped.
     */
    public boolean isReady = false;
    /**
     * The mode now shown; setStyleFragment skips a request for the same mode unless it is an entry
     * call.
     */
    public int mode;
    public StyleSearch styleSearch;
    /**
     * Time of the last accepted click in milliseconds, read by getClickEnable.
     */
    public long lastClickTime = 0L;


    public View blackBg, keyInterceptView, bottomBtnsLayout;
    public View cameraBtn, voiceBtn, barcodeBtn;
    public View barcodeLayout, cameraLayout, voiceLayout;
    public TextView barcodeText, cameraText, voiceText;
    public View closeTutorialBtn, tutorialLayout;

    /**
     * Message codes for handler: msgKeyBlock hides the key-intercept view and msgTutorialHide
     * hides the tutorial layout.
     */
    public final int msgKeyBlock = 100;
    public final int msgTutorialHide = 200;



    /**
     * styleSearch is set only when it is not null, so the upload child may later be given null;
     * mode is always set and read in onCreateView and onViewCreated.
     */
    public static StyleLenseMainFragment newInstance(Bundle bundle, int mode, StyleSearch styleSearch) {
        StyleLenseMainFragment fragment = new StyleLenseMainFragment();
        fragment.setArguments(bundle);
        if (null != styleSearch) {
            fragment.setStyleSearchData(styleSearch);
        }
        fragment.setMode(mode);
        return fragment;
    }


    /**
     * Tells the current child that the start animation is done; loadData runs it through
     * runWithLock.
     */
    private Unit notifyStartAniEnd() {
        currentFragment.onStartAniEnd();
        return null;
    }

    public boolean getBottomsBtnsVisible() {
        return (bottomBtnsLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Only a rejected click leaves lastClickTime unchanged, so the one-second window counts from
     * the last accepted click. Example: lastClickTime 10000 and a click at 10500 gives 10000 >
     * 9500, so it is rejected; a click at 11200 gives 10000 > 10200, which is false, so it is
     * accepted and lastClickTime becomes 11200.
     */
    public boolean getClickEnable() {
        if (isReady && getActivity() != null && !isRemoving() && isAdded()) {
            // 1초 이내의 연속 클릭은 무시한다
            long now = System.currentTimeMillis();
            if (lastClickTime > now - 1000) {
                return false;
            }
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public View getVoiceBtn() {
        return voiceBtn;
    }

    @Override
    public void loadData() {
        runWithLock(this::notifyStartAniEnd);
    }


    /**
     * Removes every non-null child in one transaction, committed with state loss allowed; any
     * exception is ignored.
     */
    public final void removeChildFragments() {
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!fragments.isEmpty()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Uses the class name as the tag and reuses a child already registered under it, in which case
     * the given bundle is not applied to it. The transaction is committed only while an activity
     * is attached, but the fragment is returned either way; null is returned only when an
     * exception is caught.
     */
    public final Fragment replaceFragment(final FragmentActivity activity, final int fragmentId, final String className, final Bundle bundle) {
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment addFragment = fm.findFragmentByTag(className);
            if (addFragment == null) {
                addFragment = Fragment.instantiate(activity, className, bundle);
            } else {
                LogUtil.e(this.className, "create(), fragment is exist ###");
            }

            // Only logs and prints a stack trace; control still goes on to the replace call below.
            if (addFragment == null) {
                try {
                    throw new Exception("Check " + className + " is exist Fragment");
                } catch (Exception e) {
                    LogUtil.e(this.className, "exception ,  create() fragment is null, className:" + className);
                    e.printStackTrace();
                }
            }

            transaction.replace(fragmentId, addFragment, className);
            if (getActivity() != null) {
                transaction.commitAllowingStateLoss();
            }
            return addFragment;
        } catch (Exception e) {
            LogUtil.e("Fragment create exception] " + e.getLocalizedMessage());
        }

        return null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Tracking is set not to use the lifecycle, and this is done before the base
        // onActivityCreated runs.
        getTrackingParam().setUsingLifeCycle(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registration lets onChangedDensity receive the DENSITY_CHANGE event; onDetach
        // unregisters.
        AppEventBus.get().register(this);
    }

    @Override
    public boolean onBackPressed() {
        // Always handled here: onClose with no listener pops back on the activity.
        onClose(null);
        return true;
    }

    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        if (currentFragment != null) {
            currentFragment.densityChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (!getClickEnable()) {
            return;
        }
        int id = v.getId() ;

        // No permission check while the voice child is already shown; otherwise CAMERA and
        // RECORD_AUDIO must both be held. On a grant both are checked again, and the child call is
        // posted 200 ms later, after checking again that this fragment is still attached and a
        // child exists.
        if (id == ViewIds.btnVoice) {
            // 카메라, 오디오 권한이 없으면 먼저 권한을 요청한다
            if (!(currentFragment instanceof StyleGoogleVoiceSearchFragment)
                    &&!PermissionHelper.hasPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                    @Override
                    public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                        if (PermissionHelper.hasPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null || isRemoving() || !isAdded()) {
                                        return;
                                    }
                                    if (currentFragment != null) {
                                        currentFragment.onVoiceClick();
                                    }
                                }
                            }, 200);
                        }
                    }
                }, this, 1012, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
            } else {
                // Reached when the voice child is shown or both permissions are already held;
                // currentFragment is called with no null check.
                currentFragment.onVoiceClick();
            }

        } else if (id == ViewIds.btnBarcode) {
            // 카메라, 저장소 권한이 없으면 먼저 권한을 요청한다
            if (!(currentFragment instanceof StyleBarcodeFragment)) {
                String[] permissions;
                // Above Android Q only CAMERA is needed; on Q and below, WRITE_EXTERNAL_STORAGE is
                // needed as well.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                if (!PermissionHelper.hasPermissions(permissions)) {
                    PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                            if (PermissionHelper.hasPermissions(permissions)) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null || isRemoving() || !isAdded()) {
                                            return;
                                        }
                                        if (currentFragment != null) {
                                            currentFragment.onBarcodeClick();
                                        }
                                    }
                                }, 200);
                            }
                        }
                    }, this, 1012, permissions);
                    // Returns so the child is not called until the permission callback does it
                    // after a grant.
                    return;
                }
            }
            // Reached when the barcode child is already shown or the permissions are held.
            currentFragment.onBarcodeClick();
        } else if (id == ViewIds.btnCamera) {
            // 카메라, 저장소 권한이 없으면 먼저 권한을 요청한다
            if (!(currentFragment instanceof StyleCameraFragment)) {
                String[] permissions;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                if (!PermissionHelper.hasPermissions(permissions)) {
                    PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                            if (PermissionHelper.hasPermissions(permissions)) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null || isRemoving() || !isAdded()) {
                                            return;
                                        }
                                        if (currentFragment != null) {
                                            currentFragment.onCameraClick();
                                        }
                                    }
                                }, 200);
                            }
                        }
                    }, this, 1012, permissions);
                    return;
                }
            }
            // Reached when the camera child is already shown or the permissions are held.
            currentFragment.onCameraClick();

        } else if (id == ViewIds.layoutTutorial || id == ViewIds.closeTutorial) {
            // A tap on the overlay or on its close button hides the tutorial at once, without
            // waiting for msgTutorialHide.
            tutorialLayout.setVisibility(View.GONE);
        }
    }

	
	/**
	 * With a listener, this fragment is removed by its own tag and the listener is then told;
	 * without one, the activity steps back.
	 */
	public void onClose(StyleCloseListener listener) {
		if (listener != null) {
			FragmentUtils.remove(SsgApplication.sActivityContext, getTag());
			listener.onStyleClose();
		} else {
            FragmentUtils.back(SsgApplication.sActivityContext);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// When the fragment was built without arguments, it gets a bundle holding the top display
		// mall before the base onCreate runs.
		if (getArguments() == null) {
			Bundle bundle = new Bundle();
			BundleDisplayMall.putDisplayMall(bundle, MallManager.getTopDisplayMall());
			setArguments(bundle);
		}
		super.onCreate(savedInstanceState);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_style_lense_main, container, false);
        // With no activity the view fields stay null, and later calls that touch them, such as
        // setStyleFragment's button updates, depend on them having been set.
        if (getActivity() == null)
            return rootView;

        blackBg = rootView.findViewById(ViewIds.blackBg);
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
        barcodeText = (TextView)rootView.findViewById(ViewIds.txtBarcode);
        cameraText = (TextView)rootView.findViewById(ViewIds.txtCamera);
        voiceText = (TextView)rootView.findViewById(ViewIds.txtVoice);
        tutorialLayout = rootView.findViewById(ViewIds.layoutTutorial);
        tutorialLayout.setOnClickListener(this);
        closeTutorialBtn = rootView.findViewById(ViewIds.closeTutorial);
        closeTutorialBtn.setOnClickListener(this);

        // Only barcode mode shows the black background from the start.
        if (mode == StyleLenseMainFragment.MODE_BARCODE) {
            blackBg.setVisibility(View.VISIBLE);
        }

        setVisibleBottomBtns();
        return rootView;
    }


    /**
     * isReady is cleared first, so handler messages still pending return early; the child is
     * removed only when an activity exists, a child is set and the fragment manager is live.
     */
    @Override
    public void onDestroy() {
        try {
            isReady = false;

            if (getActivity() != null && currentFragment != null && FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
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
        // Removes every child before the base view teardown.
        removeChildFragments();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        AppEventBus.get().unRegister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isReady = true;
        // Passes true for entry so the same-mode check, which would match the mode set by
        // newInstance, does not skip the first load.
        setStyleFragment(mode, true);
    }

    public Fragment addBaseFragment(FragmentActivity activity, String className, Bundle bundle) {
        return replaceFragment(activity, ViewIds.frameStyleLenseBase, className, bundle);
    }


    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs this fragment; each message is ignored unless the fragment is ready, attached and
     * not being removed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isReady || getActivity() == null || !isAdded() || isRemoving()) {
                return;
            }

            if (msg.what == msgKeyBlock) {
                keyInterceptView.setVisibility(View.GONE);
            } else if (msg.what == msgTutorialHide) {
                if (tutorialLayout != null && tutorialLayout.getVisibility() == View.VISIBLE) {
                    tutorialLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Voice mode greys the barcode and camera labels and darkens the voice label. Every other
     * child, upload included, gets the colour selector on all three labels and the voice selector
     * image. In the chosen mode its layout is selected and disabled, except that the camera layout
     * stays enabled. Upload changes no layout state.
     */
    public final void updateButtonStates(Fragment fragment) {
        if (fragment == null)
            return;

        if (fragment instanceof StyleGoogleVoiceSearchFragment) {
            barcodeText.setTextColor(Color.GRAY);
            cameraText.setTextColor(Color.GRAY);
            voiceText.setTextColor(0xFF222222);
        } else {
            ColorStateList stateList = ContextCompat.getColorStateList(SsgApplication.getContext(), R.color.style_camera_color_selector);
            barcodeText.setTextColor(stateList);
            cameraText.setTextColor(stateList);
            voiceText.setTextColor(stateList);
            ((android.widget.ImageView)voiceBtn).setImageResource(R.drawable.style_voice_selector);
        }

        if (fragment instanceof StyleBarcodeFragment) {
            barcodeLayout.setSelected(true);
            barcodeLayout.setEnabled(false);
            cameraLayout.setSelected(false);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(false);
            voiceLayout.setEnabled(true);
        } else if (fragment instanceof StyleCameraFragment) {
            barcodeLayout.setSelected(false);
            barcodeLayout.setEnabled(true);
            cameraLayout.setSelected(true);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(false);
            voiceLayout.setEnabled(true);
        } else if (fragment instanceof StyleGoogleVoiceSearchFragment) {
            barcodeLayout.setSelected(false);
            barcodeLayout.setEnabled(true);
            cameraLayout.setSelected(false);
            cameraLayout.setEnabled(true);
            voiceLayout.setSelected(true);
            voiceLayout.setEnabled(false);
        } else if (fragment instanceof StylePictureUploadFragment) {
            // 업로드 화면에서는 버튼 상태를 바꾸지 않는다
        }
    }


    /**
     * Hiding uses INVISIBLE, not GONE, so the bar keeps its space in the layout.
     */
    public void setBomttomBtnsVisible(boolean isVisible) {
        if (isVisible) {
            bottomBtnsLayout.setVisibility(View.VISIBLE);
        } else {
            bottomBtnsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shown at most once: the preference is set as soon as the tutorial appears, and
     * msgTutorialHide hides it after 5000 ms unless it was closed by tap.
     */
    public void setCameraTutorial() {
        if (!TutorialPrefs.isShownCameraTutorial()) {
            tutorialLayout.setVisibility(View.VISIBLE);
            TutorialPrefs.setShownCameraTutorial(true);
            handler.sendEmptyMessageDelayed(msgTutorialHide, 5000L);
        }
    }

    /**
     * Shows the intercept view and cancels any pending hide. A positive time, such as 300, hides
     * it again after 300 ms; zero or less leaves it shown until a later call with a positive time.
     */
    public void setKeyBlockTime(int blockTime) {
        keyInterceptView.setVisibility(View.VISIBLE);
        handler.removeMessages(msgKeyBlock);
        if(blockTime <= 0) {
            return;
        }
        handler.sendEmptyMessageDelayed(msgKeyBlock, blockTime);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Same as the three-argument form with no bundle.
     */
    public void setStyleFragment(int mode, boolean isEntryScreen) {
        setStyleFragment(mode, isEntryScreen, null);
    }

    public void setStyleSearchData(StyleSearch data) {
        styleSearch = data;
    }

    /**
     * Makes the barcode, camera and voice layouts visible; onCreateView calls this once the views
     * are bound.
     */
    public void setVisibleBottomBtns() {
        View[] views = {barcodeLayout, cameraLayout, voiceLayout};
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view = null;
        }
    }

    /**
     * Does nothing unless attached and not being removed. A non-entry request for the current mode
     * returns early. Otherwise the display mall is put in the bundle and this.mode is updated
     * before the child is swapped in, even when the code matches no mode. For camera and barcode
     * on entry, the child's entry flag is set; upload hides the bottom buttons and receives
     * styleSearch.
     */
    public void setStyleFragment(int mode, boolean isEntryScreen, Bundle bundle) {
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        if (!isEntryScreen && mode ==  this.mode) {
            return;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }

        BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());
        Fragment addFragment = null;
        this.mode = mode;
        LogUtil.d("setStyleFragment()  mMode: " + this.mode);
        if (this.mode == MODE_CAMERA) {
            addFragment = addBaseFragment(getActivity(), StyleCameraFragment.class.getName(), bundle);
        } else if (this.mode == MODE_BARCODE) {
            addFragment = addBaseFragment(getActivity(), StyleBarcodeFragment.class.getName(), bundle);
        } else if (this.mode == MODE_VOICE) {
            addFragment = addBaseFragment(getActivity(), StyleGoogleVoiceSearchFragment.class.getName(), bundle);
        } else if (this.mode == MODE_UPLOAD) {
            addFragment = addBaseFragment(getActivity(), StylePictureUploadFragment.class.getName(), bundle);
        }

        // An unknown mode or a failed replace leaves currentFragment unchanged and only logs.
        if (addFragment != null && addFragment instanceof StyleLenseBaseFragment) {
            currentFragment = (StyleLenseBaseFragment) addFragment;
            currentFragment.setParentFragment(this);

            if (addFragment instanceof StyleBarcodeFragment){
                if (isEntryScreen)
                    currentFragment.setEntryScreen();
                setBomttomBtnsVisible(true);
            } else if (addFragment instanceof StyleCameraFragment) {
                if (isEntryScreen)
                    currentFragment.setEntryScreen();
                setBomttomBtnsVisible(true);
            } else if (addFragment instanceof StyleGoogleVoiceSearchFragment) {
                setBomttomBtnsVisible(true);
            } else if (addFragment instanceof StylePictureUploadFragment) {
                setBomttomBtnsVisible(false);
                ((StylePictureUploadFragment) currentFragment).setEditData(styleSearch);
            }
            updateButtonStates(addFragment);
        } else {
            LogUtil.e(className, "setStyleFragment(), ### fragment is Invalid ###");
        }
    }

    @Override
    public boolean isRemoveAsGroup() {
        return true;
    }
}
