/*
 * Shows a brief in-app notice at the top of the screen for an incoming talk event. It is either a
 * chat preview with profile image, nickname and message, or a fixed alert layout when the event
 * type is 100. newInstance stores the event, onViewCreated reads it back, and show draws it, plays
 * vibration and sound, and schedules dismissRunnable to slide the notice away after three seconds.
 * Tapping the notice opens the matching chat when the talk main fragment exists and otherwise
 * passes the event to the unread checker; the close buttons cancel the timer and remove the notice
 * without animation.
 */
package com.minolio.base.presentation.ssgtalk.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent;

import unnamed.AnimationIds;
import unnamed.CsBotManager;
import unnamed.CsChatStarter;
import unnamed.FragmentNavigator;
import kr.co.minolio.R;
import unnamed.ScreenHost;
import unnamed.TalkUnreadChecker;

/**
 * Talk 내부 머릿말 공지
 */
public class TalkMessageHeaderFragment extends Fragment implements FragmentNavigator.Listener, ScreenHost {

    /**
     * Milliseconds the notice stays up before dismissRunnable removes it; each show restarts the
     * wait.
     */
    public static final long NOTIFICATION_DISMISS_DELAY_TIME = 3000L;

    public View rootView;

    public View chatMessageLayout;
    public View alertMessageLayout;

    public SimpleDraweeView profileImage;
    public ImageView closeButton;
    public TextView nicknameText;
    public TextView messageText;

    public ImageView alertCloseButton;
    public TextView alertMessageText;

    /**
     * Posts dismissRunnable after the delay; it is bound to the looper of the thread that builds
     * the fragment.
     */
    public Handler handler = new Handler();
    public Bundle argumentBundle;
    /**
     * Last event passed to show; the tap handler reads it, so a tap before show has run does
     * nothing.
     */
    public TalkMessageEvent event;

    public static TalkMessageHeaderFragment newInstance(TalkMessageEvent event) {
        TalkMessageHeaderFragment fragment = new TalkMessageHeaderFragment();
        Bundle args = new Bundle();
        // One bundle holds the event under the class name and serves as both argumentBundle and
        // the framework arguments, so the event can still be found after the system recreates the
        // fragment.
        args.putParcelable(TalkMessageEvent.class.getName(), event);
        fragment.setArgumentBundle(args);
        fragment.setArguments(args);
        return fragment;
    }

    public TalkMessageHeaderFragment() {
    }

    public final void bindViews(final View rootView) {
        chatMessageLayout = rootView.findViewById(R.id.talk_inapp_noti_chat_message_layout);
        alertMessageLayout = rootView.findViewById(R.id.talk_inapp_noti_alert_message_layout);
        profileImage = rootView.findViewById(R.id.talk_inapp_noti_profile_image);
        closeButton = rootView.findViewById(R.id.talk_inapp_noti_close);
        nicknameText = rootView.findViewById(R.id.talk_inapp_noti_nickname);
        messageText = rootView.findViewById(R.id.talk_inapp_noti_message);

        alertCloseButton = rootView.findViewById(R.id.talk_inapp_noti_alert_close);
        alertMessageText = rootView.findViewById(R.id.talk_inapp_noti_alert_message);
    }

    public final void bindNotification(String profileUrl, String nickname, String message) {
        if (!TextUtils.isEmpty(profileUrl)) {
            loadProfileImage(profileUrl);
        }
        // A null or empty nickname or message is shown as empty text; an empty profile URL leaves
        // whatever image the view already had.
        nicknameText.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        messageText.setText(TextUtils.isEmpty(message) ? "" : message);
    }

