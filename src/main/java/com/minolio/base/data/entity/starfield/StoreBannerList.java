/*
 * Holds three lists of BannerList entries, for titles, descriptions and images, each typed on the
 * base class so that any subtype fits. The lists are returned and stored by reference.
 */
package com.minolio.base.data.entity.starfield;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * 홈, 메인 스토어 배너 이미지, 설명, 타이틀
 */

public class StoreBannerList {

    public ArrayList<BannerList> title;
    public ArrayList<BannerList> desc;
    public ArrayList<BannerList> img;

    public ArrayList<BannerList> getDesc() {
        return desc;
    }

    public ArrayList<BannerList> getImg() {
        return img;
    }

    public ArrayList<BannerList> getTitle() {
        return title;
    }

    public void setDesc(ArrayList<BannerList> desc) {
        this.desc = desc;
    }

    public void setImg(ArrayList<BannerList> img) {
        this.img = img;
    }

    public void setTitle(ArrayList<BannerList> title) {
        this.title = title;
    }
}
