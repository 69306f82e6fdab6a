/*
 * Runs a full-screen voice search layer on top of a host style layer. When the activity is ready,
 * the fragment starts Android's SpeechRecognizer for Korean with partial results. A shared
 * listener feeds partial transcripts to the screen and mic levels to a seven-bar equalizer. Once a
 * transcript is accepted, it is saved to recent words, the host layer is closed, and a search
 * result screen opens. The fragment and listener share voiceState, recognizedText and
 * speechRecognizer. startListening must create a recognizer before any callback arrives, and
 * stopRecognition tears it down on pause, error or success.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.environs.SsgApplication;
import com.minolio.feature.search_old.presentation.SearchHomeFragment;
import com.minolio.feature.search_old.presentation.result.SearchResultFragment;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsLogger;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.FrescoImageLoader;
import unnamed.LayoutIds;
import unnamed.MallManager;
import unnamed.RecentWordRepository;
import unnamed.StyleCloseListener;
import unnamed.ViewIds;

/**
 * Holds the layer's views and recognition state; parentFragment, which is not declared here and so
 * comes from the base class, is the host layer that this fragment closes and asks to switch tools.
 */
public class StyleGoogleVoiceSearchFragment extends StyleLenseBaseFragment implements View.OnClickListener {
    public View closeButton;
    public TextView commentText;
    public TextView commentHintText;
    public View topIcon;
    public SimpleDraweeView topAnimation;
    /**
     * READY is set when the recognizer is ready, STARTING when speech begins, SUCCESS once a
     * transcript is accepted, and STOP after stopRecognition. The field is null before the first
     * callback, and onError treats that as a failed start.
     */
    public enum VoiceState {
        READY,
        STOP,
        STARTING,
        SUCCESS
    }

    public VoiceState voiceState;

    public SpeechRecognizer speechRecognizer;

    /**
     * Latest transcript with spaces removed; partial results, final results and the timeout all
     * write it, and navigation reads it.
     */
    public String recognizedText;

    public final String tag = "SearchVoice";

    /**
     * Starts at 0; MotionView adds it to every radius it draws.
     */
    public int motionImageWidth;

    public View textLayout;

    public View eqViewLeft1;
    public View eqViewLeft2;
    public View eqViewLeft3;
    public View eqViewCenter;
    public View eqViewRight1;
    public View eqViewRight2;
    public View eqViewRight3;

    /**
     * Minimum bar height in pixels, set from 15dp in initView; setEqualizerLevel grows every bar
     * from this value.
     */
    public int eqBaseHeight;

    public boolean retrying;

    public final int maxCircleRadius = 150;

    public RecognitionListener recognitionListener;

    public StyleGoogleVoiceSearchFragment() {
        super();

        motionImageWidth = 0;
        retrying = false;

        eqBaseHeight = 0;

        // One listener per fragment, attached to each recognizer that startListening creates, so
        // its timeout handler and runnable outlive recognizer restarts.
        recognitionListener = new VoiceRecognitionListener(this);
    }

    /**
     * Fills its whole area white and draws a light grey circle centred in the view; it draws
     * nothing at all while radius is zero or negative.
     */
    public class MotionView extends View {

        public int radius;

        public MotionView(final Context context) {
            super(context);

            resetRadius();
        }

        public final void resetRadius() {
            radius = motionImageWidth;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (radius > 0) {
                int w = getWidth();
                int h = getHeight();

                Paint paint = new Paint();

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawPaint(paint);

                paint.setColor(Color.parseColor("#f1f1f1"));
                canvas.drawCircle(w / 2, h / 2, radius, paint);
            }
        }

        /**
         * The argument is an offset on top of motionImageWidth, e.g. a base of 40 and an offset of
         * 20 draw a radius of 60; postInvalidate allows the call from any thread.
         */
        public void setRadius(int imageWidth) {
            this.radius = motionImageWidth + imageWidth;

            postInvalidate();
        }
    }

    /**
     * Static nested class that reaches the fragment only through its field. The no-argument
     * Handler binds to the looper of the thread that builds the fragment, which is where the
     * timeout runs.
     */
    public static class VoiceRecognitionListener implements RecognitionListener {

        StyleGoogleVoiceSearchFragment fragment;
        final Handler timeoutHandler;
        final Runnable timeoutRunnable;