    public final void initView() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the talk main fragment present, an "ssgCs" channel type runs CsChatStarter
                // and any other type opens the chat for its URL, skipping an empty URL; the notice
                // is dismissed with animation before navigating. Without that fragment the event
                // goes to TalkUnreadChecker and the notice stays.
                if (getEvent() != null) {
                    String channelUrl = getEvent().getChannelUrl();
                    String channelType = getEvent().getChannelType();

                    if (FragmentNavigator.existFragmentByTag(getFragmentManager(), FragmentNavigator.FRAGMENT_TAG_TALK_MAIN)) {
                        if (TextUtils.equals(channelType, "ssgCs")) {
                            dismissFromHandler();
                            if (getActivity() != null) {
                                new CsChatStarter(getActivity()).execute(null);
                            }
                        } else {
                            if (!TextUtils.isEmpty(channelUrl)) {
                                dismissFromHandler();
                                if (getActivity() != null) {
                                    FragmentNavigator.talkGoToChatFragment(getActivity(), channelUrl, channelType, null);
                                }
                            }
                        }
                    } else {
                        TalkUnreadChecker.getInstance().clickChatHeader(getEvent());
                    }
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the auto-dismiss, then removes the notice without animation.
                getHandler().removeCallbacks(getDismissRunnable());
                removeFromClick();
            }
        });

        alertCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler().removeCallbacks(getDismissRunnable());
                removeFromClick();
            }
        });
    }

    public final void loadProfileImage(String imgUrl) {
        Uri uri = Uri.parse(imgUrl);
        profileImage.setImageURI(uri);
    }

    @Override
    public boolean onBackPressed() {
        removeFragment();
        // Removes the notice but returns false, so the back press is not reported as consumed.
        return false;
    }

    public void setArgumentBundle(Bundle argumentBundle) {
        this.argumentBundle = argumentBundle;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    @Override
    public void closeFragment() {
        removeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_ssgtalk_inapp_noti, container, false);
        bindViews(rootView);
        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Cancels any pending auto-dismiss so it does not run against a destroyed fragment;
            // exceptions are printed and ignored.
            handler.removeCallbacks(dismissRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // argumentBundle is set before the view is created, as newInstance does; after the system
        // recreates the fragment, the saved fragment arguments are read instead.
        Bundle args = getArgumentBundle() != null ? getArgumentBundle() : getArguments();
        TalkMessageEvent event = args.getParcelable(TalkMessageEvent.class.getName());

        if (event != null) {
            show(event);
        }
    }

    public void show(TalkMessageEvent event) {
        if (event == null || getActivity() == null) {
            return;
        }

        this.event = event;
        // Type 100 shows the alert layout with a fixed string and colours its characters 0 to 30
        // white; setSpan throws if the string is shorter than 31 characters.
        if (event.getType() == 100) {
            chatMessageLayout.setVisibility(View.GONE);
            alertMessageLayout.setVisibility(View.VISIBLE);

            String alertText = getContext().getString(R.string.talk_alert_disable_seller_message_text);
            SpannableString spannable = new SpannableString(alertText);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            alertMessageText.setText(spannable);
        } else {
            chatMessageLayout.setVisibility(View.VISIBLE);
            alertMessageLayout.setVisibility(View.GONE);

            String profileUrl = event.getProfileImageUrl();
            String nickname = event.getNickname();
            final String message = event.getMessage();

            // For an "ssgCs" channel, the profile URL from CsBotManager replaces the event's image
            // when that contact and its URL are present and not empty.
            if (TextUtils.equals(event.getChannelType(), "ssgCs")) {
                ContactData contactData = CsBotManager.getInstance().getCsBotContactData();
                if (contactData != null && !TextUtils.isEmpty(contactData.getProfileUrl())) {
                    profileUrl = contactData.getProfileUrl();
                }
            }

            bindNotification(profileUrl, nickname, message);
        }

        // Vibration and sound play for both layouts, and the dismiss timer starts only after the
        // views are filled.
        TalkUnreadChecker.getInstance().callVibratorAndSound();
        scheduleAutoDismiss();
    }

    public final void scheduleAutoDismiss() {
        // Removing the runnable first means a second show restarts the full delay. Example: shown
        // at 0 ms and again at 2000 ms, the notice is dismissed at 5000 ms, not 3000 ms.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, NOTIFICATION_DISMISS_DELAY_TIME);
    }

    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissWithAnimation();
        }
    };

    private void removeFromClick() {
        removeFragment();
    }

    private void dismissFromHandler() {
        dismissWithAnimation();
    }

    public final void dismissWithAnimation() {
        handler.removeCallbacks(dismissRunnable);

        try {
            // Removes with slide animations and commitAllowingStateLoss, so removal still goes
            // through after the host state is saved; any exception, such as a null activity, is
            // swallowed and the fragment stays.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(AnimationIds.slide_in_down, AnimationIds.slide_out_up)
                    .remove(this)
                    .commitAllowingStateLoss();
        } catch (Exception ignored) {

        }
    }


    public final void removeFragment() {
        handler.removeCallbacks(dismissRunnable);

        try {
            // The same removal without animations, used by the close buttons, back press and
            // closeFragment.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        } catch (Exception ignored) {

        }
    }

    public TalkMessageEvent getEvent() {
        return event;
    }

    public Handler getHandler() {
        return handler;
    }

    public Runnable getDismissRunnable() {
        return dismissRunnable;
    }
}
