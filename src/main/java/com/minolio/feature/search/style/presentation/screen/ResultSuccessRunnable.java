/*
 * Shows the final recognition result on the UI thread and then triggers the hand-off to the search
 * results.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.view.View;

public class ResultSuccessRunnable implements Runnable {
    final VoiceRecognitionListener listener;

    public ResultSuccessRunnable(VoiceRecognitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.state = StyleGoogleVoiceSearchFragment.RecognitionState.SUCCESS;
        listener.fragment.commentText.setText(listener.fragment.recognizedText);
        listener.fragment.textLayout.setVisibility(View.GONE);
        // state must already be SUCCESS before this call, because onEndOfSpeech returns early for
        // any other state.
        listener.onEndOfSpeech();
    }
}
