/*
 * Runs on the UI thread for each partial recognition result. It stores and shows the text, then
 * restarts the completion timer.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.view.View;

/*
 * 부분 인식 결과를 표시하고, 일정 시간 뒤 인식 완료 처리를 예약한다.
 */
public class PartialResultRunnable implements Runnable {
    final VoiceRecognitionListener listener;
    final String text;

    public PartialResultRunnable(VoiceRecognitionListener arg, String text) {
        this.listener = arg;
        this.text = text;
    }

    public void run() {
        if (!(listener.fragment.getActivity() != null && !listener.fragment.isRemoving() && listener.fragment.isAdded())) {
            return;
        }
        listener.fragment.recognizedText = text;
        listener.fragment.commentText.setText(listener.fragment.recognizedText);
        listener.fragment.textLayout.setVisibility(View.GONE);
        // The 1500 ms timer is restarted, so SuccessRunnable fires only after a pause in partials;
        // partials at 0 ms and 1000 ms make it run at 2500 ms unless onResults cancels it first.
        listener.handler.removeCallbacks(listener.timeoutRunnable);
        listener.handler.postDelayed(listener.timeoutRunnable, 1500);
    }
}