        public VoiceRecognitionListener(final StyleGoogleVoiceSearchFragment fragment) {
            this.fragment = fragment;
            this.timeoutHandler = new Handler();
            // Treats the last partial result as final when no further result arrives in time
            timeoutRunnable = new Runnable() {
                public void run() {
                    fragment.voiceState = VoiceState.SUCCESS;
                    fragment.commentText.setText(fragment.recognizedText);
                    fragment.textLayout.setVisibility(View.GONE);
                    onEndOfSpeech();
                }
            };
        }

        @Override
        public void onReadyForSpeech(Bundle params) {

            // The state advances before the activity check, so it is updated even when the
            // fragment is detached.
            fragment.voiceState = VoiceState.READY;

            if (fragment.getActivity() == null) return;

            final String inputVoice = fragment.getActivity().getResources().getString(R.string.srch_comment_input_voice);
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, because the fragment may be removed
                    // between posting and running.
                    if (fragment.getActivity() == null || (fragment != null && fragment.isRemoving()) || !fragment.isAdded())
                        return;

                    fragment.commentText.setText(inputVoice);
                    fragment.commentHintText.setVisibility(View.GONE);
                    fragment.textLayout.setVisibility(View.VISIBLE);
                    // Clears the retry flag and puts the host's voice button back to the normal
                    // selector, index 0.
                    fragment.setRetrying(false);
                    if (fragment.parentFragment != null) {
                        ((ImageView)fragment.parentFragment.getVoiceBtn()).setImageResource(fragment.getVoiceSelector(0));
                    }
                }
            });
        }

        @Override
        public void onBeginningOfSpeech() {
            fragment.voiceState = VoiceState.STARTING;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // The level is divided by 7 here and multiplied by 100 in onSoundLevel, e.g. rmsdB 7
            // gives 1.0, then 100, which setEqualizerLevel maps to 75.
            fragment.onSoundLevel(rmsdB / 7.0f);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {

            // Continues only after a transcript was accepted. A call made while the state is
            // STARTING returns here; completion comes when onResults or the timeout sets SUCCESS
            // and calls this method directly.
            if (fragment.voiceState != VoiceState.SUCCESS) return;

            // Sets STOP and cancels the timeout, so a second call, for example from a late final
            // result, returns at the check above and cannot navigate twice.
            fragment.stopRecognition();

            if (fragment.getActivity() == null) return;

            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fragment.getActivity() == null || (fragment != null && fragment.isRemoving()) || !fragment.isAdded())
                        return;

                    try {
                        // A blank transcript saves nothing and leaves the layer open.
                        if (TextUtils.isEmpty(fragment.recognizedText) || fragment.recognizedText.trim().length() == 0) {
                            return;
                        }

                        // Spaces are removed before storing, so the saved word and the search
                        // query are the same string.
                        fragment.recognizedText = fragment.recognizedText.replaceAll(" ", "");
                        // The word is recorded under the current mall's site number before the
                        // fragment manager check, so it is saved even when navigation is skipped.
                        RecentWordRepository.addWord(fragment.getContext(), fragment.getDisplayMall().getSiteNo(), fragment.recognizedText);
                        if (!FragmentUtils.isLive(fragment.getActivity().getSupportFragmentManager())) {
                            return;
                        }
                        // The host closes the layer first, and the result screen opens only from
                        // its close callback.
                        fragment.parentFragment.onClose(new StyleCloseListener() {
                            @Override
                            public void onStyleClose() {
                                fragment.navigateToResult(fragment.getDisplayMall(), fragment.recognizedText);
                            }
                        });

                    } catch (Exception e) {
                        // Any exception from saving or navigating is printed and goes no further
                        // than this runnable.
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onError(int error) {

            // With no state yet, no onReadyForSpeech has arrived, so the error is treated as a
            // failed start and recognition restarts with no message.
            if (fragment.voiceState == null) {
                fragment.stopRecognition();
                fragment.startListening();

                return;
            }

            // Errors after acceptance are ignored, so a late error cannot overwrite the accepted
            // transcript with the not-heard message.
            if (fragment.voiceState == VoiceState.SUCCESS) return;

            fragment.stopRecognition();

            if (fragment.getActivity() == null) return;

            final String notListenComment = fragment.getActivity().getResources().getString(R.string.srch_comment_not_listen);
            final String notListenHint = fragment.getActivity().getResources().getString(R.string.srch_comment_not_listen_hint);
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the not-heard message and hint and switches the host button to the
                    // retry selector, index 1. Because the state is now STOP, the next voice press
                    // restarts recognition.
                    fragment.commentText.setText(notListenComment);
                    fragment.commentHintText.setVisibility(View.VISIBLE);
                    fragment.commentHintText.setText(notListenHint);
                    fragment.setRetrying(true);
                    if (fragment.parentFragment != null) {
                        ((ImageView)fragment.parentFragment.getVoiceBtn()).setImageResource(fragment.getVoiceSelector(1));
                    }

                    fragment.textLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onResults(Bundle results) {
            // Only the first hypothesis in the list is used.
            final ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            if (result != null && result.size() > 0) {

                if (TextUtils.isEmpty(result.get(0))) {
                    return;
                }

                fragment.recognizedText = result.get(0).replaceAll(" ", "");

                if (fragment.recognizedText != null) {
                    // Cancels the partial-result timeout so this final result, not the last
                    // partial, is the one accepted.
                    this.timeoutHandler.removeCallbacks(this.timeoutRunnable);

                    if (fragment.getActivity() == null) return;

                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // SUCCESS is set on the UI thread just before onEndOfSpeech, which
                            // needs it to proceed.
                            fragment.voiceState = VoiceState.SUCCESS;
                            fragment.commentText.setText(fragment.recognizedText);
                            fragment.textLayout.setVisibility(View.GONE);
                            onEndOfSpeech();
                        }
                    });
                }
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {

            final ArrayList<String> partialResult = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            if (partialResult != null && partialResult.size() > 0) {

                if (TextUtils.isEmpty(partialResult.get(0))) {
                    return;
                }

                // Partials lose their spaces the same way as final results, so the timeout can
                // accept one unchanged.
                final String partial = partialResult.get(0).replaceAll(" ", "");

                if (fragment.getActivity() == null) return;

                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.getActivity() == null || (fragment != null && fragment.isRemoving()) || !fragment.isAdded())
                            return;
                        fragment.recognizedText = partial;
                        fragment.commentText.setText(partial);
                        fragment.textLayout.setVisibility(View.GONE);
                        // Each new partial restarts a 1500 ms timer. For example, partials at 0 ms
                        // and 800 ms with no final result make the timeout accept the second one
                        // at 2300 ms.
                        timeoutHandler.removeCallbacks(timeoutRunnable);
                        timeoutHandler.postDelayed(timeoutRunnable, 1500);
                    }
                });
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    }

    /**
     * Can be called repeatedly; after the first call the recognizer is null, so later calls only
     * reset the state and the timeout.
     */
    public void stopRecognition() {
        this.voiceState = VoiceState.STOP;
        if (this.recognitionListener instanceof VoiceRecognitionListener) {
            VoiceRecognitionListener listener = (VoiceRecognitionListener) this.recognitionListener;
            // The pending timeout is removed first so it cannot fire after teardown and start
            // navigation.
            listener.timeoutHandler.removeCallbacks(listener.timeoutRunnable);
        }
        if (this.speechRecognizer != null) {
            // Stops, cancels and destroys the recognizer, ignoring IllegalArgumentException from
            // destroy. It then clears the field so startListening builds a fresh one.
            this.speechRecognizer.stopListening();
            this.speechRecognizer.cancel();
            try {
                this.speechRecognizer.destroy();
            } catch (IllegalArgumentException e) {

            }
            this.speechRecognizer = null;
        }
    }

    @Override
    public void goBack() {
        if (getActivity() == null || isRemoving() || !isAdded() || getActivity().getSupportFragmentManager() == null) {
            return;
        }

        // The host is told to close only when the fragment manager is live, but the base class
        // back handling runs in either case.
        if (FragmentUtils.isLive(getActivity().getSupportFragmentManager())) {
            this.parentFragment.onClose(null);
        }
        super.goBack();
    }

    public void initView(View containerView) {
        this.eqBaseHeight = DisplayUtils.dpToPx(SsgApplication.getContext(), 15);

        this.closeButton = containerView.findViewById(ViewIds.imgBtn_voice_close);
        this.commentText = containerView.findViewById(ViewIds.text_voice_comment);
        this.commentHintText = containerView.findViewById(ViewIds.text_voice_comment_hint);
        this.closeButton.setOnClickListener(this);
        this.textLayout = containerView.findViewById(ViewIds.layout_text_ex);

        this.topIcon = containerView.findViewById(ViewIds.top_icon);
        this.topAnimation = containerView.findViewById(ViewIds.top_ani);

        // The static top icon is hidden while the animated face-motion drawable loads and plays on
        // its own.
        this.topIcon.setVisibility(View.INVISIBLE);
        this.topAnimation.setVisibility(View.VISIBLE);

        FrescoImageLoader.INSTANCE.loadImageForAnimatedWithAutoStart(topAnimation, R.drawable.sc_all_ani_facemotion, null);

        bindEqualizerViews(containerView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(LayoutIds.fragment_style_voice_search, container, false);

        // With no activity the view is returned without initView, so the view fields stay unset.
        if (getActivity() == null) return baseView;

        initView(baseView);
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // Listening starts by itself once the activity exists; no button press is needed.
        startListening();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing tears down recognition and sets STOP. Nothing restarts it on resume; the next
        // voice press does.
        stopRecognition();
    }

    // Scales the equalizer bar heights to the given sound level
    public final void setEqualizerLevel(int soundLevel) {
        // Maps the input to 0..100 as (x + 50) / 2 and clamps it. For example, 100 gives 75, and
        // with a 45px base the bars become 61, 78, 112 and 146 from outer to centre.
        int level = (soundLevel + 50) / 2;
        if (level < 0) level = 0;
        else if (level > 100) level = 100;

        int baseHeight = this.eqBaseHeight;

        int level3Height = baseHeight;
        int level2Height = baseHeight;
        int level1Height = baseHeight;
        int midHeight = baseHeight;

        // Levels of 15 or less keep every bar at base height. For example, rmsdB -2 becomes -29,
        // and (21) / 2 = 10.
        if (level <= 15) {
            level3Height = baseHeight;
            level2Height = baseHeight;
            level1Height = baseHeight;
            midHeight = baseHeight;
        } else {
            level3Height = (int)(baseHeight + baseHeight * 0.005 * level);
            level2Height = (int)(baseHeight + baseHeight * 0.01 * level);
            level1Height = (int)(baseHeight + baseHeight * 0.02 * level);
            midHeight = (int)(baseHeight + baseHeight * 0.03 * level);
        }

        // The first bar's params go through setLayoutParams, which requests a layout. The other
        // six heights, including the first again, are changed in place without their own
        // setLayoutParams call.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)eqViewLeft1.getLayoutParams();
        layoutParams.height = level1Height;
        eqViewLeft1.setLayoutParams(layoutParams);

        eqViewLeft1.getLayoutParams().height = level1Height;
        eqViewLeft2.getLayoutParams().height = level2Height;
        eqViewLeft3.getLayoutParams().height = level3Height;
        eqViewCenter.getLayoutParams().height = midHeight;
        eqViewRight1.getLayoutParams().height = level1Height;
        eqViewRight2.getLayoutParams().height = level2Height;
        eqViewRight3.getLayoutParams().height = level3Height;
    }

    /**
     * Posting to the first bar's queue runs the resize on the UI thread; the level is rounded
     * before posting.
     */
    public void onSoundLevel(float soundLevel) {
        final int level = Math.round(soundLevel * 100);
        eqViewLeft1.post(new Runnable() {
            @Override
            public void run() {
                setEqualizerLevel(level);
            }
        });
    }

    /**
     * Both dialog handlers close the host layer when the service cannot be used.
     */
    private void onErrorDialogOk(final DialogInterface dialog, final int anId) {
        this.parentFragment.onClose(null);
    }

    private void onRecognizerErrorDialogOk(final DialogInterface dialog, final int anId) {
        this.parentFragment.onClose(null);
    }

    public void startListening() {

        if (getActivity() == null) {
            return;
        }

        // Requests Korean recognition with partial results, which drive onPartialResults and its
        // timeout, and sets the secure flag.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getActivity().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_SECURE, true);

        // A new recognizer is made on each call; onVoiceClick and the null-state branch of onError
        // call stopRecognition first to tear down the previous one.
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getActivity());

        this.speechRecognizer.setRecognitionListener(this.recognitionListener);

        boolean isAvailable = SpeechRecognizer.isRecognitionAvailable(getContext());

        if (!isAvailable) {

            // The dialog is built on the application's stored activity context, and its OK button
            // closes the layer.
            new AlertDialogBuilder(SsgApplication.sActivityContext)
                    .setTitle("")
                    .setMessage(R.string.srch_service_not_available)
                    .setPositiveButton(R.string.ok, (dialog1, anId) -> {
                        onErrorDialogOk(dialog1, anId);
                    })
                    .show();
            return;
        }

        try {
            // A failure thrown while starting shows the same not-available dialog.
            this.speechRecognizer.startListening(intent);
        } catch (Exception e) {
            new AlertDialogBuilder(SsgApplication.sActivityContext)
                    .setTitle("")
                    .setMessage(R.string.srch_service_not_available)
                    .setPositiveButton(R.string.ok, (d, anId) -> {
                        onRecognizerErrorDialogOk(d, anId);
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when there is no host or the host reports clicks disabled.
        if (parentFragment == null || !parentFragment.getClickEnable()) {
            return;
        }

        if (v.getId() == ViewIds.imgBtn_voice_close) {
            AnalyticsLogger.send("", this.getDisplayMall().getSiteNo(), "음성검색_레이어|헤더|닫기");
            if (getActivity() != null) {
                parentFragment.onClose(null);
            }
            return;
        }
    }

    public void bindEqualizerViews(View containerView) {
        this.eqViewLeft1 = containerView.findViewById(ViewIds.eq_view_left_1);
        this.eqViewLeft2 = containerView.findViewById(ViewIds.eq_view_left_2);
        this.eqViewLeft3 = containerView.findViewById(ViewIds.eq_view_left_3);
        this.eqViewCenter = containerView.findViewById(ViewIds.eq_view_center);
        this.eqViewRight1 = containerView.findViewById(ViewIds.eq_view_right_1);
        this.eqViewRight2 = containerView.findViewById(ViewIds.eq_view_right_2);
        this.eqViewRight3 = containerView.findViewById(ViewIds.eq_view_right_3);
    }

    /**
     * Index 0 gives the normal voice selector; any other value gives the retry selector.
     */
    public int getVoiceSelector(int selector) {
        int resId = R.drawable.style_voice_selector;
        if (selector == 0) {
            resId = R.drawable.style_voice_selector;
        } else {
            resId = R.drawable.style_voice_retry_selector;
        }

        return resId;
    }

    @Override
    public void onBarcodeClick() {
        super.onBarcodeClick();
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "음성검색_레이어|퀵메뉴|QR바코드_클릭");
        // Switches the host to tool index 1 after logging the event.
        this.parentFragment.setStyleFragment(1, false);
    }

    @Override
    public void onCameraClick() {
        super.onCameraClick();
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "음성검색_레이어|퀵메뉴|Acme렌즈_클릭");
        // Switches the host to tool index 0 after logging the event.
        this.parentFragment.setStyleFragment(0, false);
    }

    @Override
    public void onVoiceClick() {
        super.onVoiceClick();

        // Restarts only from STOP, that is after an error, pause or completed search. Presses
        // while READY, STARTING, SUCCESS or still null do nothing.
        if (voiceState == VoiceState.STOP) {
            stopRecognition();
            startListening();
        }
    }

    /**
     * Logs under the top mall but opens results for the given mall. It pops the top fragment when
     * its tag contains either the style main or the search home class name, then adds the result
     * screen.
     */
    public final void navigateToResult(DisplayMall displayMall, String word) {
        AnalyticsLogger.send("SearchResult", MallManager.getTopDisplayMall().getSiteNo(), "", word, "", "", "", "검색홈|GNB|음성검색_클릭");
        final Fragment fr2 = FragmentUtils.getTopFragment(SsgApplication.sActivityContext);
        if (fr2 != null && fr2.getTag().contains(StyleLenseMainFragment.class.getName())) {
            FragmentUtils.back(SsgApplication.sActivityContext);
        }
        if (fr2 != null && fr2.getTag().contains(SearchHomeFragment.class.getName())) {
            FragmentUtils.back(SsgApplication.sActivityContext);
        }
        // The result screen is added 200 ms later, after the back steps above have been issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentUtils.addScreen(SsgApplication.sActivityContext, SearchResultFragment.newInstance(displayMall, word, Boolean.FALSE, false, null, null), false, false);
            }
        }, 200);
    }

    /**
     * Only records the flag; the button image is switched separately by the listener.
     */
    private void setRetrying(boolean retry) {
        this.retrying = retry;
    }
}
