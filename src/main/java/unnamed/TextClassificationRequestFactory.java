package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationRequestFactory {
    /**
     * Returns a builder for the span of the text from startIndex to endIndex.
     */
    public static TextClassification.Request.Builder create(CharSequence text, int startIndex, int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }
}
