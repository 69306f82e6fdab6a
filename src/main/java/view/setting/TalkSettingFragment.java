/*
 * Builds and runs the talk settings screen. It fills shared row layouts in code for the profile,
 * notification, terms agreement, blocked seller and suggestion rows. Switch rows are wired through
 * initSwitch, so onCheckedChanged dispatches on the row id stored in each switch's tag. Most
 * switch changes go to the server through sendSettingUpdate: on success it stores the returned
 * profile in TalkManager, and on failure or a cancelled retry it flips the switch back through
 * toggleMenuSwitch. Submenus open and close by animating layout heights with ValueAnimators kept
 * in one shared list, so each new animation first cancels the running ones, which snap to their
 * end state. Until the profile records a terms agreement, the notification switches stay off and
 * route taps to the terms dialog instead of sending requests.
 */
package view.setting;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkSettingUpdate;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

import unnamed.AccessibilityHelper;
import unnamed.ApiCallbacks;
import unnamed.DeviceInfoUtils;
import unnamed.CustomAlertDialog;
import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.ProposalUtils;
import unnamed.FragmentNavigator;
import unnamed.TalkPopupHelper;
import unnamed.TalkManager;

import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.widget.TalkSubHeader;

/**
 * Acts as the checked-change listener for every switch bound through bindSwitchListener, so a
 * single onCheckedChanged handles all setting rows.
 */
public class TalkSettingFragment extends TalkSwipeBaseFragment implements CompoundButton.OnCheckedChangeListener {

    public TalkSubHeader header;
    /**
     * Stays off when terms are not agreed; openAppSettings and cancelPushPermissionDialog turn it
     * off again after the system notification dialog.
     */
    public CompoundButton allowMessageSwitch;

    /**
     * Assigned in addAllowMessageSubmenu, so these stay null until initView has run;
     * onCheckedChanged resets them silently when messages are turned on.
     */
    public CompoundButton previewPushSwitch;
    public CompoundButton messageSoundSwitch;
    public CompoundButton messageVibrationSwitch;
    public CompoundButton disableTimeSwitch;
    /**
     * Holds the start and end time buttons; its layout height is set to 0 when collapsed and
     * animated back to its measured height when opened.
     */
    public FrameLayout disableTimeContainer;
    /**
     * Refreshed after a successful time change from the server's returned values, not from the
     * picker directly.
     */
    public TextView startTimeView;
    public TextView endTimeView;
    public ScrollView scrollView;

    /**
     * Every animator started by expandWithAnimation or collapseWithAnimation is added here so
     * cancelAnimators can stop all of them before a new one starts.
     */
    public ArrayList<ValueAnimator> animators = new ArrayList<>();
    public ArrayList<ValueAnimator> sectionAnimators = new ArrayList<>();

    /**
     * Every menu row shares the id menu_title_switch for its switch, so the lookup is the same for
     * all rows; a null row yields null.
     */
    @Nullable
    public final CompoundButton findMenuSwitch(@Nullable View menuView) {
        if (menuView != null) {
            return menuView.findViewById(R.id.menu_title_switch);
        } else {
            return null;
        }
    }

    /**
     * Must run before initView, which calls methods on header and scrollView.
     */
    public void bindViews(View v) {
        header = v.findViewById(R.id.talk_header);
        scrollView = v.findViewById(R.id.setting_scrollview);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talksetting;
    }

