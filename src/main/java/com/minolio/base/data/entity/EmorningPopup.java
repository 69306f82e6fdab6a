package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * The early-morning delivery notice popup of the main popup data: a title and description (lines
 * separated by "&lt;br&gt;"), two button labels (maiTitleNm1/2) and the links those buttons open
 * (subtitlNm1/2). Any field the data does not carry stays null.
 */
public class EmorningPopup implements Serializable {
    public String title;
    public String desc;
    public String maiTitleNm1;
    public String maiTitleNm2;
    public String subtitlNm1;
    public String subtitlNm2;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }
}
