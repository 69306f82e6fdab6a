/*
 * Receives the parent fragment's close notification and then opens the search results for the
 * recognized text, using the fragment's display mall.
 */
package com.minolio.feature.search.style.presentation.screen;

import unnamed.StyleCloseListener;

public class StyleCloseCallback implements StyleCloseListener {
    final FinishRecognitionRunnable runnable;

    public StyleCloseCallback(FinishRecognitionRunnable arg) {
        this.runnable = arg;
    }

    @Override
    public void onStyleClose() {
        runnable.listener.fragment.navigateToSearchResult(
                runnable.listener.fragment.getDisplayMall(),
                runnable.listener.fragment.recognizedText);
    }
}
