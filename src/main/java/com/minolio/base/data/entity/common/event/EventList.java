/*
 * Carries one event entry: link, image URL, names, subtitles, display dates, site number and flags
 * as strings, plus a list of EventIconList. It can move between Android components as a
 * Parcelable: writeToParcel writes twelve strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same positional order. It also acts as a LinkUrlItem through
 * getLinkUrl. It feeds ReactingDataHelper through getReacting, with evntNm as its primary reacting
 * tail name.
 */
package com.minolio.base.data.entity.common.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.LinkUrlItem;
import unnamed.ReactingDataHelper;

public class EventList extends ReactingData
        implements LinkUrlItem, Parcelable {

    public String lnkdUrl;
    public String evntDday;
    public String subtitlNm1;
    public String newIcoYn;
    public String expsrImgUrl;
    public String evntGbn;
    public String subtitlNm2;
    public String evntType;
    public String dispEndDts;
    public String dispSiteNo;
    public String evntNm;
    public String dispStrtDts;
    public ArrayList<EventIconList> eventIconList;

    /**
     * This is the only constructor, so each instance is built from a Parcel. Parcel values carry
     * no field names, and each readString takes the next value in turn. This order must therefore
     * match writeToParcel exactly; swapping the first two reads, for example, would put the image
     * URL into lnkdUrl. eventIconList is not among the values read.
     */
    public EventList(Parcel source) {
        lnkdUrl = source.readString();
        expsrImgUrl = source.readString();
        evntType = source.readString();
        newIcoYn = source.readString();
        evntDday = source.readString();
        evntNm = source.readString();
        evntGbn = source.readString();
        dispSiteNo = source.readString();
        dispStrtDts = source.readString();
        dispEndDts = source.readString();
        subtitlNm1 = source.readString();
        subtitlNm2 = source.readString();
    }

    /**
     * Returns evntNm as this entry's primary tail name for reacting; it is null if the name was
     * never read or set.
     */
    public String getPrimaryReactingTailName() {
        return evntNm;
    }

    public String getDispEndDts() {
        return dispEndDts;
    }

    public String getDispSiteNo() {
        return dispSiteNo;
    }

    public String getDispStrtDts() {
        return dispStrtDts;
    }

    public ArrayList<EventIconList> getEventIconList() {
        return eventIconList;
    }

    public String getEvntDday() {
        return evntDday;
    }

    public String getEvntGbn() {
        return evntGbn;
    }

    public String getEvntNm() {
        return evntNm;
    }

    public String getEvntType() {
        return evntType;
    }

    public String getExpsrImgUrl() {
        return expsrImgUrl;
    }

    /**
     * Implements LinkUrlItem by returning lnkdUrl, the same field getLnkdUrl returns.
     */
    public String getLinkUrl() {
        return lnkdUrl;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getNewIcoYn() {
        return newIcoYn;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    public void setDispEndDts(String dispEndDts) {
        this.dispEndDts = dispEndDts;
    }

    public void setDispSiteNo(String dispSiteNo) {
        this.dispSiteNo = dispSiteNo;
    }

    public void setDispStrtDts(String dispStrtDts) {
        this.dispStrtDts = dispStrtDts;
    }

    public void setEventIconList(ArrayList<EventIconList> eventIconList) {
        this.eventIconList = eventIconList;
    }

    public void setEvntDday(String evntDday) {
        this.evntDday = evntDday;
    }

    public void setEvntGbn(String evntGbn) {
        this.evntGbn = evntGbn;
    }

    public void setEvntNm(String evntNm) {
        this.evntNm = evntNm;
    }

    public void setEvntType(String evntType) {
        this.evntType = evntType;
    }

    public void setExpsrImgUrl(String expsrImgUrl) {
        this.expsrImgUrl = expsrImgUrl;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setNewIcoYn(String newIcoYn) {
        this.newIcoYn = newIcoYn;
    }

    public void setSubtitlNm1(String subtitlNm1) {
        this.subtitlNm1 = subtitlNm1;
    }

    public void setSubtitlNm2(String subtitlNm2) {
        this.subtitlNm2 = subtitlNm2;
    }

    /**
     * A field added to the parcel has to be written here and read at the same position in the
     * Parcel constructor, or every later field shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in EventList(Parcel)
        dest.writeString(lnkdUrl);
        dest.writeString(expsrImgUrl);
        dest.writeString(evntType);
        dest.writeString(newIcoYn);
        dest.writeString(evntDday);
        dest.writeString(evntNm);
        dest.writeString(evntGbn);
        dest.writeString(dispSiteNo);
        dest.writeString(dispStrtDts);
        dest.writeString(dispEndDts);
        dest.writeString(subtitlNm1);
        dest.writeString(subtitlNm2);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<EventList> CREATOR = new Creator<EventList>() {
        public EventList createFromParcel(Parcel source) {
            return new EventList(source);
        }

        public EventList[] newArray(int size) {
            return new EventList[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return null;
    }

    @Override
    public String getReacting(String tail) {
        // Delegates to ReactingDataHelper with this entry and the tail, and returns its result as
        // is.
        return ReactingDataHelper.getReacting(this, tail);
    }
}
