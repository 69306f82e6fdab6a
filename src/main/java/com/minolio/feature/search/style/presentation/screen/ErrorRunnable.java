/*
 * Puts the voice screen into its failed state on the UI thread. It shows the given comment and
 * hint, hides the example text block and switches the parent's voice button to the retry image.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.view.View;
import android.widget.ImageView;

public class ErrorRunnable implements Runnable {
    final VoiceRecognitionListener listener;
    final String comment;
    final String hint;

    public ErrorRunnable(VoiceRecognitionListener listener, String comment, String hint) {
        this.listener = listener;
        this.comment = comment;
        this.hint = hint;
    }

    @Override
    public void run() {
        listener.fragment.commentText.setText(comment);
        listener.fragment.hintText.setVisibility(View.VISIBLE);
        listener.fragment.hintText.setText(hint);
        // voiceActive is set true here and set false again by ReadyPromptRunnable when the
        // recognizer is ready to listen.
        listener.fragment.voiceActive = true;
        if (listener.fragment.parentFragment != null) {
            ((ImageView) listener.fragment.parentFragment.getVoiceBtn()).setImageResource(listener.fragment.getVoiceSelector(
                    1));
        }
        listener.fragment.textLayout.setVisibility(View.GONE);
    }
}
