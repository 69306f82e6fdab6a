/*
 * Indeterminate horizontal progress bar for web pages, whose indicator colour is picked from the
 * top display mall's site number and whose track is translucent black.
 */
package com.minolio.base.presentation.web.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.minolio.viewlib.materialprogressbar.IndeterminateHorizontalProgressDrawable;

import kr.co.minolio.R;
import unnamed.SystemBarTheme;
import unnamed.MallManager;

public class WebViewProgressBar extends ContentLoadingProgressBar {

    public WebViewProgressBar(@NonNull Context context) {
        // Delegates so that both constructors install the drawable.
        this(context, null);
    }

    public WebViewProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupProgressDrawable();
    }

    public final void setupProgressDrawable() {
        // Intrinsic padding is turned off; the colour is resolved once per call, so a later mall
        // change takes effect only when this method runs again.
        IndeterminateHorizontalProgressDrawable drawable = new IndeterminateHorizontalProgressDrawable(getContext());
        drawable.setUseIntrinsicPadding(false);
        drawable.setProgressBarIndicatorColor(ContextCompat.getColor(getContext(),
                SystemBarTheme.getProgressBarIndicatorColor(MallManager.getTopDisplayMall().getSiteNo())));
        drawable.setProgressBarTrackColor(ContextCompat.getColor(getContext(), R.color.black_alpha10));
        setIndeterminate(true);
        setIndeterminateDrawable(drawable);
    }
}
