package com.minolio.feature.search_old.presentation.result.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.DisplayUtils;

/**
 * One tab of the search result gift tab strip: the corner image above its one-line name. The
 * view is built in code, so the strip's adapter can create it from a context alone.
 */
public class SearchResultGiftTabView extends LinearLayout {

    private static final int IMAGE_SIZE_DP = 50;
    private static final int TEXT_TOP_MARGIN_DP = 5;
    private static final float TEXT_SIZE_SP = 12f;

    private final SimpleDraweeView imageView;
    private final TextView textView;

    public SearchResultGiftTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int imageSize = DisplayUtils.dpToPx(context, IMAGE_SIZE_DP);
        imageView = new SimpleDraweeView(context);
        addView(imageView, new LayoutParams(imageSize, imageSize));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DisplayUtils.dpToPx(context, TEXT_TOP_MARGIN_DP);
        addView(textView, textParams);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** A null or empty url clears the image. */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageURI((String) null);
        } else {
            imageView.setImageURI(url);
        }
    }
}
