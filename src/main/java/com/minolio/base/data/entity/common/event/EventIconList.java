package com.minolio.base.data.entity.common.event;

/**
 * A badge shown on an event entry (e.g. the kind of benefit it gives): its text and, when the
 * server sends one, its image.
 */
public class EventIconList {

    public String iconNm;
    public String iconUrl;

    public String getIconNm() {
        return iconNm;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
