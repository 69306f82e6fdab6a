/*
 * Holds one event-screen response as a plain data object: several link strings, banner and coupon
 * entries, and lists of EventList, BannerList and EventCouponList items. All of these sit in
 * public fields with matching getters and setters. The class adds no checks or defaults, so any
 * field that is never filled stays null. Its only behaviour is getReacting, an override from
 * ReactingData, which hands the whole object to ReactingDataHelper.
 */
package com.minolio.base.data.entity.common.event;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.EventCouponList;
import com.minolio.base.data.entity.PsblCpn;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDataHelper;

public class Event extends ReactingData {

    public ArrayList<BannerList> topbannerList;
    public String cpnBookPageLnkd;
    public String winnerPageLnkd;
    public String myEntryEvntList;
    public String birtydayCpnPageLnkd;
    public String couponGiftPageLnkd;
    public ArrayList<EventList> eventList;
    public BannerList firstbuyCpn;
    public String evntPageLnkd;
    /**
     * usePsblCpn and downPsblCpn have the same PsblCpn type; only the field each sits in tells
     * them apart.
     */
    public PsblCpn usePsblCpn;
    /**
     * Unlike every other field, eventIndexList has a getter but no setter, so it can only be
     * assigned through the public field itself.
     */
    public ArrayList<EventCouponList> eventIndexList;
    public PsblCpn downPsblCpn;
    public BannerList mbrgrdCpn;

    /**
     * The getters and setters below read and write the fields directly with no null handling;
     * since every field is public, code may also bypass them entirely.
     */
    public String getBirtydayCpnPageLnkd() {
        return birtydayCpnPageLnkd;
    }

    public String getCouponGiftPageLnkd() {
        return couponGiftPageLnkd;
    }

    public String getCpnBookPageLnkd() {
        return cpnBookPageLnkd;
    }

    public PsblCpn getDownPsblCpn() {
        return downPsblCpn;
    }

    public ArrayList<EventCouponList> getEventIndexList() {
        return eventIndexList;
    }

    /**
     * List getters return the stored ArrayList itself, not a copy, so a caller that adds or
     * removes entries changes this Event as well.
     */
    public ArrayList<EventList> getEventList() {
        return eventList;
    }

    public String getEvntPageLnkd() {
        return evntPageLnkd;
    }

    public BannerList getFirstbuyCpn() {
        return firstbuyCpn;
    }

    public BannerList getMbrgrdCpn() {
        return mbrgrdCpn;
    }

    public String getMyEntryEvntList() {
        return myEntryEvntList;
    }

    public ArrayList<BannerList> getTopbannerList() {
        return topbannerList;
    }

    public PsblCpn getUsePsblCpn() {
        return usePsblCpn;
    }

    public String getWinnerPageLnkd() {
        return winnerPageLnkd;
    }

    public void setBirtydayCpnPageLnkd(String birtydayCpnPageLnkd) {
        this.birtydayCpnPageLnkd = birtydayCpnPageLnkd;
    }

    public void setCouponGiftPageLnkd(String couponGiftPageLnkd) {
        this.couponGiftPageLnkd = couponGiftPageLnkd;
    }

    public void setCpnBookPageLnkd(String cpnBookPageLnkd) {
        this.cpnBookPageLnkd = cpnBookPageLnkd;
    }

    public void setDownPsblCpn(PsblCpn downPsblCpn) {
        this.downPsblCpn = downPsblCpn;
    }

    public void setEventList(ArrayList<EventList> eventList) {
        this.eventList = eventList;
    }

    public void setEvntPageLnkd(String evntPageLnkd) {
        this.evntPageLnkd = evntPageLnkd;
    }

    public void setFirstbuyCpn(BannerList firstbuyCpn) {
        this.firstbuyCpn = firstbuyCpn;
    }

    public void setMbrgrdCpn(BannerList mbrgrdCpn) {
        this.mbrgrdCpn = mbrgrdCpn;
    }

    public void setMyEntryEvntList(String myEntryEvntList) {
        this.myEntryEvntList = myEntryEvntList;
    }

    public void setTopbannerList(ArrayList<BannerList> topbannerList) {
        this.topbannerList = topbannerList;
    }

    public void setUsePsblCpn(PsblCpn usePsblCpn) {
        this.usePsblCpn = usePsblCpn;
    }

    public void setWinnerPageLnkd(String winnerPageLnkd) {
        this.winnerPageLnkd = winnerPageLnkd;
    }

    /**
     * Hands this whole object and the given tail to ReactingDataHelper.getReacting and returns that result unchanged.
     */
    @Override
    public String getReacting(String tail) {
        return ReactingDataHelper.getReacting(this, tail);
    }
}
