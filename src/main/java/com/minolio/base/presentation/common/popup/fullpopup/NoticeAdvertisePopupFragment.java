/*
 * Presents the push-notification consent page that NoticePopupFragment places in its pager. Both
 * buttons follow the same path: record the choice, show a dated toast and mark the push question
 * as answered. They then flag the permission notice when required, request the host's essential
 * permissions once, remove the enclosing pager popup and report to the InfoCheckCallback. The host
 * activity is taken as the PermissionRequester2 in onAttach, while the callback arrives through a
 * setter from getInstance.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import unnamed.SsgPrefs;
import unnamed.DateUtil;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.FcmTokenStore;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.InfoCheckCallback;
import unnamed.PermissionRequester2;
import unnamed.ToastManager;

public class NoticeAdvertisePopupFragment extends BaseFragment implements View.OnClickListener {
    public static final String TOUCH_EVENT = "touchEvent";

    public PermissionRequester2 permissionListener;

    public InfoCheckCallback checkCallback;
    public RelativeLayout rootLayout;

    public static NoticeAdvertisePopupFragment getInstance(DisplayMall displayMall, InfoCheckCallback checkCallback) {
        NoticeAdvertisePopupFragment f = new NoticeAdvertisePopupFragment();
        Bundle args = createBundle(displayMall);
        args.putBoolean(TOUCH_EVENT, false);
        f.setArguments(args);
        // The callback is kept in a field rather than in the arguments.
        f.setInfo2CheckCallback(checkCallback);
        return f;
    }


    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.get().send("CREATE_POPUP");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_appstart_advertise_notice_popup, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // new Handler() binds to the calling thread's looper, so the keyboard is hidden about 100
        // ms later on that same thread, after the view is in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hide(getActivity());
            }
        }, 100);
    }

    public final void initView(View v) {
        rootLayout = (RelativeLayout) v.findViewById(R.id.root_layout);

        RelativeLayout popupLayout = (RelativeLayout) v.findViewById(R.id.layout_main);
        Button yesButton = (Button) v.findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(this);

        Button cancelButton = (Button) v.findViewById(R.id.btn_no);
        cancelButton.setOnClickListener(this);
        // Centers the popup content inside the root layout.
        rootLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();


        if (id == R.id.btn_yes) {
            boolean result = true;

            // result stays true only when both the old and the new FCM tokens are present. If
            // either is missing, the choice is written straight to the push-enable preference and
            // result becomes false, and that false is what the callback receives.
            if(TextUtils.isEmpty(FcmTokenStore.getInstance().getOldFcmToken())
                    || TextUtils.isEmpty(FcmTokenStore.getInstance().getNewFcmToken())) {
                SsgPrefs.setPushEnable(true);
                result = false;
            }

            // The yes message takes today's date in dotted form as its format argument.
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                    String.format(getResources().getString(R.string.push_popup_toast_msg), DateUtil.getTodayUsingDot()), 3000);
            // Marks the push question answered. As long as this flag reads back true,
            // NoticePopupFragment does not add this page when it builds its pager.
            SsgPrefs.setPushAlarmFirstCheck(true);

            /* 알림 권한 해결 */
            if (SsgPrefs.getPushAlarmFirstCheck() && SsgPrefs.getAuthorityPopupFirstCheck()) {
                SsgPrefs.setShowPermissionNotice(true);
            }

            // Clearing the reference after use limits the permission request to one per attach,
            // even if a second click arrives.
            if (permissionListener != null) {
                permissionListener.requestEssentialPermission();
                permissionListener = null;
            }
            handlePushChoice(result, true);

        } else if (id == R.id.btn_no) {

            // Mirrors the yes branch with push disabled and the second toast message; only the
            // stored value, the message and the flag passed on differ.
            boolean result = true;
            if(TextUtils.isEmpty(FcmTokenStore.getInstance().getOldFcmToken())
                    || TextUtils.isEmpty(FcmTokenStore.getInstance().getNewFcmToken())) {
                SsgPrefs.setPushEnable(false);
                result = false;
            }
            ToastManager.getInstance().showToast(SsgApplication.sActivityContext,
                    String.format(getResources().getString(R.string.push_popup_toast_msg1), DateUtil.getTodayUsingDot()), 3000);
            SsgPrefs.setPushAlarmFirstCheck(true);

            /* 알림 권한 해결 */
            if (SsgPrefs.getPushAlarmFirstCheck() && SsgPrefs.getAuthorityPopupFirstCheck()) {
                SsgPrefs.setShowPermissionNotice(true);
            }

            if (permissionListener != null) {
                permissionListener.requestEssentialPermission();
                permissionListener = null;
            }

            handlePushChoice(result, false);
        }

    }


    /**
     * isPushEnable tells which button was pressed, and result tells whether both tokens were
     * present. The enclosing pager fragment is removed first, by the tag FragmentUtils gives for
     * NoticePopupFragment, and that step is skipped if the tag is empty. The callback, when set,
     * then receives both flags.
     */
    public final void handlePushChoice(boolean result, boolean isPushEnable) {
        String fcmTag = FragmentUtils.getFragmentTag(NoticePopupFragment.class);
        if(!TextUtils.isEmpty(fcmTag)) {
            FragmentUtils.remove(getActivity(), fcmTag, true);
        }

        if(checkCallback != null) {
            checkCallback.onCheckedFirstPermAndPushNotice(result, isPushEnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    public void setInfo2CheckCallback(InfoCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PermissionRequester2. Otherwise attaching fails with a
        // ClassCastException that names the context.
        try {
            this.permissionListener = ((PermissionRequester2) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement Listener");
        }
    }
}
