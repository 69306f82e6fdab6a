package com.minolio.base.data.entity.style;

/**
 * An uploaded style search image: its image id and its width and height in pixels, sent as
 * strings. resize_w and resize_h are the size the screen searches it at, set by the screen
 * before the search request.
 */
public class StyleImgUploadResult {

    public String imgr_id;

    public String width;

    public String height;

    public transient int resize_w;

    public transient int resize_h;

    public String getImgr_id() {
        return imgr_id;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public int getResize_w() {
        return resize_w;
    }

    public void setResize_w(int resize_w) {
        this.resize_w = resize_w;
    }

    public int getResize_h() {
        return resize_h;
    }

    public void setResize_h(int resize_h) {
        this.resize_h = resize_h;
    }
}
