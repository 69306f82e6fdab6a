/*
 * Holds the numbers for fitting a source size into a destination size: source and destination
 * width and height, a scale factor, the resulting image size, x and y offsets and an image
 * rectangle. Each value is a plain package-private field reached through getters and setters.
 * Nothing is computed here, so whatever fills the derived fields must keep them consistent with
 * the four sizes.
 */
package com.minolio.feature.legacy.data.entity;

import android.graphics.RectF;

public class StyleScaleInfo {
    int srcW;
    int srcH;
    int dstW;
    int dstH;

    float scale;
    int imgW;
    int imgH;
    int offsetX;
    int offsetY;

    RectF imgRect;

    public int getDstH() {
        return dstH;
    }

    public int getDstW() {
        return dstW;
    }

    public int getImgH() {
        return imgH;
    }

    public RectF getImgRect() {
        return imgRect;
    }

    public int getImgW() {
        return imgW;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public float getScale() {
        return scale;
    }

    public int getSrcH() {
        return srcH;
    }

    public int getSrcW() {
        return srcW;
    }

    public void setDstH(int dstH) {
        this.dstH = dstH;
    }

    public void setDstW(int dstW) {
        this.dstW = dstW;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public void setImgRect(RectF rectF) {
        this.imgRect = rectF;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSrcH(int srcH) {
        this.srcH = srcH;
    }

    public void setSrcW(int srcW) {
        this.srcW = srcW;
    }

    public StyleScaleInfo() {
    }

    /**
     * Sets only the source and destination sizes. Scale, image size and offsets stay 0, and
     * imgRect stays null, until their setters run.
     */
    public StyleScaleInfo( int srcW, int srcH, int dstW, int dstH ) {
        this.srcW = srcW;
        this.srcH = srcH;
        this.dstW = dstW;
        this.dstH = dstH;
    }
}