    // Shows the terms agreement dialog when the user has not agreed yet; returns true if it was shown.
    public final boolean showTermsAgreeDialogIfNeeded() {
        if (!TalkManager.getInstance().getMyProfile().isExistTermsAgreeTime()) {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
            builder.setMessage(R.string.talk_service_agree)
                    .setPositiveButton(R.string.ok)
                    .setNegativeButton(R.string.cancel)
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Ignores the clicked view; it shows the terms dialog only when no agreement exists and
     * otherwise does nothing.
     */
    public View.OnClickListener menuClickListener = v -> showTermsAgreeDialogIfNeeded();

    /**
     * Configures every row in order, then the submenu, then the scroll listener. isAgreeTerm is
     * read once, so a later agreement is not reflected until the view is rebuilt.
     */
    public final void initView(View v) {
        boolean isAgreeTerm = TalkManager.getInstance().getMyProfile().isExistTermsAgreeTime();
        header.setHeaderTitle(R.string.setting);
        header.setBackBtnGone();
        header.setOnCloseSsgTalkListener(this);

        setTitle(v.findViewById(R.id.talk_setting_my_group_title), getString(R.string.myinfo));
        View profileMenuView = v.findViewById(R.id.talk_setting_profile);
        setTitle(profileMenuView, getString(R.string.profile));
        addDivider((ViewGroup) profileMenuView);
        setMenuClickAction(profileMenuView);

        setTitle(v.findViewById(R.id.talk_setting_notification_title), getString(R.string.notification));
        View allowMessageMenuView = v.findViewById(R.id.talk_setting_allow_message);
        allowMessageSwitch = findMenuSwitch(allowMessageMenuView);
        setTitle(allowMessageMenuView, getString(R.string.allow_message));
        setSubTitle(allowMessageMenuView, getString(R.string.allow_message_sub));
        // The switch starts on only if the stored profile has push on and the system also allows
        // notifications for the app.
        boolean checked = TalkManager.getInstance().getMyProfile().getPushed();
        try {
            // If the system check throws, for example with no context, the stored profile value is
            // kept.
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                checked = false;
            }
        } catch (Exception e) { }

        // Without a terms agreement the switch gets its own listener instead of this fragment, and
        // no tag is set, so onCheckedChanged is never reached from it.
        if (!isAgreeTerm) {
            allowMessageSwitch.setChecked(false);
            allowMessageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> revertAllowMessageSwitch(buttonView, isChecked));
        } else {
            initSwitch(allowMessageMenuView, allowMessageSwitch, checked);
        }
        addDivider((ViewGroup) allowMessageMenuView);
        AccessibilityHelper.setContentDescription(allowMessageSwitch, getString(R.string.allow_message));

        View agreeTermsMenuView = v.findViewById(R.id.talk_setting_agree_terms);
        // A tap anywhere on the row shows the terms dialog while the agreement is missing.
        agreeTermsMenuView.setOnClickListener(menuClickListener);
        CompoundButton agreeTermsSwitch = findMenuSwitch(agreeTermsMenuView);
        setTitle(agreeTermsMenuView, getString(R.string.agree_terms));
        setSubTitle(agreeTermsMenuView, getString(R.string.agree_terms_sub));
        if (!isAgreeTerm) {
            // Only this switch is null-checked; initSwitch in the else branch would throw on a
            // null switch.
            if (agreeTermsSwitch != null) {
                agreeTermsSwitch.setChecked(false);
                agreeTermsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> revertAgreeTermsSwitch(buttonView, isChecked));
            }
        } else {
            initSwitch(agreeTermsMenuView, agreeTermsSwitch, isAgreeTerm);
        }
        addDivider((ViewGroup) agreeTermsMenuView);
        AccessibilityHelper.setContentDescription(agreeTermsSwitch, getString(R.string.agree_terms));

        // The submenu is shown open only when terms are agreed and the allow-message switch starts
        // on; otherwise its rows are created with zero height.
        addAllowMessageSubmenu(allowMessageMenuView, isAgreeTerm && checked);

        setTitle(v.findViewById(R.id.talk_setting_seller_title), getString(R.string.talk_title_seller_store_friend));
        View blockSellerMenuView = v.findViewById(R.id.talk_setting_manage_block_seller);
        setTitle(blockSellerMenuView, getString(R.string.manage_block_seller));
        setMenuClickAction(blockSellerMenuView);

        setTitle(v.findViewById(R.id.talk_setting_support_title), getString(R.string.support_client));
        View suggestMenuView = v.findViewById(R.id.talk_setting_suggest);
        setTitle(suggestMenuView, getString(R.string.suggest_demand));
        setMenuClickAction(suggestMenuView);

