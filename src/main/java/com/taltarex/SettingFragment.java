/*
 * Drives the settings screen: onCreateView inflates the layout, wires the controls in initView,
 * then shows login state and version data, while the Play update check fills in the new-version
 * area asynchronously. User choices are written straight to shared helpers (network auto-play
 * level, fingerprint-login flag) instead of being kept in the fragment. The fragment registers on
 * AppEventBus in onCreate and unregisters in onDestroy, so LOGIN_COMPLETED and
 * SETTING_DEVICE_ALARM_UPDATE events can refresh it. errorReportPending carries an error-report
 * request across the login screen until the login event arrives, and fingerprint UI is
 * re-evaluated on each resume.
 */
package com.taltarex;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.taltarex.opensource.OpenSourceLicenseFragment;
import com.minolio.main.MainActivity;
import com.tool.titlebar.GlobalTitleBarView;

import org.jetbrains.annotations.NotNull;

import unnamed.CustomAlertDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import unnamed.AppEventBus;
import unnamed.MarketLauncher;
import unnamed.ViewIds;
import unnamed.LayerPopupHelper;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import unnamed.AppEventKeys;
import unnamed.AppUrls;
import unnamed.AuthPrefs;
import unnamed.LogUtil;
import unnamed.PushSettingSync;
import unnamed.ToastManager;
import unnamed.LoginChecker;
import unnamed.EventTag;
import unnamed.DeviceInfoUtils;
import unnamed.LayoutIds;
import unnamed.AlertDialogBuilder;
import unnamed.SsgPrefs;
import unnamed.AppLoginFacade;
import unnamed.FingerprintHelper;
import unnamed.NetworkSettingsManager;
import unnamed.MallManager;
import unnamed.EmployeeAuth;
import unnamed.UrlOpener;
import unnamed.FragmentStackManager2;
import unnamed.AnimationMutex;
import unnamed.SettingAlarmNavigator;
import unnamed.StringResourceIds;

