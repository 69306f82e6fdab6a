/*
 * Holds two Android bitmaps for one banner, a background image and a text image, which are set and
 * read through plain public accessors.
 */
package com.minolio.base.data.entity.starfield;

import android.graphics.Bitmap;

/**
 * 배너 이미지 관리 entity
 */

public class BannerImg {
    public Bitmap bgImg;
    public Bitmap textImg;

    public Bitmap getBgImg() {
        return bgImg;
    }

    public Bitmap getTextImg() {
        return textImg;
    }

    public void setBgImg(Bitmap bgImg) {
        this.bgImg = bgImg;
    }

    public void setTextImg(Bitmap textImg) {
        this.textImg = textImg;
    }
}