        // Returning false lets the ScrollView keep handling the touch; each event is only passed
        // to setListViewIsTop first.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setListViewIsTop(v);
                return false;
            }
        });
    }

    /**
     * Snaps the switch back off. The nested setChecked(false) re-enters this listener with false,
     * which does nothing more, so the terms dialog appears only for the user's attempt to turn it
     * on.
     */
    private void revertAllowMessageSwitch(CompoundButton button, boolean isChecked) {
        button.setChecked(false);
        if (isChecked) {
            menuClickListener.onClick(button);
        }
    }

    private void revertAgreeTermsSwitch(CompoundButton button, boolean isChecked) {
        button.setChecked(false);
        if (isChecked) {
            menuClickListener.onClick(button);
        }
    }

    /**
     * Inflates the four notification sub-rows into the allow-message row's submenu_container. It
     * reads each starting state from the stored profile and wires the do-not-disturb time pickers.
     * showView decides whether the sub-rows start open or at zero height.
     */
    public final void addAllowMessageSubmenu(View parent, boolean showView) {
        boolean isPreviewPush = TalkManager.getInstance().getMyProfile().isPreviewPush();
        boolean newMessageSound = TalkManager.getInstance().getMyProfile().getSound();
        boolean newMessageVibration = TalkManager.getInstance().getMyProfile().getVibration();
        boolean disableTimeEnabled = TalkManager.getInstance().getMyProfile().getDoNotDisturb();

        FrameLayout parentView = parent.findViewById(R.id.submenu_container);
        // Inflated without attaching, so layout params come from parentView; the view is attached
        // only after all rows are set up.
        ViewGroup submenuAllowMessageView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_ssgtalk_setting_submenu_allow_message, parentView, false);
        View previewMessageView = submenuAllowMessageView.findViewById(R.id.talk_setting_preview_message);
        previewPushSwitch = findMenuSwitch(previewMessageView);
        setTitle(previewMessageView, getString(R.string.preview_alarm_message));
        initSwitch(previewMessageView, previewPushSwitch, isPreviewPush);
        AccessibilityHelper.setContentDescription(previewPushSwitch, getString(R.string.preview_alarm_message));

        View messageSoundView = submenuAllowMessageView.findViewById(R.id.talk_setting_message_sound);
        messageSoundSwitch = findMenuSwitch(messageSoundView);
        setTitle(messageSoundView, getString(R.string.inapp_sound));
        initSwitch(messageSoundView, messageSoundSwitch, newMessageSound);
        AccessibilityHelper.setContentDescription(messageSoundSwitch, getString(R.string.inapp_sound));

        View messageVibrationView = submenuAllowMessageView.findViewById(R.id.talk_setting_message_vibrator);
        messageVibrationSwitch = findMenuSwitch(messageVibrationView);
        setTitle(messageVibrationView, getString(R.string.inapp_vibration));
        initSwitch(messageVibrationView, messageVibrationSwitch, newMessageVibration);
        AccessibilityHelper.setContentDescription(messageVibrationSwitch, getString(R.string.inapp_vibration));

        View disableSoundView = submenuAllowMessageView.findViewById(R.id.talk_setting_message_disable_time);
        disableTimeSwitch = findMenuSwitch(disableSoundView);
        setTitle(disableSoundView, getString(R.string.disable_time));
        initSwitch(disableSoundView, disableTimeSwitch, disableTimeEnabled);
        disableTimeContainer = disableSoundView.findViewById(R.id.submenu_container);
        // Attached immediately, so the time buttons can be found through disableTimeContainer just
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ssgtalk_setting_submenu_startendtime, disableTimeContainer, true);
        AccessibilityHelper.setContentDescription(disableTimeSwitch, getString(R.string.disable_time));

        TextView startTimeButton = disableTimeContainer.findViewById(R.id.talk_setting_disable_starttime);
        TextView endTimeButton = disableTimeContainer.findViewById(R.id.talk_setting_disable_endttime);
        setTimeFromString(startTimeButton, TalkManager.getInstance().getMyProfile().getPushStartDate());
        setTimeFromString(endTimeButton, TalkManager.getInstance().getMyProfile().getPushEndDate());
        // With do-not-disturb off the time area starts collapsed at height 0; expandWithAnimation
        // later measures its natural height.
        if (!disableTimeEnabled) {
            ViewGroup.LayoutParams layoutParams = disableTimeContainer.getLayoutParams();
            layoutParams.height = 0;
        }

        View startTimeContainer = disableTimeContainer.findViewById(R.id.talk_setting_starttime_btn);
        startTimeView = startTimeContainer.findViewById(R.id.talk_setting_disable_starttime);
        View endTimeContainer = disableTimeContainer.findViewById(R.id.talk_setting_endtime_btn);
        endTimeView = endTimeContainer.findViewById(R.id.talk_setting_disable_endttime);

        startTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker with the stored "HHmm" start time; parsing only sets the hour
                // and minute that are read back below.
                final Calendar c = Calendar.getInstance(Locale.KOREA);
                SimpleDateFormat sdf = new SimpleDateFormat("HHmm", Locale.KOREA);
                try {
                    // A null or malformed stored value throws here, so the picker falls back to
                    // the current time.
                    c.setTimeInMillis(sdf.parse(TalkManager.getInstance().getMyProfile().getPushStartDate()).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TimePickerDialog dialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // For example 7 and 5 become "0705", the same four-digit form the profile
                        // stores.
                        String startTime = String.format(Locale.KOREA, "%02d%02d", hourOfDay, minute);
                        // Passes no switch or container, so a failed request changes no UI;
                        // "startTime" makes a successful response refresh only the start label.
                        sendSettingUpdate(ProposalUtils.getSettingDoNotDisturbEnableBody(true, startTime, TalkManager.getInstance().getMyProfile().getPushEndDate()), null, null, null,"startTime");
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
                dialog.show();
            }
        });

        endTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance(Locale.KOREA);
                SimpleDateFormat sdf = new SimpleDateFormat("HHmm", Locale.KOREA);

                try {
                    c.setTimeInMillis(sdf.parse(TalkManager.getInstance().getMyProfile().getPushEndDate()).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TimePickerDialog dialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Same as the start picker, but it keeps the stored start time and
                                // replaces the end time, for example 8 and 0 become "0800".
                                String endTime = String.format(Locale.KOREA, "%02d%02d", hourOfDay, minute);
                                sendSettingUpdate(ProposalUtils.getSettingDoNotDisturbEnableBody(true, TalkManager.getInstance().getMyProfile().getPushStartDate(), endTime), null, null, null, "endTime");
                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
                dialog.show();
            }
        });

        parentView.addView(submenuAllowMessageView);
        // Collapsing sets each child's height to 0 instead of hiding the whole group, so
        // expandChildren can later grow each row from 0.
        if (!showView) {
            for(int i = 0; i < submenuAllowMessageView.getChildCount(); i++) {
                ViewGroup.LayoutParams layoutParams = submenuAllowMessageView.getChildAt(i).getLayoutParams();
                layoutParams.height = 0;
            }
        }
    }

    // Sends the setting change; on failure the given switch is toggled back.
    public final void sendSettingUpdate(JsonObject jsonObject, CompoundButton button, View settingContainer, View view, String timeType) {
        // Sends the JSON body built by the caller together with the site number of this screen's
        // mall.
        ReqTalkSettingUpdate request = new ReqTalkSettingUpdate(jsonObject);
        request.send(
                new ApiRequest.MonitoringSiteInfo(getDisplayMall().getSiteNo()),
                new ApiCallbacks.ApiCallback<ApiRequest, IResult>(this) {
            @Override
            public void onResultSuccess(boolean requestMore, ApiRequest request, IResult iResult) {
                super.onResultSuccess(requestMore, request, iResult);
                // Results that arrive after the fragment has detached, or empty ones, are ignored.
                if (getActivity() != null && iResult != null) {
                    // Assumes the setting update always answers with an AccountResult; the
                    // returned account data replaces the cached profile.
                    AccountResult result = (AccountResult) iResult;
                    AccountDefaultInfoData accountDefaultInfoData = result.getData();
                    if (accountDefaultInfoData != null) {
                        TalkManager.getInstance().setMyProfile(accountDefaultInfoData);
                        // timeType names which time label to refresh; null, as sent by every
                        // switch, refreshes neither.
                        if ("startTime".equals(timeType)) {
                            setTimeFromString(startTimeView, accountDefaultInfoData.getPushStartDate());
                        } else if ("endTime".equals(timeType)) {
                            setTimeFromString(endTimeView, accountDefaultInfoData.getPushEndDate());
                        }
                    }
                }
            }

            @Override
            public boolean onResultError(ApiRequest request, IResult result) {
                // Reverts the switch and its submenu before the base callback handles the error.
                toggleMenuSwitch(button, settingContainer, view);

                return super.onResultError(request, result);
            }
            @Override
            public void onRetryCancel() {
                super.onRetryCancel();
                // Declining a retry is treated like a failure, so the UI goes back to its previous
                // state.
                toggleMenuSwitch(button, settingContainer, view);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The tag is the row view set in bindSwitchListener; its id decides which setting changed.
        View menuView = (View) button.getTag();
        int id = menuView.getId();

        if (id == R.id.talk_setting_allow_message) {
            View settingContainer = menuView.findViewById(R.id.submenu_container);
            // Defaults to enabled, so if the system check throws the request is still sent.
            boolean systemPushEnabled = true;
            try {
                systemPushEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            } catch (Exception e) { }

            // With system notifications blocked nothing is sent, so the server value stays
            // unchanged whichever way the switch moves.
            if (systemPushEnabled) {
                sendSettingUpdate(ProposalUtils.getSettingAllPushEnableBody(isChecked), button, settingContainer, null, null);
            }

            if (isChecked) {
                if (!systemPushEnabled) {
                    // Turning messages on while the system blocks them asks the user to open app
                    // settings; both buttons turn the switch back off.
                    CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
                    builder.setMessage(String.format(getString(R.string.talk_system_push_popup_allow), DeviceInfoUtils.getAppName()))
                            .setPositiveButton(R.string.talk_csbot_push_popup_allow, (dialog, which) -> openAppSettings(dialog, which))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> cancelPushPermissionDialog(dialog, which))
                            .show();
                } else {
                    // Listeners are detached so the reset below changes the switches without
                    // sending one request per switch.
                    previewPushSwitch.setOnCheckedChangeListener(null);
                    messageSoundSwitch.setOnCheckedChangeListener(null);
                    messageVibrationSwitch.setOnCheckedChangeListener(null);
                    disableTimeSwitch.setOnCheckedChangeListener(null);
                    previewPushSwitch.setChecked(true);
                    messageSoundSwitch.setChecked(true);
                    messageVibrationSwitch.setChecked(true);
                    disableTimeSwitch.setChecked(false);
                    // The do-not-disturb time area is hidden at once, with no animation, to match
                    // the switch that was just turned off.
                    ViewGroup.LayoutParams layoutParams = disableTimeContainer.getLayoutParams();
                    layoutParams.height = 0;
                    previewPushSwitch.setOnCheckedChangeListener(TalkSettingFragment.this);
                    messageSoundSwitch.setOnCheckedChangeListener(TalkSettingFragment.this);
                    messageVibrationSwitch.setOnCheckedChangeListener(TalkSettingFragment.this);
                    disableTimeSwitch.setOnCheckedChangeListener(TalkSettingFragment.this);

                    // settingContainer is the submenu_container FrameLayout whose first child
                    // holds the sub-rows animated by expandChildren and collapseChildren.
                    if (settingContainer instanceof ViewGroup) {
                        expandChildren((ViewGroup) settingContainer);
                    }
                }
            } else {
                if (settingContainer instanceof ViewGroup) {
                    collapseChildren((ViewGroup) settingContainer);
                }
            }
        } else if (id == R.id.talk_setting_agree_terms) {
            // Unchecking is refused: the switch goes back on silently and the disagree popup is
            // shown; its callback closes all talk screens.
            if (!isChecked) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(this);
                TalkPopupHelper.showDontAgreePopup(() -> closeSsgTalkAll());
            }
        } else if (id == R.id.talk_setting_message_disable_time) {
            // Turning do-not-disturb on shows the default window 23:00 to 08:00 right away and
            // sends those times; turning it off sends no times.
            if (isChecked) {
                setTimeFromString(startTimeView,"2300");
                setTimeFromString(endTimeView,"0800");
                sendSettingUpdate(ProposalUtils.getSettingDoNotDisturbEnableBody(true, "2300", "0800"), button, disableTimeContainer, menuView, null);
            } else {
                sendSettingUpdate(ProposalUtils.getSettingDoNotDisturbEnableBody(false, null, null), button, disableTimeContainer, menuView, null);
            }
            // Canceling first makes any running animation snap to its end state, so two animators
            // never write the same heights at once.
            cancelSectionAnimators();
            cancelAnimators();

            if (isChecked) {
                // The row view is passed as the linked view, so the row grows and shrinks together
                // with the time area.
                expandWithAnimation(disableTimeContainer, menuView, 100);
            } else {
                collapseWithAnimation(disableTimeContainer, menuView, 100);
            }
        } else if (id == R.id.talk_setting_preview_message) {
            // The value is sent as the string "true" or "false" under the named key.
            sendSettingUpdate(ProposalUtils.getSettingRequestBody("previewPush", String.valueOf(isChecked)), button, null, null, null);
        } else if (id == R.id.talk_setting_message_sound) {
            sendSettingUpdate(ProposalUtils.getSettingRequestBody("sound", String.valueOf(isChecked)), button, null, null, null);
        } else if (id == R.id.talk_setting_message_vibrator) {
            sendSettingUpdate(ProposalUtils.getSettingRequestBody("vibration", String.valueOf(isChecked)), button, null, null, null);
        }
    }

    /**
     * Adapts onCloseSsgTalkAll to the Kotlin function type that showDontAgreePopup expects, which
     * must return Unit.
     */
    private Unit closeSsgTalkAll() {
        onCloseSsgTalkAll();
        return Unit.INSTANCE;
    }

    // Flips the switch back without notifying the listener and animates the related container accordingly.
    public final void toggleMenuSwitch(@Nullable CompoundButton switchButton, @Nullable View settingContainer, @Nullable View view) {
        // After detachment neither the views nor the context can be used, so nothing is reverted.
        if (getActivity() == null) {
            return;
        }
        if (switchButton != null) {
            // Used after a failed request: the new state is the opposite of the current one, set
            // with the listener removed so no second request is sent.
            boolean isChecked = !switchButton.isChecked();
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(isChecked);
            switchButton.setOnCheckedChangeListener(this);

            // Rows without a container, such as preview, sound and vibration, only flip their
            // switch.
            if (settingContainer != null && settingContainer instanceof ViewGroup) {
                cancelSectionAnimators();
                cancelAnimators();

                // A linked view means the do-not-disturb case, which animates the container with
                // its row; without one, the allow-message sub-rows are animated one by one.
                if (isChecked) {
                    if (view != null) {
                        expandWithAnimation(settingContainer, view, 100);
                    } else {
                        expandChildren((ViewGroup) settingContainer);
                    }
                } else {
                    if (view != null) {
                        collapseWithAnimation(settingContainer, view, 100);
                    } else {
                        collapseChildren((ViewGroup) settingContainer);
                    }
                }
            }
        }
    }

    /**
     * Opens the system details page for this app, where notifications can be enabled.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        if (getActivity() == null)
            return;

        // This fires onCheckedChanged with false, which collapses the sub-rows; while system
        // notifications are blocked no request is sent.
        allowMessageSwitch.setChecked(false);
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name selects the app's own details page.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }

    private void cancelPushPermissionDialog(DialogInterface dialog, int which) {
        allowMessageSwitch.setChecked(false);
    }

    public final void setSubTitle(View menuView, String subTitle) {
        ((TextView)menuView.findViewById(R.id.menu_sub_title)).setText(subTitle);
    }

    /**
     * The tag links the switch back to its row so onCheckedChanged can dispatch on the row id.
     */
    public final void bindSwitchListener(View menuView, CompoundButton switchView) {
        switchView.setTag(menuView);
        switchView.setOnCheckedChangeListener(this);
    }

    public final void setTitle(View menuView, String menuTitle) {
        ((TextView)menuView.findViewById(R.id.menu_title)).setText(menuTitle);
    }

    public final void setFormattedTime(TextView tv, int hour, int min) {
        // For example 8 and 0 become "08:00".
        tv.setText(String.format(Locale.KOREA, "%02d:%02d", hour, min));
    }

    // Expects "HHmm"; falls back to 00:00 when the value cannot be parsed.
    public final void setTimeFromString(TextView tv, String value) {
        try {
            String hourString = value.substring(0, 2);
            String minString = value.substring(2, 4);
            int hour = Integer.parseInt(hourString);
            int min = Integer.parseInt(minString);
            setFormattedTime(tv, hour, min);
        } catch (Exception e) {
            setFormattedTime(tv, 0, 0);
        }
    }

    /** Arguments of the talk screens opened from here: this screen's mall. */
    public final Bundle getNavigationBundle() {
        return createBundle(getDisplayMall());
    }

    /**
     * The profile row always opens; the blocked seller and suggestion rows first require a terms
     * agreement.
     */
    public final void setMenuClickAction(View menuView) {
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.talk_setting_profile) {
                    FragmentNavigator.talkSettingProfileModifyFragment(getActivity(), getNavigationBundle());
                } else if (id == R.id.talk_setting_manage_block_seller) {
                    // When the dialog is shown, navigation stops here.
                    if (showTermsAgreeDialogIfNeeded())
                        return;
                    FragmentNavigator.talkBlockSellerFragment(getActivity(), getNavigationBundle());
                } else if (id == R.id.talk_setting_suggest) {
                    if (showTermsAgreeDialogIfNeeded())
                        return;
                    // Unlike the other two rows, the proposal screen is opened without the mall
                    // bundle.
                    FragmentNavigator.talkSettingProposalFragment(getActivity());
                }
            }
        });
    }

    /**
     * The state is set before the listener is attached, so the initial value does not trigger
     * onCheckedChanged or send a request.
     */
    public final void initSwitch(View menuView, CompoundButton switchButton, boolean checked) {
        switchButton.setChecked(checked);
        bindSwitchListener(menuView, switchButton);
    }

    public final void addDivider(ViewGroup vg) {
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#f5f5f5"));
        vg.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 1)));
    }

    /**
     * Cancels every animator in sectionAnimators and empties the list.
     */
    public final void cancelSectionAnimators() {
        for (ValueAnimator animator : sectionAnimators) {
            animator.cancel();
        }
        sectionAnimators.clear();
    }

    /**
     * Each cancel runs that animator's onAnimationCancel, which sets its final height and alpha
     * before the list is cleared.
     */
    public final void cancelAnimators() {
        for(ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    /**
     * Animates each visible sub-row inside the container's first child down to height 0. Rows that
     * are not VISIBLE keep their size.
     */
    public final void collapseChildren(ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            View v = viewGroup.getChildAt(0);
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                cancelSectionAnimators();
                cancelAnimators();
                for (int i = 0; i< vg.getChildCount(); i++) {
                    View view = vg.getChildAt(i);
                    if (view.getVisibility() == View.VISIBLE) {
                        // The value only lengthens the duration in collapseWithAnimation. For
                        // example, the row at index 0 gets 101 ms plus its height in dp, and index
                        // 2 gets 103 ms plus its height in dp.
                        int delay = i + 1 + 100;
                        collapseWithDelay(view, delay);
                    }
                }
            }
        }
    }

    /**
     * Mirror of collapseChildren: each visible sub-row grows from 0 to its measured height, and
     * the duration rises slightly with its index.
     */
    public final void expandChildren(ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            View v = viewGroup.getChildAt(0);
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                cancelSectionAnimators();
                cancelAnimators();
                for(int i = 0; i< vg.getChildCount(); i++) {
                    View view = vg.getChildAt(i);
                    if (view.getVisibility() == View.VISIBLE) {
                        int delay = i + 1 + 100;
                        expandWithDelay(view, delay);
                    }
                }
            }
        }
    }

    /**
     * Animates the view alone, with no linked view; delay is added to the duration.
     */
    public final void expandWithDelay(View view, long delay) {
        expandWithAnimation(view, null, delay);
    }

    /**
     * Gives the fraction of the full height reached, used as alpha, for example 150 of 300 px
     * gives 0.5.
     */
    public float getAlphaValue(float current, float maxValue) {
        return current/maxValue;
    }

    // Grows the view from 0 to its measured height while fading it in; the linked view grows along with it.
    public final ValueAnimator expandWithAnimation(View view, View linkedView, long delay) {
        // The view starts fully transparent and at height 0, as the first animated value sets.
        view.setAlpha(0f);
        int linkedTargetHeight = 0;
        if (linkedView != null) {
            // The linked view's starting height is measured so it can grow by exactly the amount
            // the view grows.
            linkedTargetHeight = measureHeight(linkedView);
        }

        // If the view's layout height is 0 or wrap_content, its natural height is measured
        // instead.
        final int targetHeight = measureHeight(view);
        final int baseHeight = linkedTargetHeight;
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        // For example 300 px at density 3 with delay 100 gives 100 + 100 = 200 ms.
        animator.setDuration(delay + (long) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.setAlpha(getAlphaValue((float)value, (float)targetHeight));
                view.requestLayout();
                if (linkedView != null) {
                    ViewGroup.LayoutParams linkedLayout = linkedView.getLayoutParams();
                    // The linked view grows by the same pixels as the view, so the row ends at its
                    // start height plus the view's full height.
                    linkedLayout.height = baseHeight + value;
                    linkedView.requestLayout();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the view jumps to its fully open state, so a newer animation starts
                // from a settled layout.
                view.getLayoutParams().height = targetHeight;
                view.setAlpha(1f);
                view.requestLayout();
                if (linkedView != null) {
                    ViewGroup.LayoutParams linkedLayout = linkedView.getLayoutParams();
                    linkedLayout.height = baseHeight + targetHeight;
                    linkedView.requestLayout();
                }
            }
        });
        animators.add(animator);
        animator.start();
        return animator;
    }

    /**
     * Measures at the current width. The height is unbounded unless the layout params give a fixed
     * positive height, in which case that height is returned.
     */
    public final int measureHeight(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Heights of 0, match_parent and wrap_content are all non-positive, so they are measured
        // without a bound.
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public final void collapseWithDelay(View view, long delay) {
        collapseWithAnimation(view, null, delay);
    }

    // Shrinks the view to 0 while fading it out; the linked view shrinks along with it.
    public final ValueAnimator collapseWithAnimation(View view, View linkedView, long delay) {
        view.setAlpha(1f);
        int linkedTargetHeight = 0;
        if (linkedView != null) {
            linkedTargetHeight = measureHeight(linkedView);
        }

        // Uses the height from the last measure pass rather than measuring again, so a view never
        // measured collapses from 0.
        final int targetHeight = view.getMeasuredHeight();
        final int baseHeight = linkedTargetHeight;
        ValueAnimator animator = ValueAnimator.ofInt(targetHeight, 0);
        // Same formula as expanding, for example 300 px at density 3 with delay 100 gives 200 ms.
        animator.setDuration((long) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) + delay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final Integer value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.setAlpha(getAlphaValue((float)value, (float)targetHeight));
                view.requestLayout();

                if (linkedView != null) {
                    ViewGroup.LayoutParams linkedLayout = linkedView.getLayoutParams();
                    // For example a linked row of 500 px around a 200 px area goes from 500 to 300
                    // as the value goes from 200 to 0.
                    linkedLayout.height = baseHeight + value - targetHeight;
                    linkedView.requestLayout();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the view jumps to its fully collapsed state, and the linked view to
                // its height minus the collapsed part.
                view.getLayoutParams().height = 0;
                view.setAlpha(0f);
                view.requestLayout();

                if (linkedView != null) {
                    ViewGroup.LayoutParams linkedLayout = linkedView.getLayoutParams();
                    linkedLayout.height = baseHeight - targetHeight;
                    linkedView.requestLayout();
                }
            }
        });
        animators.add(animator);
        animator.start();

        return animator;
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    /**
     * Views are bound first because initView uses header and scrollView.
     */
    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        bindViews(v);

        initView(v);
    }
}
