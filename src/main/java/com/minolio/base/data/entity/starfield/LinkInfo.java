/*
 * Holds three link strings, for floor, store and event, with plain getters and setters and no
 * validation; any of them may stay null until set.
 */
package com.minolio.base.data.entity.starfield;

/**
 * 링크 정보
 */

public class LinkInfo {

    public String floorLink, strLink, eventLink;

    public String getEventLink() {
        return eventLink;
    }

    public String getFloorLink() {
        return floorLink;
    }

    public String getStrLink() {
        return strLink;
    }

    public void setEventLink(String eventLink) {
        this.eventLink = eventLink;
    }

    public void setFloorLink(String floorLink) {
        this.floorLink = floorLink;
    }

    public void setStrLink(String strLink) {
        this.strLink = strLink;
    }
}
