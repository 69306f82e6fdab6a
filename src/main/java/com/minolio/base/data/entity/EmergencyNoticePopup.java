package com.minolio.base.data.entity;

/**
 * 긴급공지 팝업. A main popup item that also carries the notice's popup type code ("30" marks a
 * marketing notice that is shown at most once a day).
 */
public class EmergencyNoticePopup extends MainPopupItem {

    public String popupTypeCd;

    public String getPopupTypeCd() {
        return popupTypeCd;
    }
}
