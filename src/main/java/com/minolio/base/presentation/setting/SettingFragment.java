/*
 * Drives a settings screen: push, silent-alarm and fingerprint toggles, app version and update
 * prompt, login and logout, Talk profile entry, error report, open-source list and the video
 * autoplay network mode. onCreateView must run initView before any refresh method, because those
 * methods write straight into the views it binds. The push-card flow runs onPushSettingClick,
 * requestPushPermission, then loadPushCards, which sets pendingCardLoad and calls
 * presenter.loadData; setLoadedData then opens the card popup, whose result goes through
 * applySelectedCards and submitSelectedCards to presenter.addData and back into
 * setAdditionSuccess. If an action needs login first, it is kept in pendingAction,
 * pendingErrorReport or pendingCardLoad and resumed by the LOGIN_COMPLETED handler.
 */
package com.minolio.base.presentation.setting;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqUpdatePush;
import com.minolio.base.data.datastore.login.ReqLogout;
import com.api.push.data.entity.GetUpdatePushStatus;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.result.MemberResult;
import com.minolio.base.data.entity.setting.PushCard;
import com.minolio.base.data.entity.setting.PushCardInfo;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.setting.presenter.SettingPresenter;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationInfo;
import unnamed.AppConfig;
import unnamed.AppUrls;
import unnamed.AppDataStore;
import unnamed.SsgPrefs;
import unnamed.AppUtils;
import unnamed.CardPopups;
import kr.co.minolio.R;
import unnamed.CommonDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.DataRequest;
import unnamed.DateUtil;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FingerprintAuth;
import unnamed.FragmentUtils;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.LoadTag;
import unnamed.LogTags;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.MallManager;
import unnamed.MarketLauncher;
import unnamed.NetworkSettings;
import unnamed.PendingAction;
import unnamed.ProfileNotifier;
import unnamed.RequestParams;
import unnamed.SettingRepository;
import unnamed.SettingView;
import unnamed.TalkManager;
import unnamed.TalkProfileAction;
import unnamed.TalkSettingAction;
import unnamed.ToastManager;
import unnamed.ViewIds;
import unnamed.WebViewManager;
import kotlin.Unit;

/**
 * 설정
 */
public class SettingFragment extends BaseFragment implements SettingView, View.OnClickListener, Observer {
    /**
     * Only one of these two layouts is visible at a time; refreshLoginState picks which one from
     * the login state.
     */
    public LinearLayout loginLayout;
    public LinearLayout logoutLayout;
    public TextView userIdText;
    /**
     * Mirrors the push preference. It is set from prefs in restoreToggleStates and set again after
     * a push request succeeds.
     */
    public CheckBox alarmCheckBox;
    public CheckBox silentAlarmCheckBox;

    public TextView currentVersionText;
    public TextView recentVersionText;
    public TextView newVersionText;
    public LinearLayout newVersionLayout;
    public LinearLayout updateLayout;

    public ImageView profileEditButton;
    public ImageView profileImage;

    public View talkButton;

    public TextView cardAlarmDetailText;
    public LinearLayout cardButtonLayout;
    /**
     * Cards as last loaded by setLoadedData or committed by setAdditionSuccess;
     * refreshPushCardText and the card popup both read this list.
     */
    public ArrayList<PushCard> cardList = new ArrayList<>();
    /**
     * Cards whose selectedYn was "Y" in the last submission; setAdditionSuccess uses their names
     * in its confirmation message.
     */
    public ArrayList<PushCard> selectedCards = new ArrayList<>();
    /**
     * The popup's result, waiting for the server. It is copied into cardList only when
     * setAdditionSuccess gets code "0000".
     */
    public ArrayList<PushCard> pendingCards = new ArrayList<>();

    public LinearLayout fingerPrintLayout;
    public CheckBox fingerPrintCheckBox;

    public SettingPresenter presenter;
    /**
     * Filled by showAppVersion and shown in the version-row toast; it stays 0 if that method
     * failed.
     */
    public int versionCode;
    public String versionName = "";

