package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * Launch popups of a site: main, service, emergency notice, push and VVIP popups, the channel
 * popup and the early-morning and trip service popups. The emergency notice and service lists
 * start empty, as their readers iterate them without a null check; the other fields stay null
 * when the response leaves them out.
 */
public class MainPopup {

    public ArrayList<MainPopupItem> mainPopup;

    public ArrayList<MainPopupItem> servicePopup = new ArrayList<>();

    public ArrayList<EmergencyNoticePopup> emergencyNoticePopup = new ArrayList<>();

    public MainPopupItem pushPopup;

    public MainPopupItem vvipPopup;

    public ChannelPopupItem chnlPopup;

    public ArrayList<EmorningPopup> morningNoticePopup;

    public ArrayList<MainPopupItem> morningServicePopup;

    public ArrayList<MainPopupItem> tripServicePopup;

    public ArrayList<MainPopupItem> getMainPopup() {
        return mainPopup;
    }

    public ArrayList<MainPopupItem> getServicePopup() {
        return servicePopup;
    }

    public ArrayList<EmergencyNoticePopup> getEmergencyNoticePopup() {
        return emergencyNoticePopup;
    }

    public MainPopupItem getPushPopup() {
        return pushPopup;
    }

    public MainPopupItem getVvipPopup() {
        return vvipPopup;
    }

    public ChannelPopupItem getChnlPopup() {
        return chnlPopup;
    }

    public ArrayList<EmorningPopup> getMorningNoticePopup() {
        return morningNoticePopup;
    }

    public ArrayList<MainPopupItem> getMorningServicePopup() {
        return morningServicePopup;
    }

    public ArrayList<MainPopupItem> getTripServicePopup() {
        return tripServicePopup;
    }
}
