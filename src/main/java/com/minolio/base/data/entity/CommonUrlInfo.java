package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * One entry of CommonMenu's commonUrlInfo list: a link the app looks up by its type key, such as
 * "shppLoc" or "sizesetting". Any field the data does not carry stays null.
 */
public class CommonUrlInfo implements Serializable {
    public String title;
    public String lnkdUrl;
    public String type;

    public String getTitle() {
        return title;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getType() {
        return type;
    }
}
