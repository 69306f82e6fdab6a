package com.minolio.feature.search.style.presentation.screen;

import android.view.View;

/**
 * 부분 인식 결과가 일정 시간 더 들어오지 않으면 인식 완료로 처리하는 Runnable
 */
public class SuccessRunnable implements Runnable {
    final VoiceRecognitionListener listener;

    SuccessRunnable(VoiceRecognitionListener arg) {
        this.listener = arg;
    }

    /**
     * SUCCESS must be set before calling onEndOfSpeech, which ignores every other state.
     */
    public void run() {
        listener.fragment.state = StyleGoogleVoiceSearchFragment.RecognitionState.SUCCESS;
        listener.fragment.commentText.setText(listener.fragment.recognizedText);
        listener.fragment.textLayout.setVisibility(View.GONE);
        listener.onEndOfSpeech();
    }
}