    /**
     * Which Talk screen to open once login completes. receiveLeftMenuLoginFinish acts on it and
     * sets it back to null.
     */
    public PendingAction pendingAction = null;
    /**
     * Set by loadPushCards. It is cleared either when setLoadedData shows the card popup or when
     * the user cancels the login prompt.
     */
    public boolean pendingCardLoad = false;
    /**
     * Set when the error report is tapped while logged out, so the LOGIN_COMPLETED handler can
     * open the report after login.
     */
    public boolean pendingErrorReport = false;

    /**
     * Accepts push for the displayed mall's site. On success it stores the preference, ticks the
     * checkbox and shows a dated confirmation; its OK button calls loadPushCards, so the card flow
     * picks up where requestPushPermission left off.
     */
    private void sendPushAgreement(DialogInterface dialog, int which){
        RequestParams param = RequestParams.create();
        param.put("push_rcv_chng_user", "Y");
        param.put("push_rcv_yn", "Y");
        new ReqUpdatePush().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), param, new DataRequest.ResultCallback<ReqUpdatePush, GetUpdatePushStatus>() {
            @Override
            public void onResultSuccess(boolean isSuccess, ReqUpdatePush request, GetUpdatePushStatus resultData) {
                SsgPrefs.setPushEnable(true);
                alarmCheckBox.setChecked(true);

                String msg = DateUtil.getTodayUsingDot() + "\n\n" + MallManager.getMallName(MallManager.getPackageMall().getSiteNo()) + " " + getResources().getString(R.string.push_popup_msg_06);
                new CommonDialog.Builder(getContext())
                        .setTitle(getResources().getString(R.string.push_popup_title_01))
                        .setMessage(msg)
                        .setPositiveButton(R.string.ok, (d,w)->{
                            loadPushCards();
                        })
                        .show();
            }
        });
    }

    /**
     * Receives title-bar bridge events. Only the "BACK" key does anything; every other key is
     * ignored.
     */
    private void handleBridgeEvent(String key, Object value) {
        if (key.equals("BACK")) {
            FragmentUtils.back(getActivity());
        }
    }

    /**
     * Arguments are an empty Bundle, so the fragment reads no creation parameters.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both animation hooks are left empty, so this fragment supplies no custom enter animation and
     * no exit animator.
     */
    @Override
    public void onCreateEnterAnimation(@NotNull AnimationInfo spec) {
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    /**
     * 알림설정 상태 정보 읽어서 화면 갱신
     */
    public final void restoreToggleStates() {
        // setChecked does not fire the OnClickListener that initView attaches, so restoring these
        // states sends no push request and shows no dialog.
        boolean isPushEnable = SsgPrefs.getPushEnable();
        boolean isSilentEnable = SsgPrefs.getSilentEnable();

        alarmCheckBox.setChecked(isPushEnable);
        silentAlarmCheckBox.setChecked(isSilentEnable);
    }

    /**
     * Static so it can be passed as a dialog listener. It starts the activity from the application
     * context, and a non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void openSecuritySettings(DialogInterface dialog, int id) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SsgApplication.getContext().startActivity(intent);
    }

    public final void showAppVersion() {
        try {
            // Reads this app's own package info. If AppUtils.isNewVersion reports the stored
            // newest version as newer, the update button and new-version row are shown and the
            // "latest" text is hidden; otherwise it is the reverse.
            PackageInfo packageInfo = SsgApplication.getContext().getPackageManager().getPackageInfo(SsgApplication.getContext().getPackageName(), 0);

            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            currentVersionText.setText(versionName);

            String newVersionName = SsgPrefs.getNewVersion();
            boolean isNeedUpdate = AppUtils.isNewVersion(versionName, newVersionName);
            updateLayout.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);
            newVersionLayout.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);
            recentVersionText.setVisibility(isNeedUpdate ? View.GONE : View.VISIBLE);

            newVersionText.setText(newVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.setting_toast_reopen), 3000L);
            FragmentUtils.back(getActivity());
        }
    }

    public final void openErrorReport(){
        // The flag is cleared first so a later LOGIN_COMPLETED event does not open the report a
        // second time.
        pendingErrorReport = false;
        FragmentUtils.back(getActivity());
        WebViewManager.get().loadUrl(AppUrls.Companion.getAppErrorReportUrl());
    }

    public final void openTalkProfile() {
        // When logged in, the screen closes and the profile opens. Otherwise the intent is saved
        // as a TalkProfileAction and replayed after login.
        if (LoginChecker.isLogin()) {
            FragmentUtils.back(getActivity());
            TalkManager.openTalkProfile();
        } else {
            pendingAction = new TalkProfileAction();
            FragmentUtils.showLoginScreen(getFragmentActivity());
        }
    }

    public final void openTalkSettings() {
        // The back step runs before the login check here, so it happens in both branches; that is
        // why the matching branch in receiveLeftMenuLoginFinish goes back no further.
        FragmentUtils.back(getActivity());
        if (LoginChecker.isLogin()) {
            TalkManager.openTalkSetting();
        } else {
            pendingAction = new TalkSettingAction();
            FragmentUtils.showLoginScreen(getFragmentActivity());
        }
    }

    public final void initView(View v) {
        // This registration is removed in onDestroyView; while it holds, update() is called on
        // profile changes.
        ProfileNotifier.getInstance().addObserver(this);

        GlobalTitleBarView globalTitleBarView = v.findViewById(ViewIds.v_title);
        loginLayout = v.findViewById(ViewIds.layout_setting_login);
        logoutLayout = v.findViewById(ViewIds.layout_setting_logout);


        userIdText = v.findViewById(ViewIds.text_setting_user_id);
        profileEditButton = (ImageView) v.findViewById(ViewIds.setting_profile_edit);
        profileEditButton.setOnClickListener(this);
        profileImage = (ImageView) v.findViewById(ViewIds.image_setting_profile);
        profileImage.setOnClickListener(this);

        alarmCheckBox = (CheckBox) v.findViewById(ViewIds.toggle_alarm_receive);
        alarmCheckBox.setOnClickListener(this);

        silentAlarmCheckBox = (CheckBox) v.findViewById(ViewIds.toggle_alarm_silent_receive);
        silentAlarmCheckBox.setOnClickListener(this);

        fingerPrintLayout = v.findViewById(ViewIds.finger_print_login_layout);
        fingerPrintCheckBox = v.findViewById(ViewIds.toggle_allow_finger_print_login);
        // Starts unchecked. refreshFingerprintLogin sets the real state on each resume.
        fingerPrintCheckBox.setChecked(false);
        fingerPrintCheckBox.setOnClickListener(this);

        v.findViewById(ViewIds.btn_setting_login).setOnClickListener(this);
        v.findViewById(ViewIds.setting_title_profile).setOnClickListener(this);
        v.findViewById(ViewIds.btn_setting_logout).setOnClickListener(this);
        v.findViewById(ViewIds.version_layout).setOnClickListener(this);
        v.findViewById(ViewIds.open_source_btn).setOnClickListener(this);
        v.findViewById(ViewIds.tv_error_report).setOnClickListener(this);

        currentVersionText = (TextView) v.findViewById(ViewIds.text_current_version);
        recentVersionText = (TextView) v.findViewById(ViewIds.text_recent_version);
        newVersionText = (TextView) v.findViewById(ViewIds.text_new_version);
        newVersionLayout = (LinearLayout) v.findViewById(ViewIds.layout_new_verison);
        updateLayout = (LinearLayout) v.findViewById(ViewIds.layout_update);

        v.findViewById(ViewIds.btn_update).setOnClickListener(this);
        cardAlarmDetailText = v.findViewById(ViewIds.card_alarm_detail);
        // This must come after cardAlarmDetailText is bound, since that is the only view it
        // writes. cardList is still empty at this point, so a logged-in user with push on sees the
        // event-alarm text until cards load.
        refreshPushCardText();
        cardButtonLayout = v.findViewById(ViewIds.card_btn);
        cardButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPushSettingClick();
            }
        });
        // Both version rows stay hidden until showAppVersion decides whether an update is
        // available.
        updateLayout.setVisibility(View.GONE);
        newVersionLayout.setVisibility(View.GONE);

        talkButton = v.findViewById(ViewIds.ssgtalk_btn);
        talkButton.setOnClickListener(this);

        View leftButton = v.findViewById(ViewIds.btnBack);
        // The layout may not contain a back button, so the listener is only attached when the view
        // exists.
        if(leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FragmentUtils.back(getActivity());
                }
            });
        }

        globalTitleBarView.setTitle(getResources().getString(R.string.setting_title));
        globalTitleBarView.setBridgeCallback(this);
        // Routes title-bar bridge events to handleBridgeEvent, which only acts on "BACK".
        globalTitleBarView.addCallback((key, value) -> handleBridgeEvent(key, value));

        //영상세팅 플레이
        RadioGroup rgVideoPlaySetting = (RadioGroup) v.findViewById(ViewIds.rgVideoPlaySetting);

        //default settings
        switch(NetworkSettings.getInstance().getDefaultNetworkState() ) { // 기본 설정
            // Stored mode 1 selects Wi-Fi only, 2 selects LTE or Wi-Fi, and any other value
            // selects no autoplay.
            case 1: // wifi 에서만
                rgVideoPlaySetting.check(ViewIds.rbOnlyWiFi);
                break;
            case 2: // LTE, wifi
                rgVideoPlaySetting.check(ViewIds.rbLteOrWiFi);
                break;
            default: // 자동 실행 안함
                rgVideoPlaySetting.check(ViewIds.rbNone);
                break;
        }

        // The listener is attached after the initial check, so selecting the stored default does
        // not write it straight back.
        rgVideoPlaySetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reverse of the mapping above. Any other id, including rbNone, stores 0.
                if (checkedId == ViewIds.rbLteOrWiFi) {
                    NetworkSettings.getInstance().setDefaultNetworkState(2);
                } else if(checkedId == ViewIds.rbOnlyWiFi) {
                    NetworkSettings.getInstance().setDefaultNetworkState(1);
                } else {
                    NetworkSettings.getInstance().setDefaultNetworkState(0);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The flag is set before super runs, so the base class's onActivityCreated already sees
        // lifecycle tracking turned on.
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view bound in initView, and the branch is chosen by
        // view id.
        int id = v.getId();
        if (id == ViewIds.btn_update) {
            MarketLauncher.goMarket(getActivity(), SsgPrefs.getUpdateLinkUrl());
        } else if (id == ViewIds.toggle_alarm_receive) {
            // A CheckBox toggles itself before its click listener runs, so isChecked is already
            // the new state the user wants.
            final boolean isAllow = ((CheckBox) v).isChecked();

            //push설정 API
            RequestParams param = RequestParams.create();
            param.put("push_rcv_chng_user", "Y");
            param.put("push_rcv_yn", isAllow? "Y":"N");
            new ReqUpdatePush().send(new ApiRequest.MallSiteInfo(getDisplayMall().getSiteNo()), param, new DataRequest.ResultCallback<ReqUpdatePush, GetUpdatePushStatus>() {
                @Override
                public void onResultSuccess(boolean isSuccess, ReqUpdatePush request, GetUpdatePushStatus resultData) {
                    // The preference changes only when the request succeeds. It is written before
                    // the detach check, so it is stored even if the screen has already gone.
                    SsgPrefs.setPushEnable(isAllow);

                    // The fragment may be detached by the time the response arrives, and
                    // getResources would then fail, so the toast and text refresh are skipped.
                    if (getActivity() == null) {
                        return;
                    }

                    if (isAllow) {
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                            String.format(getResources().getString(R.string.setting_push_popup_toast_msg), DateUtil.getTodayUsingDot()), 3000L);
                    } else {
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                                String.format(getResources().getString(R.string.setting_push_popup_toast_msg1), DateUtil.getTodayUsingDot()), 3000L);
                    }

                    // The card text depends on the push preference, so it is redrawn after the
                    // preference changes.
                    refreshPushCardText();
                }
            });

        } else if (id == ViewIds.toggle_alarm_silent_receive) {
            // Silent mode is a local preference only, with no server call. The dialog's title and
            // message are chosen by the new state and include today's date and the mall name.
            final boolean isSilentAllow = ((CheckBox) v).isChecked();

            int title = 0;
            String message = "";
            if (isSilentAllow) {
                title = R.string.silent_alarm_popup_title_01;
                message = DateUtil.getTodayUsingDot() + "\n\n" + MallManager.getMallName(MallManager.getPackageMall().getSiteNo()) + " " + getResources().getString(R.string.silent_alarm_popup_msg_01);
            } else {
                title = R.string.silent_alarm_popup_title_02;
                message = DateUtil.getTodayUsingDot() + "\n\n" + MallManager.getMallName(MallManager.getPackageMall().getSiteNo()) + " " + getResources().getString(R.string.silent_alarm_popup_msg_02);
            }
            new CommonDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok)
                    .show();

            SsgPrefs.setSilentEnable(isSilentAllow);
        } else if (id == ViewIds.toggle_allow_finger_print_login) {
            CheckBox cb = (CheckBox) v;
            boolean isAllow = cb.isChecked();
            // Fingerprint settings only apply from API 23 (M). On older versions nothing is
            // stored, and refreshFingerprintLogin keeps this row hidden there anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without hardware, the tick is undone silently. Without enrolled fingerprints,
                // the tick is undone and a dialog offers to open security settings.
                if (!FingerprintAuth.getInstance().isHardwareDetected(SsgApplication.getContext())) {
                    cb.setChecked(false);
                    return;
                }
                if (!FingerprintAuth.getInstance().hasEnrolledFingerprints(SsgApplication.getContext())) {
                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(v.getContext());
                    builder.setMessage(R.string.error_msg_not_enroll_finger_print)
                            .setPositiveButton(R.string.ok, (dialog,which) -> openSecuritySettings(dialog,which))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                    cb.setChecked(false);
                    return;
                }
                SsgPrefs.setUseFingerPrint(isAllow);
            }
        } else if (id == ViewIds.btn_setting_login) {
            FragmentUtils.showLoginScreen(getFragmentActivity());
        } else if (id == ViewIds.setting_title_profile) {
            openTalkProfile();
        } else if (id == ViewIds.btn_setting_logout) {
            // After confirmation the screen calls its own onPause, shows a loading view and sends
            // the logout request; each of the three outcomes hides the loading view again.
            new CommonDialog.Builder(getContext())
                    .setTitle(R.string.alert)
                    .setMessage(R.string.ask_logout)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingFragment.this.onPause();
                            SettingFragment.this.showLoadingView();
                            new ReqLogout().send(new ApiRequest.MallSiteInfo(SettingFragment.this.getDisplayMall().getSiteNo()), new DataRequest.ResultCallback<ReqLogout, MemberResult>() {
                                @Override
                                public void onRetryCancel() {
                                    SettingFragment.this.hideLoadingView();
                                }

                                @Override
                                public boolean onResultError(ReqLogout request, MemberResult resultData) {
                                    SettingFragment.this.hideLoadingView();
                                    // Returns the base callback's result, so that callback's own
                                    // error handling still runs.
                                    return super.onResultError(request, resultData);
                                }

                                @Override
                                public void onResultSuccess(boolean isSuccess, ReqLogout request, MemberResult resultData) {
                                    request.setSuccessSetting();
                                    SettingFragment.this.hideLoadingView();
                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.cancel)
                    .show();
        } else if (id == ViewIds.ssgtalk_btn) {
            openTalkSettings();
        } else if (id == ViewIds.setting_profile_edit) {
            openTalkProfile();
        } else if (id == ViewIds.version_layout) {
            try {
                // Shows the numeric versionCode, not the version name shown on screen. Any
                // exception from formatting or from the toast is ignored.
                String versionText = String.format(getString(R.string.setting_current_version_text), versionCode);
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, versionText, 3000L);
            } catch (Exception e) {
            }
        } else if (id == ViewIds.tv_error_report) {
            // The error report needs login, so the request is saved in pendingErrorReport and the
            // LOGIN_COMPLETED handler opens it later.
            if (!LoginChecker.isLogin()) {
                pendingErrorReport = true;
                FragmentUtils.showLoginScreen(getFragmentActivity());
                return;
            }
            openErrorReport();
        } else if (id == ViewIds.open_source_btn) {
            FragmentUtils.showOpenSourceFragment();
        } else if (id == ViewIds.image_setting_profile) {
            openTalkProfile();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is needed for the @EventTag LOGIN_COMPLETED handler to be called;
        // onDestroy removes it.
        EventBus.get().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_setting, container, false);

        // The presenter must exist before presenter.loadData below. After that, initView has to
        // bind the views before refreshLoginState, restoreToggleStates and showAppVersion write to
        // them.
        this.presenter = new SettingPresenter(this, new SettingRepository(), this);

        initView(v);
        refreshLoginState();
        restoreToggleStates();
        showAppVersion();

        presenter.loadData();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is only logged, so destruction still finishes.
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //푸시 설정 변경 이벤트
        EventBus.get().send("UPDATE_PUSH_STATUS");

        // Drops the observer registration made in initView, so update() is not called on a
        // fragment whose views are gone.
        ProfileNotifier.getInstance().deleteObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume because the user may have enrolled fingerprints or changed
        // login state while away from this screen.
        refreshFingerprintLogin();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The same check as onResume, for when the base class resumes the fragment through its own
        // callback.
        refreshFingerprintLogin();
    }

    /**
     * Runs when the LOGIN_COMPLETED event arrives. pendingCardLoad is not cleared here, so if it
     * was set before login, the next setLoadedData opens the card popup.
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLeftMenuLoginFinish() {
        Logger.d(LogTags.LOG, "SettingFragment |  LOGIN_COMPLETED");
        presenter.loadData();
        refreshLoginState();

        if (pendingAction != null) {
            if (pendingAction instanceof TalkProfileAction) {
                // The profile path closes this screen first. The settings path does not, because
                // openTalkSettings already went back before asking for login.
                FragmentUtils.back(getActivity());
                TalkManager.openTalkProfile();
            } else if (pendingAction instanceof TalkSettingAction) {
                TalkManager.openTalkSetting();
            }
            pendingAction = null;
        }

        if(pendingErrorReport){
            // openErrorReport clears pendingErrorReport itself.
            openErrorReport();
        }
    }

    @Override
    public void setAdditionSuccess(GetCommonData<PushCardInfo> resultData) {
        // Null data is ignored. Any code other than "0000" shows the server's message in an alert,
        // and cardList keeps its previous cards.
        PushCardInfo pushCardInfo = resultData.getData();
        if (pushCardInfo == null) return;
        if (pushCardInfo.getCode().equals("0000")) {
            //선택 성공

            cardList.clear();
            // The popup's choice becomes the shown list only now that the server has accepted it.
            cardList.addAll(pendingCards);

            int selectedCount = selectedCards.size();

            String msg;

            // Up to four names are joined with ", ". For example, two selected cards A and B give
            // "A, B" plus the success suffix; with five or more, only the first four names appear.
            if (selectedCount == 0) {
                msg = getString(R.string.setting_push_save_select_none);
            } else if (selectedCount == 1) {
                msg = selectedCards.get(0).getCrdNm() + getString(R.string.setting_push_save_success1);
            } else if (selectedCount == 2) {
                msg = selectedCards.get(0).getCrdNm() + ", " + selectedCards.get(1).getCrdNm() + getString(R.string.setting_push_save_success1);
            } else if (selectedCount == 3) {
                msg = selectedCards.get(0).getCrdNm() + ", " + selectedCards.get(1).getCrdNm() + ", " + selectedCards.get(2).getCrdNm() + getString(R.string.setting_push_save_success1);
            } else {
                msg = selectedCards.get(0).getCrdNm() + ", " + selectedCards.get(1).getCrdNm() + ", " + selectedCards.get(2).getCrdNm() + ", " + selectedCards.get(3).getCrdNm() + getString(R.string.setting_push_save_success1);
            }

            new CommonDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton(R.string.ok)
                .show();

            refreshPushCardText();
        } else {
            new CommonDialog.Builder(getContext())
                    .setTitle(R.string.alert)
                    .setMessage(pushCardInfo.getMessage())
                    .setPositiveButton(R.string.ok)
                    .show();
        }
    }

    @Override
    public void setLoadedData(GetCommonData<PushCardInfo> resultData) {
        // cardList is replaced only when both the data and its card list are present; otherwise
        // the previous cards stay.
        PushCardInfo pushCardInfo = resultData.getData();
        if (pushCardInfo != null && pushCardInfo.getCardList() != null) {
            cardList.clear();
            cardList.addAll(pushCardInfo.getCardList());

            refreshPushCardText();
        }

        // The popup opens whenever a card load is pending, even if this response carried no list,
        // and then uses the current cardList.
        if(pendingCardLoad) {
            CardPopups.showCardRegisterPopup(getContext(), cardList, this::applySelectedCards);

            pendingCardLoad = false;
        }
    }

    /**
     * Popup callback: it copies the popup's list into pendingCards and submits it. It returns null
     * as the Unit result the Kotlin callback type expects.
     */
    private Unit applySelectedCards(List list){
        pendingCards.clear();
        pendingCards.addAll(list);
        submitSelectedCards();
        return null;
    }

    @Override
    public void update(Observable o, Object data) {
        // Only a ProfileNotifier Bundle whose TYPE is "PROFILE_UPDATE" reloads the image.
        // Comparing with the constant first keeps a missing type from throwing.
        if (o instanceof ProfileNotifier && data instanceof Bundle) {
            String type = ((Bundle) data).getString(ProfileNotifier.TYPE);
            boolean shouldLoad = "PROFILE_UPDATE".equals(type);
            if (shouldLoad) {
                loadProfileImage();
            }
        }
    }

    public final void onPushSettingClick() {

        requestPushPermission();
    }

    public final void requestPushPermission(){
        // With push on, the card list loads directly. With push off, the user must agree first;
        // sendPushAgreement then continues into loadPushCards.
        if(SsgPrefs.getPushEnable()) { //푸쉬 알림 받는 상태이면 카드 목록 응답
            loadPushCards();
        }else { //푸쉬 비동의 상태이면 팝업을 통해 동의 수행
            new CommonDialog.Builder(getContext())
                    .setTitle(R.string.card_push_popup_title_01)
                    .setMessage(R.string.card_push_popup_detail_01)
                    .setPositiveButton(R.string.ok, (dialog,which) -> sendPushAgreement(dialog,which))
                    .setNegativeButton(R.string.cancel)
                    .show();
        }
    }

    public final void loadPushCards() {
        // The flag is set before branching so the popup also appears later, when the load happens
        // only after login.
        pendingCardLoad = true;
        if (LoginChecker.isLogin()) {
            presenter.loadData();
        } else {

            // new Handler() posts to the current thread's looper, and the login prompt appears 100
            // ms later. OK keeps pendingCardLoad set so the popup follows login; Cancel clears it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new CommonDialog.Builder(getContext())
                            .setTitle(R.string.card_push_popup_title_02)
                            .setMessage(R.string.card_push_popup_detail_02)
                            .setPositiveButton(R.string.ok, (dialog,which) -> {
                                FragmentUtils.showLoginScreen(getFragmentActivity());
                            })
                            .setNegativeButton(R.string.cancel,(dialog,which) -> pendingCardLoad = false)
                            .show();
                }
            }, 100);
        }
    }

    public final void submitSelectedCards() {
        // For example, if pendingCards holds A (Y, code c1), B (N) and C (Y, code c3), the array
        // becomes [c1, c3] and selectedCards becomes [A, C]. If nothing is selected, a single "00"
        // entry is sent instead of an empty array.
        boolean isAllNotSelected = true;

        selectedCards.clear();
        JsonArray cardArray = new JsonArray();

        for (PushCard card : pendingCards) {
            if (card.getSelectedYn().equalsIgnoreCase("Y")) {
                isAllNotSelected = false;
                cardArray.add(card.getCrdCd());
                selectedCards.add(card);
            }
        }

        if (isAllNotSelected) {
            cardArray.add("00");
        }

        presenter.addData(cardArray);
    }

    public final void refreshPushCardText() {
        // The detail text is blue when logged in and grey otherwise, whichever message is shown.
        int color = getResources().getColor(R.color.color_6f7179);
        int blue = getResources().getColor(R.color.color_786aed);

        boolean isLogin = LoginChecker.isLogin();
        boolean isPushEnable = SsgPrefs.getPushEnable();

        cardAlarmDetailText.setTextColor(isLogin ? blue : color);

        String str = "";
        // With push off, the agree prompt is shown whatever the login state, and nothing else is
        // checked.
        if(!isPushEnable) {
            str = getString(R.string.setting_push_agree1);
            cardAlarmDetailText.setText(str);
            return;
        }

        if (!isLogin) {
            str = getString(R.string.setting_push_auto_login);
            cardAlarmDetailText.setText(str);
        } else {
            boolean isAllNotSelected = true;
            String msg = "";

            for (PushCard card : cardList) {
                if (card.getSelectedYn().equalsIgnoreCase("Y")) {
                    isAllNotSelected = false;
                    msg = msg + card.getCrdNm() + ", ";
                }
            }

            if (!isAllNotSelected) {
                // Drops the trailing ", " left by the loop. For example, selected cards A and C
                // build "A, C, ", which becomes "A, C".
                msg = msg.substring(0, msg.length() - 2);
            } else {
                msg = getString(R.string.setting_push_event_alarm);
            }

            cardAlarmDetailText.setText(msg);
        }
    }

    public final void loadProfileImage() {
        AccountDefaultInfoData profile = TalkManager.getInstance().getMyProfile();
        // Nothing changes if there is no Talk profile or if checkInvalidUser reports the user
        // invalid.
        if(profile == null || TalkManager.getInstance().checkInvalidUser(getContext())) {
            return;
        }

        String profileImageUrl = profile.getProfileUrl();
        // The 600-pixel circular image loads only when a URL exists; the nickname is set in either
        // case.
        if (profileImageUrl != null) {
            LoadTag loadTag = new LoadTag(getClass(), "setTalkProfile");
            ImageLoader.loadCircleImage(loadTag, 600, profileImage, profileImageUrl, Integer.valueOf(0), 0);
        }

        // When called from refreshLoginState, this nickname is replaced right away by that
        // method's member-name text.
        userIdText.setText(profile.getNickName());
    }

    public final boolean hasTalkProfile() {
        AccountDefaultInfoData profile = TalkManager.getInstance().getMyProfile();
        return profile != null;
    }

    public final void refreshLoginState() {
        // Shows or hides the login and logout layouts, loads the Talk profile when there is one,
        // then writes the member name plus suffix. With no user info, only the suffix remains.
        boolean isLogin = LoginChecker.isLogin();

        loginLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        logoutLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        if (isLogin && hasTalkProfile()) {
            loadProfileImage();
        }

        userIdText.setText(String.format("%s%s", AppDataStore.getUserInfo() == null ? "" : AppDataStore.getUserInfo().getMbrNm(), getString(R.string.mr_mrs)));
    }

    public final void refreshFingerprintLogin() {

        // Hidden by default. It is shown only on API 23 and up, when logged in, with fingerprint
        // hardware present and isBioLogin true.
        fingerPrintLayout.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        if (LoginChecker.isLogin() && FingerprintAuth.getInstance().isHardwareDetected(SsgApplication.getContext()) && SsgPrefs.isBioLogin()) {

            if (fingerPrintLayout != null) {
                fingerPrintLayout.setVisibility(View.VISIBLE);
            }

            if (fingerPrintCheckBox != null) {
                // With no enrolled fingerprints, the stored preference is also reset to false, so
                // the checkbox and prefs agree until the user turns it on again.
                if (FingerprintAuth.getInstance().hasEnrolledFingerprints(SsgApplication.getContext())) {
                    fingerPrintCheckBox.setChecked(SsgPrefs.isUseFingerPrint());
                } else {
                    fingerPrintCheckBox.setChecked(false);
                    SsgPrefs.setUseFingerPrint(false);
                }
            }
        }
    }
}
