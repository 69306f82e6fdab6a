/*
 * Drives an Android SpeechRecognizer for the voice search screen. It creates and starts a
 * recognizer when the activity is created, stops and destroys it on pause, and starts a new one
 * when the voice button is tapped after a stop. All recognizer callbacks go to one
 * VoiceRecognitionListener, which updates state and recognizedText and posts the Runnable classes
 * that change commentText, hintText and textLayout. Volume callbacks reach updateEqualizer, which
 * sizes seven bars symmetrically around a centre bar. When recognition finishes,
 * navigateToSearchResult calls FragmentStackManager2.back if the style lens main or search home
 * fragment is on top, and adds the search result screen 200 ms later.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment;

import unnamed.AlertDialogBuilder;
import kr.co.minolio.R;
import unnamed.FragmentStackManager2;
import unnamed.FrescoImageLoader;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.SearchResultLauncher;
import unnamed.StringResources;
import unnamed.ViewUtils;

public class StyleGoogleVoiceSearchFragment extends StyleLenseBaseFragment implements View.OnClickListener {
    public SpeechRecognizer speechRecognizer;
    public final String tag = "SearchVoice";

    /**
     * STOP is set by stopVoiceRecognition; onVoiceClick restarts only from STOP, and onEndOfSpeech
     * proceeds only from SUCCESS.
     */
    public enum RecognitionState {
        READY, // 음성 인식 수신 대기 상태
        STOP,  // 음성 인식 미수신 상태
        STARTING, // 음성 인식 시작됨: 음성을 시작하기 시작 시
        SUCCESS // 음성 인식 끝난 상태, 검색 결과 가져옴
    }

    public final int   maxDelay    = 150;

    /**
     * Starts as null, which onError treats as "no callback yet" and answers with a silent restart.
     */
    public RecognitionState state;
    /**
     * Holds the latest result with spaces removed; FinishRecognitionRunnable and
     * StyleCloseCallback read it after the recognizer has been destroyed.
     */
    public String recognizedText;

    /**
     * Base circle radius for MotionView; at its default of 0, a MotionView draws nothing until
     * setRadius makes the total positive.
     */
    public int motionImageWidth = 0;

    public SimpleDraweeView topAnimation;
    public View topIcon;
    public View textLayout;
    public TextView commentText;
    public TextView hintText;
    public View closeButton;

    /**
     * True after an error has shown the retry button, and false once the recognizer reports it is
     * ready again.
     */
    public boolean voiceActive = false;

    // Equalizer views
    public View eqViewLeft1;
    public View eqViewLeft2;
    public View eqViewLeft3;
    public View eqViewCenter;
    public View eqViewRight1;
    public View eqViewRight2;
    public View eqViewRight3;

    /**
     * Base bar height in pixels, set to 15 dp in initView; until then it is 0, which makes every
     * bar height 0.
     */
    public int edgeSpacing = 0;

    /**
     * One listener serves every recognizer this fragment creates, so its handler and timeout
     * Runnable outlive each restart.
     */
    public final RecognitionListener recognitionListener = new VoiceRecognitionListener(this);

    /**
     * 0 gives the normal microphone selector and any other value the retry selector;
     * ReadyPromptRunnable passes 0 and ErrorRunnable passes 1.
     */
    public int getVoiceSelector(int mic) {

        if (mic == 0) {
            return R.drawable.style_voice_selector;
        } else {
            return R.drawable.style_voice_retry_selector;
        }
    }

    /**
     * Must run before setEqualizerLevel, which dereferences all seven views; initView calls it
     * last.
     */
    public void bindEqualizerViews(View view) {
        eqViewLeft1   = view.findViewById(ResourceIds.eq_view_left_1);
        eqViewLeft2   = view.findViewById(ResourceIds.eq_view_left_2);
        eqViewLeft3   = view.findViewById(ResourceIds.eq_view_left_3);
        eqViewCenter  = view.findViewById(ResourceIds.eq_view_center);
        eqViewRight1  = view.findViewById(ResourceIds.eq_view_right_1);
        eqViewRight2  = view.findViewById(ResourceIds.eq_view_right_2);
        eqViewRight3  = view.findViewById(ResourceIds.eq_view_right_3);
    }

    /**
     * Builds a Korean-language recognition intent with partial results and a fresh recognizer on
     * each call; onVoiceClick and onError stop the previous recognizer before calling this.
     */
    public void startVoiceRecognition() {
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,getActivity().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_SECURE,true);

        // The recognizer is created and bound before the availability check, so
        // stopVoiceRecognition still has one to destroy when the dialog path is taken.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        speechRecognizer.setRecognitionListener(recognitionListener);

        if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
            new AlertDialogBuilder(SsgApplication.sActivityContext)
            .setTitle("")
            .setMessage(StringResources.srch_service_not_available).setPositiveButton(
                    StringResources.ok,
                    (dialog, which) -> {
                        // Confirming the dialog closes the parent without a close callback, unlike
                        // FinishRecognitionRunnable.
                        parentFragment.onClose(null);
                    })
            .show();
        } else {
            try {
                // A failure to start listening shows the same dialog as an unavailable service.
                speechRecognizer.startListening(intent);
            } catch (Exception e) {
                new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setTitle("")
                .setMessage(StringResources.srch_service_not_available).setPositiveButton(
                        StringResources.ok,
                        (dialog, which) -> {
                            parentFragment.onClose(null);
                        })
                .show();
            }
        }
    }

    /**
     * Can be called repeatedly: the recognizer is nulled after destroy, so later calls only reset
     * state and remove the timer.
     */
    public void stopVoiceRecognition() {
        this.state = RecognitionState.STOP;
        VoiceRecognitionListener listener = (VoiceRecognitionListener) recognitionListener;
        // Removing the pending SuccessRunnable keeps a stale timeout from declaring success after
        // the recognizer is gone.
        listener.handler.removeCallbacks(listener.timeoutRunnable);
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            try {
                // An IllegalArgumentException from destroy is swallowed so the reference is still
                // cleared.
                speechRecognizer.destroy();
            } catch (IllegalArgumentException ignored) {
            }

            speechRecognizer = null;
        }
    }

    /**
     * Receives rmsdB/7 from onRmsChanged and scales it by 100, e.g. rmsdB 3.5 gives 0.5 and then
     * 50; the height change is posted onto eqViewLeft1's queue so it runs on that view's thread.
     */
    public void updateEqualizer(float level) {
        final int value = Math.round(level * 100);

        eqViewLeft1.post(new Runnable() {
            @Override
            public void run() {
                StyleGoogleVoiceSearchFragment.this.setEqualizerLevel(value);
            }
        });
    }

    public final void setEqualizerLevel(int level) {
        // 음량 레벨(0~100)에 따라 이퀄라이저 막대 높이를 조정한다.
        level = level + 50;
        level = level / 2;

        if (level < 0) {
            level = 0;
        } else if (level > 100) {
            level = 100;
        }

        int baseWidth = edgeSpacing;

        int base;

        int gap1;
        int gap2;
        int gap3;

        // At 15 or below all bars sit at the base height; since 31/2 is 15, any raw value of -19
        // or lower keeps the equalizer flat.
        if (level <= 15) {
            base = baseWidth;
            gap3 = base;
            gap2 = base;
            gap1 = base;
        } else {
            // Each bar grows linearly from baseWidth with its own slope, and the centre slope is
            // steepest; with baseWidth 40 and level 75 this gives base 55, gap3 70, gap1 100 and
            // gap2 130.
            double time = (double)level;
            base = (int)(baseWidth * 0.005 * time + (double)(baseWidth));
            gap3 = (int)(baseWidth * 0.01 * time + (double)(baseWidth));
            gap2 = (int)((double)baseWidth + baseWidth * 0.03 * time);
            gap1 = (int)(baseWidth * 0.02 * time + (double)baseWidth);
        }

        // Only eqViewLeft1 goes through setLayoutParams, which requests a layout; the other bars
        // just have their existing params changed in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) eqViewLeft1.getLayoutParams();
        layoutParams.height = gap1;
        eqViewLeft1.setLayoutParams(layoutParams);

        eqViewLeft1.getLayoutParams().height = gap1;
        // Left and right bars get the same heights, so the pattern mirrors around eqViewCenter.
        eqViewLeft2.getLayoutParams().height = gap3;
        eqViewLeft3.getLayoutParams().height = base;

        eqViewCenter.getLayoutParams().height = gap2;

        eqViewRight1.getLayoutParams().height = gap1;
        eqViewRight2.getLayoutParams().height = gap3;
        eqViewRight3.getLayoutParams().height = base;
    }

    /**
     * Logs the tap and asks the parent to show style fragment 1; onCameraClick does the same with
     * 0.
     */
    @Override
    public void onBarcodeClick(boolean firstClick) {
        super.onBarcodeClick(firstClick);
        //음성검색 바코드
        sendTextLog("00213_000000784", "QR바코드");
        parentFragment.setStyleFragment(1, false);
    }

    @Override
    public void onCameraClick(boolean firstClick) {
        super.onCameraClick(firstClick);
        //음성검색 SSG렌즈
        sendTextLog("00213_000000784", "SSG렌즈");
        parentFragment.setStyleFragment(0, false);
    }

    /**
     * Only a stopped session is restarted; a tap while state is null, READY, STARTING or SUCCESS
     * only logs. Stopping first destroys any remaining recognizer before a new one is created.
     */
    @Override
    public void onVoiceClick(boolean firstClick) {
        super.onVoiceClick(firstClick);
        //음성검색
        if (!firstClick) {
            sendTextLog("00213_000000784", "음성검색");
        }

        // 음성 재인식 처리
        if (state == RecognitionState.STOP) {
            stopVoiceRecognition();
            startVoiceRecognition();
        }
    }

    /**
     * Ignored when there is no parent or the parent has clicks disabled; only the close button is
     * handled.
     */
    @Override
    public void onClick(View v) {
        if (parentFragment == null) {
            return;
        }

        if (!parentFragment.getClickEnable()) {
            return;
        }

        if (v.getId() == ResourceIds.imgBtn_voice_close) {
            sendTextLog("00213_000000784", "닫기");
            if (getActivity() != null) {
                parentFragment.onClose(null);
            }
        }
    }

    /**
     * Runs only when onCreateView sees an attached activity; otherwise every view field here stays
     * null.
     */
    public void initView(View view) {
        edgeSpacing = ViewUtils.dpToPx(SsgApplication.getContext(), 15);
        closeButton = view.findViewById(ResourceIds.imgBtn_voice_close);

        commentText = (TextView)view.findViewById(ResourceIds.text_voice_comment);
        hintText = (TextView)view.findViewById(ResourceIds.text_voice_comment_hint);

        closeButton.setOnClickListener(this);

        textLayout = view.findViewById(ResourceIds.layout_text_ex);
        topIcon = view.findViewById(ResourceIds.top_icon);
        topAnimation = (SimpleDraweeView)view.findViewById(ResourceIds.top_ani);

        // The static icon is hidden, and the animated face motion is shown and started in its
        // place.
        topIcon.setVisibility(View.INVISIBLE);
        topAnimation.setVisibility(View.VISIBLE);

        FrescoImageLoader.INSTANCE.loadImageForAnimatedWithAutoStart(topAnimation, R.drawable.sc_all_ani_facemotion, null);
        bindEqualizerViews(view);
    }

    /**
     * topFragment is read once, so both checks test the same fragment, and at most one back call
     * is made unless its tag contains both class names.
     */
    public final void navigateToSearchResult(DisplayMall mall, String query) {
        // 활성화된 최상위 Fragment 확인
        Fragment topFragment = FragmentStackManager2.getTopFragment(SsgApplication.sActivityContext);

        // 스타일 렌즈 메인이 활성화된 상태
        if (topFragment != null && topFragment.getTag().contains(StyleLenseMainFragment.class.getName())) {
            FragmentStackManager2.back(SsgApplication.sActivityContext);
        }

        // 검색 홈이 활성화된 상태에서 닫기 처리
        if (topFragment != null && topFragment.getTag().contains(SearchHomeFragment.class.getName())) {
            FragmentStackManager2.back(SsgApplication.sActivityContext);
        }

        // 검색 결과 화면 새창 오픈
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                SearchResultLauncher.Companion.addSearchResultFragment(mall,
                                                      new SearchInfo(
                                                              query, mall
                                                      ));
            }
        }, 200);
    }

    /**
     * Acts only while attached: the parent is closed when the fragment manager is live, and
     * super.goBack runs either way.
     */
    @Override
    public void goBack() {
        if (getActivity() != null && !isRemoving() && isAdded()) {
            if (getActivity().getSupportFragmentManager() != null) {
                if (FragmentStackManager2.isLive(getActivity().getSupportFragmentManager())) {
                    parentFragment.onClose(null);
                }
                super.goBack();
            }

        }
    }

    /**
     * Draws a white background and a light grey circle centred in the view, with radius
     * motionImageWidth plus the last setRadius offset.
     */
    public class MotionView extends View {
        public int radius;

        public MotionView(Context context) {
            super(context);
            resetRadius();
        }

        public final void resetRadius() {
            this.radius = StyleGoogleVoiceSearchFragment.this.motionImageWidth;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // A radius of 0 or less draws nothing, not even the background; e.g. motionImageWidth
            // 0 and setRadius(-5) give -5.
            if (this.radius > 0) {
                int width = this.getWidth();
                int height = this.getHeight();
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                // The whole view is painted white before the circle is drawn.
                paint.setColor(Color.WHITE);
                canvas.drawPaint(paint);
                paint.setColor(Color.parseColor("#f1f1f1"));
                canvas.drawCircle(width / 2, height / 2, this.radius, paint);
            }
        }

        /**
         * The offset is added to the current motionImageWidth, not to the previous radius;
         * postInvalidate lets this be called from off the UI thread.
         */
        public void setRadius(int radius) {
            this.radius = StyleGoogleVoiceSearchFragment.this.motionImageWidth + radius;
            this.postInvalidate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, the layout is returned uninitialized and commentText and the other
        // views stay null.
        View view = inflater.inflate(LayoutIds.fragment_style_voice_search, container, false);
        if (getActivity() == null) {
            return view;
        } else {
            initView(view);
            return view;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
        if (this.getActivity() == null) {
            return;
        } else {
            // Recognition starts once per activity creation here; later starts come from
            // onVoiceClick and onError.
            startVoiceRecognition();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the recognizer on pause sets state to STOP, which is what lets onVoiceClick
        // start a new session.
        stopVoiceRecognition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
