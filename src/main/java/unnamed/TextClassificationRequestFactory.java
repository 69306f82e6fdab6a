package unnamed;

import android.view.textclassifier.TextClassification;

public final class TextClassificationRequestFactory {
    /**
     * Returns a builder for the span of the text from index i to i2.
     */
    public static TextClassification.Request.Builder create(CharSequence charSequence, int i, int i2) {
        return new TextClassification.Request.Builder(charSequence, i, i2);
    }
}
