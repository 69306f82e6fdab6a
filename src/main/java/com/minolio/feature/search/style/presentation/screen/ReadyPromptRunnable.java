/*
 * Resets the voice screen to its listening state on the UI thread when the recognizer is ready. It
 * shows the prompt, hides the hint, shows the example text block and restores the normal voice
 * button image.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.view.View;
import android.widget.ImageView;

public class ReadyPromptRunnable implements Runnable {
    final VoiceRecognitionListener listener;
    final String comment;

    public ReadyPromptRunnable(VoiceRecognitionListener listener, String string) {
        this.listener = listener;
        this.comment = string;
    }

    @Override
    public void run() {
        if (!(listener.fragment.getActivity() != null && !listener.fragment.isRemoving() && listener.fragment.isAdded())) {
            return;
        }
        listener.fragment.commentText.setText(comment);
        listener.fragment.hintText.setVisibility(View.GONE);
        listener.fragment.textLayout.setVisibility(View.VISIBLE);
        // Undoes the flag ErrorRunnable sets after a failure.
        listener.fragment.voiceActive = false;
        if (listener.fragment.parentFragment != null) {
            ((ImageView) listener.fragment.parentFragment.getVoiceBtn()).setImageResource(listener.fragment.getVoiceSelector(
                    0));
        }
    }
}
