/*
 * Runs on the UI thread once recognition has succeeded and hands the recognized text on. It asks
 * the parent fragment to close, passing a StyleCloseCallback whose onStyleClose opens the search
 * results.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.text.TextUtils;

import unnamed.FragmentStackManager2;

public class FinishRecognitionRunnable implements Runnable {
    final VoiceRecognitionListener listener;

    public FinishRecognitionRunnable(VoiceRecognitionListener arg) {
        this.listener = arg;
    }

    public void run() {
        // Does nothing once the fragment is detached or being removed, because the activity and
        // its views may already be gone.
        if (!(listener.fragment.getActivity() != null && !listener.fragment.isRemoving() && listener.fragment.isAdded())) {
            return;
        }
        try {
            if (TextUtils.isEmpty(listener.fragment.recognizedText) || listener.fragment.recognizedText.trim().length() == 0) {
                return;
            }
            // Spaces are stripped again so the stored query never contains one, e.g. "blue shirt"
            // becomes "blueshirt".
            listener.fragment.recognizedText = listener.fragment.recognizedText.replaceAll(" ", "");
            // 프래그먼트 매니저가 살아 있을 때만 검색 결과로 넘어간다.
            if (FragmentStackManager2.isLive(listener.fragment.getActivity().getSupportFragmentManager())) {
                listener.fragment.parentFragment.onClose(new StyleCloseCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
