/*
 * Banner for a local image resource: it shows the image at a fixed 4.5 aspect ratio with a content
 * description and opens the given URL through WebViewManager when tapped.
 */
package com.minolio.base.presentation.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.AccessibilityUtils;
import unnamed.ImageLoader;
import kr.co.minolio.R;
import unnamed.StringUtils;
import unnamed.WebViewManager;

/**
 * 앱 배너 모음
 */
public class LocalImageBannerLayout extends LinearLayout {
    public SimpleDraweeView image;

    public LocalImageBannerLayout(Context context) {
        this(context, null);
    }

    public LocalImageBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Uses the same layout and image id as ImageBannerLayout.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_banner, this);
        image = view.findViewById(R.id.item_img);
    }

    public void setBanner(int imageResId, float ratio, String urlText, int contentDecriptionResId) {
        image.setAspectRatio(4.5f);
        ImageLoader.loadImage(image, imageResId);
        AccessibilityUtils.setContentDescription(image, contentDecriptionResId);

        // An empty URL removes the click listener, so a reused banner does not keep opening a
        // previous URL.
        if(!StringUtils.isEmpty(urlText)) {
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewManager.get().loadUrl(urlText);
                }
            });
        } else {
            image.setOnClickListener(null);
        }
    }
}
