package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * The channel popup of the main popup data: its image, the link it opens and the name of the
 * cookie that records whether the user hid it. Any field the data does not carry stays null.
 */
public class ChannelPopupItem implements Serializable {
    public String imgFileNm;
    public String lnkdUrl;
    public String cookieNm;

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getCookieNm() {
        return cookieNm;
    }
}
