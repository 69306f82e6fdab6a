/*
 * Single image banner that inflates one image view and hands it to BannerLoader, which loads the
 * banner through Fresco with options built from the no-image resource and aspect ratio.
 * reactingDepth1 and tag are only stored here.
 */
package com.minolio.base.presentation.common.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.base.ReactingData;

import com.minolio.base.data.entity.BannerList;
import kr.co.minolio.R;
import unnamed.LoadTag;

/**
 * 앱 공통 이미지형 배너모음
 */
public class ImageBannerLayout extends LinearLayout {
    public SimpleDraweeView itemImg;
    public String reactingDepth1;

    public String tag = "";

    public ImageBannerLayout(Context context) {
        this(context, null);
    }

    public ImageBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_banner, this);
        itemImg = view.findViewById(R.id.item_img);
    }

    public String getReactingDepth1(){
        return reactingDepth1;
    }

    /**
     * Changes only the image's height, not this layout's own params.
     */
    public void setHeight(int height){
        ViewGroup.LayoutParams layoutParams = itemImg.getLayoutParams();
        layoutParams.height = height;
        itemImg.setLayoutParams(layoutParams);
    }

    /**
     *
     * @param noImageResId 기본 이미지 리소스
     */
    public void setImageBanner(BannerList bannerContext, ReactingData bannerList, String source, int noImageResId, float ratio) {
        BannerLoader.BannerLoadOptions options = new BannerLoader.BannerLoadOptions();
        // Zero for the resource or the ratio means not given, so the default option stays for that
        // value.
        if(noImageResId != 0) {
            options.setNoImage(noImageResId);
        }
        if(ratio != 0.0F) {
            options.setImageRatio(ratio);
        }
        // The load tag pairs this class with the source string.
        BannerLoader.setBannerUsingFresco(new LoadTag(getClass(), source), itemImg, bannerList, bannerContext, 200, options);
    }

    public void setReactingDepth1(String reactingDepth1) {
        this.reactingDepth1 = reactingDepth1;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
