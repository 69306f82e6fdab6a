/*
 * Receives SpeechRecognizer callbacks for StyleGoogleVoiceSearchFragment, records progress in the
 * fragment's state, and posts Runnables to the UI thread for each screen change. Partial results
 * restart a 1500 ms SuccessRunnable timer, while final results cancel that timer and run
 * ResultSuccessRunnable. Both completion paths set SUCCESS and call onEndOfSpeech, which stops
 * recognition and posts FinishRecognitionRunnable. An error before any state is set triggers a
 * silent restart, errors after SUCCESS are ignored, and any other error stops recognition and
 * shows an error prompt.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.StringResources;

public class VoiceRecognitionListener implements RecognitionListener {
    public final StyleGoogleVoiceSearchFragment fragment;
    /**
     * Created during the fragment's field initialization, so it is bound to the looper of the
     * thread that constructs the fragment.
     */
    public final Handler handler;
    /**
     * A single timeout shared with PartialResultRunnable, which re-posts it, and with
     * stopVoiceRecognition and onResults, which remove it.
     */
    public final Runnable timeoutRunnable;

    public VoiceRecognitionListener(StyleGoogleVoiceSearchFragment fragment) {
        this.fragment = fragment;
        this.handler = new Handler();
        this.timeoutRunnable = new SuccessRunnable(this);
    }

    @Override
    public void onBeginningOfSpeech() {
        fragment.state = StyleGoogleVoiceSearchFragment.RecognitionState.STARTING;
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    /**
     * Also called directly by SuccessRunnable and ResultSuccessRunnable after they set SUCCESS; a
     * call from the recognizer before success fails the check and does nothing.
     */
    @Override
    public void onEndOfSpeech() {

        // 인식이 완료된 경우에만 처리한다.
        if (fragment.state != StyleGoogleVoiceSearchFragment.RecognitionState.SUCCESS) {
            return;
        }
        // Stopping first removes the timer and destroys the recognizer, so the pending timeout
        // cannot fire a second completion.
        fragment.stopVoiceRecognition();
        // 다 수신 했다면 검색결과로 넘어간다.
        if (fragment.getActivity() != null) {
            fragment.getActivity()
                    .runOnUiThread(new FinishRecognitionRunnable(VoiceRecognitionListener.this));
        }
    }

    @Override
    public void onError(int error) {
        // A null state means no callback has set one yet, so the error is answered by a restart;
        // the restart sets STOP, so a second error shows the failure prompt.
        if (this.fragment.state == null) {
            this.fragment.stopVoiceRecognition();
            this.fragment.startVoiceRecognition();
            return;
        }

        // Errors that arrive after a result are ignored so the success hand-off is not
        // overwritten.
        if (this.fragment.state == StyleGoogleVoiceSearchFragment.RecognitionState.SUCCESS) {
            return;
        }
        this.fragment.stopVoiceRecognition();
        if (this.fragment.getActivity() != null) {
            String comment = this.fragment.getActivity().getResources().getString(StringResources.srch_comment_not_listen);
            String hint = this.fragment.getActivity().getResources().getString(StringResources.srch_comment_not_listen_hint);
            this.fragment.getActivity().runOnUiThread(new ErrorRunnable(this, comment, hint));
        }

    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle resultsBundle) {
        final ArrayList<String> result = resultsBundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the top candidate is used, with spaces removed; an empty candidate or an empty list
        // is ignored.
        if (result != null && result.size() > 0) {
            if (TextUtils.isEmpty(result.get(0))) {
                return;
            }
            String text = result.get(0).replaceAll(" ", "");
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new PartialResultRunnable(this,
                        text));
            }
        }
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {

        this.fragment.state = StyleGoogleVoiceSearchFragment.RecognitionState.READY;

        if (this.fragment.getActivity() != null) {
            String comment = this.fragment.getActivity().getResources().getString(StringResources.srch_comment_input_voice);
            this.fragment.getActivity().runOnUiThread(new ReadyPromptRunnable(this,
                    comment));
        }
    }

    @Override
    public void onResults(Bundle results) {

        final ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (result.size() > 0) {
            if (TextUtils.isEmpty(result.get(0))) {
                return;
            }

            String text = result.get(0).replaceAll(" ", "");
            this.fragment.recognizedText = text;

            if (this.fragment.recognizedText != null) {

                // Cancelling the timer keeps SuccessRunnable from running a second completion
                // after ResultSuccessRunnable.
                this.handler.removeCallbacks(this.timeoutRunnable);

                // 수신한 결과를 UI에 표시한 뒤 검색결과로 넘어간다.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity()
                            .runOnUiThread(new ResultSuccessRunnable(VoiceRecognitionListener.this));
                }
            }
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Divides by 7 before updateEqualizer multiplies by 100, e.g. rmsdB 7 ends as equalizer
        // value 100 and bar level 75.
        fragment.updateEqualizer(rmsdB / 7);
    }
}