/**
 * 설정 메인 화면
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public LinearLayout loginLayout; // 로그인 layout
    public LinearLayout logoutLayout; // 로그인 후 layout

    public TextView currentVersionView; // 현재 버전 표시 영역

    public LinearLayout fingerPrintLoginLayout; // 지문 로그인 영역
    public CompoundButton allowFingerPrintLoginToggle;

    public TextView currentVersionText; // 현재 버전
    public TextView recentVersionText; // 최신 버전

    public LinearLayout updateLayout; // 최신버전일경우 안보이게 (최신버전으로 업데이트 하세요 문구)
    public LinearLayout newVersionLayout; // 최신버전일경우 안보이게
    public TextView newVersionText; // 새버전 표시 영역

    /**
     * Set by loadVersionInfo and only read by the version-area click toast; it stays 0 if reading
     * the version fails first.
     */
    public int versionCode;

    public View alarmTitleView; // 알람 타이틀

    public View deviceAlarmSettingButton; // 기기 알람 설정 버튼

    /**
     * True only while an error report waits for login: set in onClick when the user is logged out,
     * cleared by sendErrorReport.
     */
    public boolean errorReportPending = false;

    /**
     * 영상 자동 재생 변경 리스너
     * @param group
     * @param checkedId
     */
    public static void onVideoPlaySettingChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio button to the stored auto-play level (2 = mobile and Wi-Fi, 1 =
        // Wi-Fi only, 0 = off); initView reads the same codes back to pick the button, so both
        // mappings must change together.
        if(checkedId == ViewIds.rbLteOrWiFi) {
            NetworkSettingsManager.getInstance().setDefaultNetworkState(2); // 모바일, 와이파이
        }else if( checkedId == ViewIds.rbOnlyWiFi ){
            NetworkSettingsManager.getInstance().setDefaultNetworkState(1); // 와이파이
        }else {
            NetworkSettingsManager.getInstance().setDefaultNetworkState(0); // 자동 재생 안 함
        }
        //연동 쿠키
        LoginChecker.setAutoPlayYnCookie();
    }

    /**
     * Must run before updateLoginState and loadVersionInfo, because they use the view fields
     * assigned here.
     */
    private void initView(View rootView) {
        GlobalTitleBarView titleBarView = rootView.findViewById(ViewIds.v_title);
        titleBarView.setTitle(getResources().getString(StringResourceIds.setting_title));
        titleBarView.addCallback((key, data) -> onTitleBarCallback(key, data));

        loginLayout = rootView.findViewById(ViewIds.layout_setting_login);
        logoutLayout = rootView.findViewById(ViewIds.layout_setting_logout);
        fingerPrintLoginLayout = rootView.findViewById(ViewIds.finger_print_login_layout);

        allowFingerPrintLoginToggle = rootView.findViewById(ViewIds.toggle_allow_finger_print_login);
        // The toggle is reset while no listener is attached, so this write does not reach
        // onCheckedChanged; refreshFingerPrintLogin sets the real state on resume.
        allowFingerPrintLoginToggle.setChecked(false);
        allowFingerPrintLoginToggle.setOnCheckedChangeListener(this);

        rootView.findViewById(ViewIds.btn_setting_login).setOnClickListener(this);
        rootView.findViewById(ViewIds.btn_setting_logout).setOnClickListener(this);

        // 알람 설정
        alarmTitleView = rootView.findViewById(ViewIds.tvAlarmTitle);
        rootView.findViewById(ViewIds.btnAlarmSetting).setOnClickListener(this); // 앱 내 알람 설정 버튼
        deviceAlarmSettingButton = rootView.findViewById(ViewIds.btnDeviceAlarmSetting);// 기기 알람 설정 버튼
        deviceAlarmSettingButton.setOnClickListener(this);
        // Called only after deviceAlarmSettingButton is assigned, since it changes that view's
        // visibility.
        changeDeviceAlarmDesc();
        rootView.findViewById(ViewIds.ivInfoAlarm).setOnClickListener(this); // i tip

        // 비디오 플레이 설정
        RadioGroup groupVideoPlay = rootView.findViewById(ViewIds.rgVideoPlaySetting);
        int currentNetworkCode = NetworkSettingsManager.getInstance().getDefaultNetworkState();
        if (currentNetworkCode == 2) { // 모바일, 와이파이에서 자동 재생
            groupVideoPlay.check(ViewIds.rbLteOrWiFi);
        } else if (currentNetworkCode == 1) { // Wi-Fi에서만 자동 재생
            groupVideoPlay.check(ViewIds.rbOnlyWiFi);
        } else { // 자동 재생 안 함
            groupVideoPlay.check(ViewIds.rbNone);
        }
        // The listener is attached after the initial check so restoring the saved level does not
        // write it back or reset the auto-play cookie.
        groupVideoPlay.setOnCheckedChangeListener((checkedGroup, checkedId) -> onVideoPlaySettingChanged(checkedGroup, checkedId));

        // 버전 롱클릭으로 관리자 모드 진입
        currentVersionView = rootView.findViewById(ViewIds.tvCurVersion);
        currentVersionView.setOnLongClickListener((view) -> onVersionLongClick(view));

        currentVersionText = rootView.findViewById(ViewIds.text_current_version);

        recentVersionText = rootView.findViewById(ViewIds.text_recent_version);

        newVersionText = rootView.findViewById(ViewIds.text_new_version);
        newVersionLayout = rootView.findViewById(ViewIds.layout_new_verison);
        // Both update areas start hidden and are shown only if the Play update query succeeds and
        // reports an allowed update.
        newVersionLayout.setVisibility(View.GONE);

        updateLayout = rootView.findViewById(ViewIds.layout_update);
        updateLayout.setVisibility(View.GONE);

        rootView.findViewById(ViewIds.version_layout).setOnClickListener(this); // 현재 버전 영역 클릭 (토스트 메시지)
        rootView.findViewById(ViewIds.btn_update).setOnClickListener(this); // 최신 버전으로 업데이트 영역 클릭

        rootView.findViewById(ViewIds.btnErrorReport).setOnClickListener(this); // 오류 제보
        rootView.findViewById(ViewIds.btnOpenSource).setOnClickListener(this); // 오픈소스

        View btnBack = rootView.findViewById(ViewIds.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener((View v) -> onBackClick(v));
        }
    }

    // newInstance constructor for creating fragment with arguments
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        // Arguments carry the current mall from MallManager, packed by BaseFragment.createBundle.
        Bundle bundle = BaseFragment.createBundle(MallManager.getPackageMall());
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void refreshFingerPrintLogin(){
        fingerPrintLoginLayout.setVisibility(View.GONE);

        // The fingerprint row is shown only when the user is logged in, the device has fingerprint
        // hardware and bio login is enabled; otherwise it stays hidden from the line above.
        if (LoginChecker.isLogin() &&
            FingerprintHelper.getInstance().isHardwareDetected(SsgApplication.getContext()) &&
                AuthPrefs.getUseBioLogin()) {

            if (fingerPrintLoginLayout != null) {
                fingerPrintLoginLayout.setVisibility(View.VISIBLE);
            }
            if (allowFingerPrintLoginToggle != null) {
                // With no enrolled fingerprint the saved preference is forced off as well, so the
                // toggle and AuthPrefs agree.
                if (!FingerprintHelper.getInstance().hasEnrolledFingerprints(SsgApplication.getContext())) {
                    // The listener is detached around setChecked so this programmatic change does
                    // not run onCheckedChanged and open the enrollment dialog.
                    allowFingerPrintLoginToggle.setOnCheckedChangeListener(null);
                    allowFingerPrintLoginToggle.setChecked(false);
                    allowFingerPrintLoginToggle.setOnCheckedChangeListener(this);
                    AuthPrefs.setUseFingerPrint(false);
                } else {
                    allowFingerPrintLoginToggle.setChecked(AuthPrefs.getUseFingerPrint());
                }
            }
        }


    }

    /**
     * The two layouts are mutually exclusive: logged in shows the logout area, logged out shows
     * the login area.
     */
    public final void updateLoginState() {
        boolean blnLogin = LoginChecker.isLogin();
        loginLayout.setVisibility(blnLogin ? View.GONE : View.VISIBLE);
        logoutLayout.setVisibility(blnLogin ? View.VISIBLE : View.GONE);
    }

    public final AlertDialog.Builder createAdminPasswordDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        final EditText input = new EditText(view.getContext());
        builder.setTitle("입력창");
        builder.setView(input);
        // The field is captured in the lambda so the entered text is read only when the positive
        // button is pressed.
        builder.setPositiveButton("확인", (dialog, which) -> verifyAdminPassword(input, dialog, which));
        return builder;
    }

    public final void verifyAdminPassword(final EditText input, DialogInterface dialog, int which) {
        final String ADMIN_PASSWORD = "<ADMIN_PASSWORD>";
        String enteredPassword = input.getText().toString();

        // TextUtils.equals also accepts null on either side; only a match opens admin mode, and
        // only when hosted by MainActivity.
        if (TextUtils.equals(enteredPassword, ADMIN_PASSWORD)) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showAdminMode();
            }
        }

        dialog.dismiss(); // 비밀번호가 일치하든 아니든 다이얼로그는 닫습니다.
    }

    public final void loadVersionInfo() {
        // Any exception from reading the version or starting the update query shows a reopen toast
        // and pops this fragment from the stack.
        try {
            currentVersionText.setText(DeviceInfoUtils.getVersionName());
            versionCode = DeviceInfoUtils.getVersionCode();
            checkAppUpdate();
        } catch (Exception e) {
            ToastManager.show(getString(StringResourceIds.setting_toast_reopen)); // 알 수 없는 에러 발생\n 다시 실행 바랍니다.
            FragmentStackManager2.back(getActivity());
        }
    }

    public final void onTitleBarCallback(String key, Object data) {
        // Only the BACK key is handled; other title-bar callbacks are ignored.
        if (key.equals("BACK")) {
            FragmentStackManager2.back(getActivity());
        }
    }

    public final boolean onVersionLongClick(View view) {
        if (TextUtils.equals("release", "release")) {
            // Without a valid employee auth the long click does nothing; otherwise a password
            // dialog decides whether admin mode opens.
            if (!EmployeeAuth.isValid()) return false;
            AlertDialog.Builder builder = createAdminPasswordDialog(view);
            builder.show();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showAdminMode();
            }
        }

        // Returning false reports the long click as not consumed.
        return false;
    }

    public final void onBackClick(View view) {
        FragmentStackManager2.back(getActivity());
    }

    /***
     * 스텍관리자 호출
     */
    public final void removeFragment() {
        // Removes this fragment from the stack by its tag; used once the alarm settings screen has
        // been opened.
        FragmentStackManager2.remove(getActivity(), getTag());
    }

    /**
     * App 업데이트 정보 수신
     * @param result
     */
    public final void onAppUpdateInfo(AppUpdateInfo result) {
        boolean blnUpdate = false;

        //--------------------------------------------
        //-- 업데이트가 가능(2)이고 업데이트 타입이 IMMEDIATE(1) 일 경우에만 (최신버전으로 업데이트 하세요 문구)
        //--------------------------------------------
        if (result.updateAvailability() == 2) {
            // For example, availability 2 with type 1 allowed gives true, so the update banner and
            // new version are shown; any other availability leaves it false.
            blnUpdate = result.isUpdateTypeAllowed(1) ? true  : false ;
        }

        // The available version code is passed even when false, but showUpdateInfo only formats it
        // when an update is shown.
        showUpdateInfo(blnUpdate, result.availableVersionCode());
    }

    /**
     * 기기 알림 설정이 변경되었을 경우 기기 알람 설정 버튼 표시를 갱신한다.
     */
    @EventTag(eventTag = "SETTING_DEVICE_ALARM_UPDATE")
    public void changeDeviceAlarmDesc() {
        // The device-alarm button is shown only while system notifications are off; the bus event
        // lets another screen refresh it after the user changes that setting.
        if(PushSettingSync.INSTANCE.isNotificationEnabled()) {
            deviceAlarmSettingButton.setVisibility(View.GONE);
        }else{
            deviceAlarmSettingButton.setVisibility(View.VISIBLE);
        }
    }

    public final void sendErrorReport() {
        // The flag is cleared first so a later login event does not send the report again.
        errorReportPending = false;
        // This fragment is popped before the report URL opens.
        FragmentStackManager2.back(getActivity());
        UrlOpener.INSTANCE.openUrl(AppUrls.Companion.getAppErrorReportUrl());
    }

    public static void openSecuritySettings(final DialogInterface dialog, final int which) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // The application context is not an Activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SsgApplication.getContext().startActivity(intent);
    }

    /**
     * 최신버전 영역 표시 (최신버전이 출시되어 있으면 UI에 표시한다.)
     */
    public final void showUpdateInfo(boolean blnNewVersion, int intVersionCode) {
        // 업데이트 영역 표시
        updateLayout.setVisibility(blnNewVersion ? View.VISIBLE : View.GONE);
        newVersionLayout.setVisibility(blnNewVersion ? View.VISIBLE : View.GONE);
        // The recent-version label and the new-version area are shown in turn, never together.
        recentVersionText.setVisibility( blnNewVersion ? View.GONE : View.VISIBLE);

        // 새버전 코드 처리(3자리를 구분으로 하기때문에)
        if (blnNewVersion) {
            String strdata = "";
            String rstData = String.valueOf(intVersionCode);
            StringBuilder buf = new StringBuilder();
            // Only the first three digits become a dotted version, e.g. 1234567 gives "1.2.3"; a
            // code of fewer than three digits yields an empty label.
            if (rstData.length() >= 3) {
                for (int i = 0 ; i < 3; i++) {
                    if ( i != 0 )
                        buf.append(".");
                    buf.append(rstData.charAt(i));
                }
            }
            strdata = buf.toString();
            newVersionText.setText(strdata);
        }

    }

    /**
     * 스토어의 앱 업데이트 정보를 조회한다.
     */
    public void checkAppUpdate() {
        // Only success is handled; if the query fails, the update areas stay hidden as initView
        // left them.
        AppUpdateManagerFactory.create(SsgApplication.getContext()).getAppUpdateInfo().addOnSuccessListener(this::onAppUpdateInfo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // The tracking flag is set before the base class handles the activity-created step.
        getTrackingParam().setUsingLifeCycle(true);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if(compoundButton != null){
            if(ViewIds.toggle_allow_finger_print_login == compoundButton.getId()){
                // With no fingerprint hardware the toggle is pushed back off and the preference is
                // not written.
                if ( !FingerprintHelper.getInstance().isHardwareDetected(SsgApplication.getContext()) ){
                    compoundButton.setChecked(false);
                    return;
                }else{

                    // With hardware but no enrolled fingerprint, the dialog offers the system
                    // security settings to enroll one, and the toggle is reset without saving.
                    if( !FingerprintHelper.getInstance().hasEnrolledFingerprints(SsgApplication.getContext()) &&
                            getContext() != null ) {  //-- 지문 등록
                        new AlertDialogBuilder(getContext())
                            .setMessage(StringResourceIds.error_msg_not_enroll_finger_print)
                            .setPositiveButton(StringResourceIds.ok, (dialog, which) -> openSecuritySettings(dialog, which))
                            .setNegativeButton(StringResourceIds.cancel, null)
                            .show();
                        compoundButton.setChecked(false);
                        return;
                    }
                }
                // Reached only when hardware exists and a fingerprint is enrolled (or no context
                // is available for the dialog), so the user's choice is saved as is.
                AuthPrefs.setUseFingerPrint(checked);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_update) { // "최신 버전으로 업데이트 하세요.' 영역 클릭 (마켓 연결)
            MarketLauncher.goMarket(getActivity(), SsgPrefs.getUpdateLinkUrl());
        } else if (id == ViewIds.btn_setting_login) { // 로그인 버튼 클릭
            FragmentStackManager2.showLoginScreen(getFragmentActivity());
        } else if (id == ViewIds.btn_setting_logout) { // 로그아웃 버튼 클릭
            new CustomAlertDialog.Builder(getContext())
                .setTitle(StringResourceIds.alert)
                .setMessage(StringResourceIds.ask_logout)
                .setPositiveButton(StringResourceIds.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onPause is invoked directly before the loading view appears and the
                        // asynchronous logout starts.
                        onPause();
                        showLoadingView();
                        // The callback only hides the loading view; the screen's login state is
                        // not updated here.
                        AppLoginFacade.asyncLogout("", () -> {
                            hideLoadingView();
                            return null;
                        });
                    }
                })
                .setNegativeButton(StringResourceIds.cancel)
                .show();
        } else if (id == ViewIds.btnAlarmSetting) { // 앱 알람 설정 버튼 클릭
            // The callback removes this fragment once the alarm settings screen has been opened.
            SettingAlarmNavigator.Companion.showOpenAlarmFragment(this, ()->{
                removeFragment();
            });
        }else if(id == ViewIds.btnDeviceAlarmSetting) { // 기기 알람 설정 버튼 클릭
            // Opens the system notification settings only while notifications are off; otherwise
            // the click does nothing.
            if(!PushSettingSync.INSTANCE.isNotificationEnabled()) {
                PushSettingSync.INSTANCE.moveDeviceAlarmSetting();
            }
        } else if (id == ViewIds.ivInfoAlarm) { // 알람 정보 보기
            ViewParent parent = alarmTitleView.getParent();
            // The popup is attached to the title's parent container and anchored to the title; it
            // is skipped if that parent is not a ViewGroup.
            if (parent instanceof ViewGroup) {
                LayerPopupHelper.showLayerPopup((ViewGroup) parent, alarmTitleView, getResources().getString(StringResourceIds.setting_area_alarm_title_info_clicked_text));
            }
        } else if (id == ViewIds.version_layout) { // 현재 버전 영역 클릭 시 토스트 메시지
            ToastManager.show(String.format(getString(StringResourceIds.setting_current_version_text), versionCode));
        } else if (id == ViewIds.btnErrorReport) {
            // A logged-out user is sent to login first and the report is sent later by
            // receiveLeftMenuLoginFinish.
            if(!LoginChecker.isLogin()){
                errorReportPending = true;
                FragmentStackManager2.showLoginScreen(getFragmentActivity());
                return;
            }
            sendErrorReport();
        } else if (id == ViewIds.btnOpenSource) {
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, OpenSourceLicenseFragment.newInstance());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets the @EventTag methods in this class receive bus events; it is undone
        // in onDestroy.
        AppEventBus.get().register(this);
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationMutex) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_setting, container, false);

        initView(rootView);
        updateLoginState();
        loadVersionInfo();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Any exception from unregistering is ignored, so destruction continues.
            AppEventBus.get().unRegister(this);
        }catch (Exception e){

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume so the toggle reflects enrollment changes made away from this
        // screen, such as in the security settings.
        refreshFingerPrintLogin();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Mirrors onResume for the base class's own fragment-resume callback, which may fire when
        // this fragment comes back to the top of the stack.
        refreshFingerPrintLogin();
    }

    /**
     * 로그인 완료 이벤트 수신
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLeftMenuLoginFinish() {
        LogUtil.d(AppEventKeys.LOG, "SettingFragment |  LOGIN_COMPLETED");
        // Refreshing the layouts makes the logout area appear as soon as login finishes.
        updateLoginState();

        // Finishes an error report that was started while logged out; without a pending request
        // the login only refreshes the layouts.
        if( errorReportPending) {
            sendErrorReport();
        }

    }
}
