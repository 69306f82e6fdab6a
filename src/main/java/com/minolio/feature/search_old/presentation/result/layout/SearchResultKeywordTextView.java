package com.minolio.feature.search_old.presentation.result.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One related keyword in the search result top bar: a single-line text whose view the keyword
 * animation starts from (see KeywordChangeListener.onKeywordChanged).
 */
public class SearchResultKeywordTextView extends FrameLayout {

    private final TextView keywordView;

    public SearchResultKeywordTextView(Context context) {
        this(context, null);
    }

    public SearchResultKeywordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keywordView = new TextView(context);
        keywordView.setSingleLine(true);
        keywordView.setGravity(Gravity.CENTER_VERTICAL);
        addView(keywordView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public TextView getKeywordView() {
        return keywordView;
    }

    public void setText(CharSequence text) {
        keywordView.setText(text);
    }
}
