/*
 * Shows a score as a partly filled star bar: it inflates a layout that holds a blank star image
 * and a text view, then sizes the text view to the score's share of the image width, counting five
 * stars as full.
 */
package com.minolio.base.presentation.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class StarCountView extends RelativeLayout {
    public static final int DEFAULT_STAR_COUNT = 5;
    public ImageView starBlankImage;
    public TextView starTextView;

    public StarCountView(Context context) {
        this(context, null);
    }

    public StarCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without attaching, so its root comes back and is added as the
        // only child by the addView call below.
        View v = inflater.inflate(LayoutIds.layout_star_view, this, false);
        starTextView = (TextView) v.findViewById(ViewIds.textView_star);
        starBlankImage = (ImageView) v.findViewById(ViewIds.image_star_blank);
        addView(v);
    }

    public void setPaintStartView(String _score) {
        // A null or empty score leaves the current width unchanged.
        if (TextUtils.isEmpty(_score)) {
            return;
        }
        // Posting defers the sizing until after layout, when the blank image has a measured width
        // and height rather than zero.
        StarCountView.this.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final double score = Double.parseDouble(_score);
                    // Example: score "3.5" with an image 100 px wide gives 3.5 * 100 / 5 = 70 px,
                    // so three and a half stars are covered.
                    int width = (int) ((float) (score * starBlankImage.getWidth()) / DEFAULT_STAR_COUNT);
                    starTextView.setLayoutParams(new LayoutParams(width, starBlankImage.getHeight()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
